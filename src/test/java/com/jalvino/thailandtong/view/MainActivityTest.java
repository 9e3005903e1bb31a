/*
 * Exercises MainActivity end to end under Robolectric: the first-start guide, deep links and
 * ActivityEvents that open screens, the bottom tabs, the middle audio button, clipboard codes, the
 * cart badge and events passed to managers and listeners. Most tests start it through
 * BackendTest.startMain as a returning user, post events on the de.greenrobot EventBus and idle
 * the main looper so handlers run. They then read the next started intent, the dialog or the one
 * visible fragment. Static state is reset before each test, and the controller is paused, stopped
 * and destroyed after each test.
 */
package com.jalvino.thailandtong.view;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalvino.thailandtong.BackendTest;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.base.ClipboardUtil;
import com.jalvino.thailandtong.component.utils.data.SPUtil;
import com.jalvino.thailandtong.config.event.CheckScoreDialogEvent;
import com.jalvino.thailandtong.config.event.ScrollEvent;
import com.jalvino.thailandtong.config.event.TabClickEvent;
import com.jalvino.thailandtong.model.bean.eventbean.CartUpdateEvent;
import com.jalvino.thailandtong.model.bean.response.Reverse_GeoResponse;
import com.jalvino.thailandtong.presenter.user.MyDataManager;
import com.jalvino.thailandtong.view.activity.base.MainActivity;
import com.jalvino.thailandtong.view.widget.customdialog.DialogActiveTips;
import com.jalvino.thailandtong.view.widget.customdialog.RedPacketDialog;
import com.smy.basecomponet.audioPlayer.AudioService;
import com.smy.basecomponet.audioPlayer.ExplainAudioBean;
import com.smy.basecomponet.audioPlayer.FmCommentItemBean;
import com.smy.basecomponet.audioPlayer.audio.AudioEvent;
import com.smy.basecomponet.common.config.APIURL;
import com.smy.basecomponet.common.eventbean.ActivityEvent;
import com.smy.basecomponet.common.eventbean.ClearMyDataEvent;
import com.smy.basecomponet.common.eventbean.CouponEvent;
import com.smy.basecomponet.common.eventbean.FMPlayClickEvent;
import com.smy.basecomponet.common.eventbean.MineNumEvent;
import com.smy.basecomponet.common.eventbean.OrderEvent;
import com.smy.basecomponet.common.utils.data.SharedPreference;
import com.smy.basecomponet.download.core.Constants;
import com.smy.basecomponet.umeng.ShareUtil;
import com.smy.fmmodule.model.TagEvent;
import com.smy.fmmodule.model.VideoEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends BackendTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Filled by onEvent once a test registers itself; with Object as the parameter type it
     * receives every event posted after that.
     */
    private final List<Object> posted = new ArrayList<>();

    public void onEvent(Object event) {
        posted.add(event);
    }

    @Before
    public void reset() {
        // These statics outlive an activity, so each test restores the badge switch, clears
        // ClipboardUtil.lastmsg and drops any saved audio.
        Constants.showRedDot_main = true;
        ClipboardUtil.lastmsg = null;
        SharedPreference.audioData_saved = null;
    }

    @After
    public void close() {
        // Tests that never started the activity skip teardown; setting the controller to null lets
        // a test call close itself without the teardown running twice.
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
        EventBus.getDefault().unregister(this);
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private void start(String uri) {
        // A null uri leaves the intent without data, so the activity starts with no deep link.
        controller = startMain(new Intent(app(), MainActivity.class).setData(uri == null ? null : Uri.parse(uri)));
        main = controller.get();
        // Work posted during setup runs here, before the test looks at anything.
        shadowOf(getMainLooper()).idle();
    }

    private Intent next() {
        Intent intent;
        // Started intents with no component are skipped, so only explicit screen starts are
        // compared; null means none is left.
        do {
            intent = shadowOf(main).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    private void opens(String screen, Object... extra) {
        Intent intent = next();
        // The regex drops everything up to the last dot, so only the simple class name is
        // compared.
        assertEquals(screen, intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // extra is an optional key and value, and a null key skips the check. Values compare with
        // equals, so 12 and "12" differ, and the tables pin the type each extra is sent as.
        if (extra.length > 0 && extra[0] != null) {
            assertEquals(extra[1], intent.getExtras().get((String) extra[0]));
        }
    }

    private static ActivityEvent event(String name, String... params) {
        ActivityEvent event = new ActivityEvent("open", name);
        // copyOf pads with null up to six, so params not given stay null; event("X", "7") has
        // param1 "7" and params 2 to 6 null.
        String[] p = Arrays.copyOf(params, 6);
        event.setParam1(p[0]);
        event.setParam2(p[1]);
        event.setParam3(p[2]);
        event.setParam4(p[3]);
        event.setParam5(p[4]);
        event.setParam6(p[5]);
        return event;
    }

    private static void post(Object event) {
        EventBus.getDefault().post(event);
        // Runs whatever the handlers posted to the main thread before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    private static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog was shown since the last ShadowDialog reset; otherwise the title is
        // read through the appcompat alertTitle id.
        return dialog == null ? null : ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString();
    }

    private String shown() {
        String visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                // At most one fragment may be visible; a second one fails here, and null means
                // none is shown.
                assertNull(visible);
                visible = f.getClass().getSimpleName();
            }
        }
        return visible;
    }

    private View view(int id, int child) {
        // The tests use child 0 of a tab as its label, child 1 of tab_mine as its badge and child
        // 1 of the audio button as its word.
        return ((ViewGroup) main.findViewById(id)).getChildAt(child);
    }

    private boolean shows(int id) {
        return main.findViewById(id).isShown();
    }

    @Test
    public void firstStartGuideThenEnter() {
        // Built directly, not through startMain, so the start count is unset and the guide shows;
        // nothing may be started while it is up.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        assertNull(next());
        ((ViewPager) main.findViewById(R.id.guidePages)).setCurrentItem(3, false);
        shadowOf(getMainLooper()).idle();
        // The enter button is clicked on guide page 3, where the test expects it to be.
        main.findViewById(R.id.tv_enter).performClick();

        // Entering removes the guide, records one start, asks for permissions with request code 27
        // and opens the hint with from 11.
        assertNull(main.findViewById(R.id.guidePages));
        assertEquals(1, SPUtil.getUserInformationStartCount(main));
        assertEquals(27, shadowOf(main).getLastRequestedPermission().requestCode);
        opens("FmHintActivity", "from", 11);
        View share = main.findViewById(R.id.floating_share_button_rl);
        // The floating share button shows only once the answer from the server has arrived; a
        // ScrollEvent then shifts it by half its width.
        waitFor(share::isShown);
        post(new ScrollEvent());
        assertEquals(share.getWidth() / 2f, share.getTranslationX(), 0);
        // Both values are expected to come from the backend's data during start.
        assertEquals("gh_thailandtong", ShareUtil.userName);
        assertEquals("https://m.example.com/redpacket", RedPacketDialog.open_url);
        // -1 is PERMISSION_DENIED; a denied permission must give a toast that starts with its
        // name.
        main.onRequestPermissionsResult(27, new String[]{"android.permission.CAMERA"}, new int[]{-1});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("android.permission.CAMERA"));
    }

    @Test
    public void deepLinkHosts() {
        // The first link comes in the launch intent; the rest are posted as WebActivity events
        // with the link in param2, and http links go as they are.
        start("smy://fm/album?id=12");
        opens("AlbumDetailActivity", "album_id", 12);
        String web = "WebActivity";
        // Each row holds the path after the scheme, the expected screen, and an extra key and
        // value. Types matter: the album id 12 arrives as an int while the story's country_id
        // stays the String "66"; the map_guide row expects spot_id 0, and the h5 row expects its
        // url parameter percent-decoded.
        Object[][] table = {
                {"fm/audio?id=3&album_id=12", "AudioDetailActivity", "audio_id", 3},
                {"fm/story?city_id=1&country_id=66", "CityListenActivity", "country_id", "66"},
                {"fm/user?id=9", "GuiderHomePageActivity", "user_id", "9"},
                {"fm/vod?id=4", "VideoDetailActivity", "video_id", 4},
                {"scenic/map?id=807", "ScenicDetailActivity", "id", 807},
                {"scenic/map?id=807&type=map_guide", "ScenicDetailActivity", "spot_id", 0},
                {"scenic/map?id=603&type=museum_guide", "MuseumDetailActivity", "id", "603"},
                {"scenic/map?id=5&type=list_guide", "SpotDetailActivity", "id", "5"},
                {"scenic/map?id=807&type=home", "ScenicIntroActivity", "id", "807"},
                {"scenic/map?id=603&type=museum_home", "MuseumActivity", null, null},
                {"h5/go?url=https%3A%2F%2Fm.example.com%2Fa%3Fb%3D1", web, "url", "https://m.example.com/a?b=1"},
                {"article/index?url=https://m.example.com/s", web, "type", 2},
                {"course/groupon?id=5&batch_no=B1", "TuanDetailActivity", "batch_no", "B1"},
                {"course/album?id=7", "CourseDetailActivity", "album_id", "7"},
                {"survey", "FeedbackReplyActivity", null, null},
                {"notify", "MessageActivity", null, null},
                {"search?keyword=bangkok", "SearchCountryActivity", "keyword", "bangkok"},
                {"http://m.example.com/p", web, "url", "http://m.example.com/p"},
        };
        for (Object[] row : table) {
            String uri = (String) row[0];
            post(event("WebActivity", "", uri.startsWith("http") ? uri : "smy://" + uri));
            opens((String) row[1], row[2], row[3]);
        }
        // newIntent covers a link delivered to the activity that is already running.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("smy://notify")));
        opens("MessageActivity");
    }

    @Test
    public void loginLinksContinueAfterLogin() {
        start(null);
        String[][] table = {{"vote", "DiggActivity"}, {"comment?type=2", "CommentActivity"},
                {"coupon", "CouponActivity"}};
        // Links that need an account toast please_login_first and open LoginActivity; feeding
        // result 108 back for that intent then opens the screen that was asked for.
        for (String[] row : table) {
            post(event("WebActivity", "", "smy://" + row[0]));
            assertEquals(main.getString(R.string.please_login_first), ShadowToast.getTextOfLatestToast());
            // The intent is peeked before opens uses it up, so it can be passed to receiveResult.
            Intent login = shadowOf(main).peekNextStartedActivity();
            opens("LoginActivity");
            shadowOf(main).receiveResult(login, 108, null);
            opens(row[1]);
        }
        // The charge link is not resumed after sign-in: once signed in, it is posted again to open
        // the wallet.
        post(event("WebActivity", "", "smy://charge"));
        opens("LoginActivity");
        signIn("100001");
        post(event("WebActivity", "", "smy://charge"));
        opens("MineWalletActivity");
    }

    @Test
    public void activityEventNames() {
        start(null);
        // Each row holds the event, the expected screen when it differs from the event's name, and
        // an extra key and value. FeedbackActivity without an account opens LoginActivity,
        // Web2Activity becomes WebActivity type 2, and MuseumDetailActivity_Pay becomes
        // MuseumDetailActivity with isPay true. RecognizeActivity2's param5 arrives as the int 5,
        // while RecognizeActivity3's param6 stays a String.
        Object[][] table = {
                {event("LoginActivity"), null, null, null},
                {event("DownloadActivity"), null, "type", 1},
                {event("FeedbackActivity", "7"), "LoginActivity", null, null},
                {event("SearchCountryActivity", "home"), null, "from", "home"},
                {event("AudioCommentActivity", "3", "1"), null, "id", "3"},
                {event("Web2Activity", "t", "https://m.example.com/s"), "WebActivity", "type", 2},
                {event("CommentActivity", "1", "2"), null, "type", "2"},
                {event("DiggActivity", "1"), null, "from", "1"},
                {event("RecognizeActivity2", "a", "b", "c", "d", "5"), null, "param5", 5},
                {event("RecognizeActivity3", "a", "b", "c", "d", "5", "f"), null, "param6", "f"},
                {event("HistoryActivity"), null, "from", "fm"},
                {event("ScenicDetailActivity", "807", "1", "2", "3", "4"), null, "play_type", 4},
                {event("MuseumActivity", "603"), null, null, null},
                {event("MuseumDetailActivity_Pay", "603"), "MuseumDetailActivity", "isPay", true},
        };
        for (Object[] row : table) {
            post(row[0]);
            // A null second column means the screen is named by the event itself.
            opens(row[1] == null ? ((ActivityEvent) row[0]).getActivity() : (String) row[1], row[2], row[3]);
        }
        ActivityEvent detail = event("CommentDetailActivity");
        // A CommentDetailActivity event carries the comment object itself.
        detail.setObject(new FmCommentItemBean());
        post(detail);
        opens("CommentDetailActivity");

        // Signed in, FeedbackActivity asks the server first, so the test waits for the start: user
        // 100001 gets the form with app_id as the int 7, while 100002 gets the expected toast and
        // no screen opens.
        signIn("100001");
        post(event("FeedbackActivity", "7"));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        opens("FeedbackActivity", "app_id", 7);
        signIn("100002");
        post(event("FeedbackActivity", "7"));
        waitFor(() -> "您已参与过本次问卷".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(next());
    }

    @Test
    public void tabTable() {
        start(null);
        // Waits until the share button first shows, so its later state depends on the tab rather
        // than on loading.
        waitFor(() -> shows(R.id.floating_share_button_rl));
        // Each row holds a tab id, the fragment that must be the only one visible, and whether the
        // share button shows; it hides on discover and course.
        Object[][] table = {{R.id.tab_discover, "FmMainFragment", false}, {R.id.tab_navigate, "NavigateFragment", true},
                {R.id.tab_course, "CourseHomeFragment", false}, {R.id.tab_navigate_new, "Navigate_NewFragment", true},
                {R.id.tab_mine, "MineFragment", true}, {R.id.tab_recommend, "NewRecommendFragment", true}};
        for (Object[] row : table) {
            main.findViewById((int) row[0]).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(row[1], shown());
            assertEquals(row[2], shows(R.id.floating_share_button_rl));
        }
    }

    @Test
    public void storedPlaceAndTabEventsPickTheNavigateTab() {
        // A stored title with is_destination 1 makes the new navigate tab show with a label built
        // from that title, while the old tab hides; checkIndex 5 opens the mine tab and is then
        // reset to -1.
        app().getSharedPreferences("userPreference", 0).edit().putString("navigate_title", "曼谷").putInt("is_destination", 1).commit();
        MainActivity.checkIndex = 5;
        start(null);
        assertEquals("MineFragment -1 false 听曼谷", shown() + " " + MainActivity.checkIndex + " "
                + shows(R.id.tab_navigate) + " " + ((TextView) view(R.id.tab_navigate_new, 0)).getText());

        // As the asserts show, type 3 shows the old navigate tab titled from the event, 4 shows
        // the new one and takes the city id, 5 only relabels the new tab, and 2 picks the course
        // tab.
        TabClickEvent event = new TabClickEvent();
        event.setTitle_name("听清迈");
        event.setDestination_city_id("1");
        event.setType(3);
        post(event);
        assertEquals("NavigateFragment true false", shown() + " " + shows(R.id.tab_navigate) + " " + shows(R.id.tab_navigate_new));
        assertEquals("听清迈", ((TextView) main.getSupportFragmentManager().findFragmentByTag(MainActivity.NAVIGATE_FRAG_TAG).getView()).getText());
        event.setType(4);
        post(event);
        assertEquals("Navigate_NewFragment false 1", shown() + " " + shows(R.id.tab_navigate) + " " + main.destination_city_id);
        event.setType(5);
        event.setTitle_name("听普吉");
        post(event);
        assertEquals("听普吉", ((TextView) view(R.id.tab_navigate_new, 0)).getText());
        event.setType(2);
        post(event);
        assertEquals("CourseHomeFragment", shown());

        // With is_destination 0, a Reverse_GeoResponse brings back the old navigate tab in place
        // of the new one.
        app().getSharedPreferences("userPreference", 0).edit().putInt("is_destination", 0).commit();
        post(new Reverse_GeoResponse());
        assertTrue(shows(R.id.tab_navigate) && !shows(R.id.tab_navigate_new));
    }

    @Test
    public void middleButtonByLastAudio() {
        start(null);
        String play = "SpotPlayActivity";
        // Each row holds fields of the saved audio, the screen the middle button opens, and an
        // extra key and value. Type 2 opens the FM audio by broadcastId; type 1 opens
        // SpotPlayActivity with open_type 3 for a guide, 2 for online museum audio and 1
        // otherwise.
        Object[][] table = {
                {"type:2,broadcastId:5,spotId:6", "AudioDetailActivity", "audio_id", 5},
                {"type:1,fromGuider:true", play, "open_type", 3},
                {"type:1,is_museum_online:'1'", play, "open_type", 2},
                {"type:1", play, "open_type", 1},
        };
        for (Object[] row : table) {
            // The saved audio is written with unquoted names and values, and audioUrl is set in
            // every row.
            SharedPreference.audioData_saved = "{audioUrl:a," + row[0] + "}";
            main.findViewById(R.id.player_audio_btn).performClick();
            opens((String) row[1], row[2], row[3]);
        }
        // Type 9 opens no screen; the click starts the service with action toggle and a bean
        // holding the default audio url.
        SharedPreference.audioData_saved = "{type:9,audioUrl:a}";
        post(new FMPlayClickEvent());
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals("toggle", service.getAction());
        assertEquals(APIURL.DEFAULT_AUDIO_URL(), ((ExplainAudioBean) service.getSerializableExtra("bean")).getAudioUrl());
        assertNull(next());
    }

    @Test
    public void audioEventsAndCallsDriveThePlayer() throws Exception {
        String url = "http://localhost/a.mp3";
        // The media info makes ShadowMediaPlayer treat the url as 60000 ms long with no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        SharedPreference.audioData_saved = "{type:1,audioUrl:'" + url + "'}";
        start(null);
        TextView word = (TextView) view(R.id.player_audio_btn, 1);
        assertEquals(main.getString(R.string.audio_play), word.getText());
        List<AudioEvent> heard = new ArrayList<>();
        // eventBusListener hears each AudioEvent the activity receives, so one PLAY_START gives
        // one call.
        main.eventBusListener.add(heard::add);
        AudioService.AudioMediaPlayer player = AudioService.getmMediaPlayer();
        player.setDataSource(url);
        player.prepare();
        player.start();
        // The player is started by hand and PLAY_START posted after it, so the word switches from
        // audio_play to audio_pause.
        post(new AudioEvent(AudioEvent.PLAY_START, SharedPreference.getLastPlayedVoice()));
        assertEquals(main.getString(R.string.audio_pause), word.getText());
        assertEquals(1, heard.size());

        TelephonyManager phone = (TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE);
        // A ringing call must pause the player, and the return to idle must resume it.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(player.isPlaying());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(player.isPlaying());
        player.pause();
        // close runs the destroy path early, after which userPreference's lastAudio must hold the
        // url; close also nulls the controller so the @After call skips it.
        close();
        assertTrue(app().getSharedPreferences("userPreference", 0).getString("lastAudio", "").contains(url));
    }

    private static void copy(String text) {
        ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", text));
    }

    @Test
    public void shareCodeOfEightDigits() {
        // The server knows this code, yet copied on its own it must show no dialog within 700 ms;
        // the longer code inside a sentence then shows the expected dialog.
        server.table("share_codes").add(new Gson().fromJson("{code:sm1380000,title:seven}", JsonObject.class));
        copy("sm1380000");
        start(null);
        long end = System.currentTimeMillis() + 700;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(dialogTitle());
        copy("来自泰国通 sm13800000001 的分享");
        // Pausing and resuming is what makes the activity read the clipboard again.
        controller.pause().resume();
        waitFor(() -> "小泰的分享".equals(dialogTitle()));
    }

    @Test
    public void activationCodeOfferedOnceAndRefused() {
        // An activation code on the clipboard at start shows the activation dialog and sets
        // DialogActiveTips.SHOWING.
        copy("激活码 SM20230815");
        start(null);
        assertEquals("检测到激活码", dialogTitle());
        assertTrue(DialogActiveTips.SHOWING);
        // Signing in before the positive click lets the check reach the server, which refuses the
        // code and clears SHOWING.
        signIn("100001");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "激活码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(DialogActiveTips.SHOWING);
        // After a reset and a resume no dialog comes back, so the same code is offered only once.
        ShadowDialog.reset();
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();
        assertNull(dialogTitle());
    }

    @Test
    public void cartBadgeFromOneAndMyDataReload() {
        signIn("100001");
        start(null);
        View badge = view(R.id.tab_mine, 1);
        // For 100001 the server's count sets the badge to 2; for 100002 the badge hides.
        post(new MineNumEvent(true));
        waitFor(badge::isShown);
        assertEquals("2", ((TextView) badge).getText());
        signIn("100002");
        post(new MineNumEvent(true));
        waitFor(() -> !badge.isShown());
        // CartUpdateEvent sets the badge directly: "3" shows it and an empty string hides it, but
        // after the mine tab is clicked "3" leaves it hidden.
        post(new CartUpdateEvent("3"));
        assertTrue(badge.isShown());
        post(new CartUpdateEvent(""));
        assertFalse(badge.isShown());
        main.findViewById(R.id.tab_mine).performClick();
        post(new CartUpdateEvent("3"));
        assertFalse(badge.isShown());

        signIn("100001");
        // true reloads MY_DATA from the server for the signed-in account, which then holds A1001;
        // false clears it to null.
        post(new ClearMyDataEvent(true));
        waitFor(() -> String.valueOf(SharedPreference.getObject(main, MyDataManager.MY_DATA)).contains("A1001"));
        post(new ClearMyDataEvent(false));
        assertNull(SharedPreference.getObject(main, MyDataManager.MY_DATA));
    }

    @Test
    public void eventsReachManagersAndListeners() {
        start(null);
        // Signed in as 100003, the coupon event must end in the coupon_added toast, and the score
        // event in the expected dialog.
        signIn("100003");
        post(new CouponEvent());
        waitFor(() -> main.getString(R.string.coupon_added).equals(ShadowToast.getTextOfLatestToast()));
        post(new CheckScoreDialogEvent());
        waitFor(() -> "给我们评分".equals(dialogTitle()));

        List<Object> heard = new ArrayList<>();
        // Both listeners are fields the test sets directly; the two OrderEvents and the posted
        // account must give exactly two calls, and the expected dialog shows after them.
        main.listenerOrderEvent = heard::add;
        main.listenerLoginAccountInfo = () -> heard.add("login");
        post(new OrderEvent(false));
        post(new OrderEvent(true));
        post(SharedPreference.getUserInfo());
        assertEquals(2, heard.size());
        waitFor(() -> "新人福利".equals(dialogTitle()));

        // Registered only now, so the test's own two TagEvent posts fill indexes 0 and 1, and the
        // activity's later posts land at 2 and 3: a TagEvent of type 1, then a VideoEvent.
        EventBus.getDefault().register(this);
        TagEvent tag = new TagEvent();
        tag.setType(4);
        post(tag);
        // TagEvent 4 must switch to the discover tab and set MAINPAGE_TYPE_AUDIO_CLICK.
        assertTrue(shown().equals("FmMainFragment") && Constants.MAINPAGE_TYPE_AUDIO_CLICK);
        tag.setType(5);
        post(tag);
        // idleFor moves the looper clock on 600 ms, so posts the activity delayed get to run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1, ((TagEvent) posted.get(2)).getType());
        assertTrue(posted.get(3) instanceof VideoEvent);
    }

    @Test
    public void backTwiceLeaves() {
        start(null);
        // The first full back press must leave the activity open, and the second must finish it.
        for (int press = 0; press < 2; press++) {
            assertFalse(main.isFinishing());
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        assertTrue(main.isFinishing());
    }
}
