/*
 * Drives MuseumActivity against the BackendTest server, mostly with museum 603, which fills every
 * section, and 2028, which leaves them empty. Screens are opened through MuseumActivity.open from
 * a bare host. The started intent is then built by start, which first clears the cached home
 * response and waits until it is stored again and the comment tab shows, so assertions see server
 * data rather than a previous test's cache. Every controller built is kept in opened and destroyed
 * in tearDown, which also resets the static vest, channel and activity-status flags that some
 * tests change. Navigation is checked with started, which drains the application's
 * started-activity queue and matches screens by simple class name.
 */
package com.jalvino.thailandtong.view.activity.museum;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalvino.thailandtong.BackendTest;
import com.jalvino.thailandtong.MyApplication;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.config.event.AIBtnClickEvent;
import com.jalvino.thailandtong.config.event.LockSpotClickEvent;
import com.jalvino.thailandtong.model.bean.ActivateScenicBean;
import com.jalvino.thailandtong.view.activity.helper.Jumpmanagement;
import com.jalvino.thailandtong.view.widget.customdialog.DialogInputActivecode;
import com.jalvino.thailandtong.view.widget.customdialog.GuiderHintDialog;
import com.smy.basecomponet.audioPlayer.AudioService;
import com.smy.basecomponet.audioPlayer.ExplainAudioBean;
import com.smy.basecomponet.audioPlayer.audio.AudioEvent;
import com.smy.basecomponet.common.eventbean.OrderEvent;
import com.smy.basecomponet.common.utils.data.FileUtil;
import com.smy.basecomponet.common.utils.data.SharedPreference;
import com.smy.basecomponet.common.view.base.BaseApplication;
import com.smy.basecomponet.umeng.ShareDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MuseumActivityTest extends BackendTest {
    /**
     * Sections that museum 603 must show and 2028 must hide; each assertion uses the resource
     * entry name as its message, so a failure names the view.
     */
    private static final int[] SECTIONS = {R.id.layout_audio, R.id.videoplayer, R.id.iv_vr, R.id.layout_precious,
            R.id.tab_layout_bao, R.id.layout_hot_show, R.id.tab_layout_show, R.id.layout_news, R.id.tab_layout_news,
            R.id.layout_nearby_museum, R.id.layout_guider, R.id.tab_layout_guide, R.id.layout_course, R.id.tab_layout_course};
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers built by build, destroyed together by closeAll.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void tearDown() {
        // These fields are static, so a value left by otherTapsEventsBack or startRoutesByVest
        // would change routing and the exit button in later tests.
        BaseApplication.APP_VEST = 0;
        BaseApplication.isYYB = false;
        MyApplication.activity_status = "0";
        closeAll();
    }

    @Test
    public void loadingShowsTheMuseum() {
        MuseumActivity m = open("603");
        assertEquals("曼谷国家博物馆", text(m, R.id.tv_title_cn));
        assertEquals("12张", text(m, R.id.tv_pic_count));
        assertEquals("03:20", text(m, R.id.tv_time));
        assertEquals("多风格讲解(共7个)", text(m, R.id.tv_guider_title));
        for (int id : SECTIONS) {
            assertTrue(m.getResources().getResourceEntryName(id), shown(m, id));
        }
        // The second header picture stays hidden for this museum.
        assertFalse(shown(m, R.id.iv_header_pic2));
        // The first open of 603 starts FmHintActivity with from=10; the second open below must
        // start none.
        assertEquals(10, started("FmHintActivity").getIntExtra("from", 0));

        // The guider adapter holds five of the seven guiders until check-all is tapped, after
        // which that button hides.
        assertEquals(5, m.guiderAdapter.getCount());
        click(m, R.id.tv_check_all_guide);
        assertEquals(7, m.guiderAdapter.getCount());
        assertFalse(shown(m, R.id.tv_check_all_guide));

        open("603");
        assertNull(started("FmHintActivity"));
        // Opening the same museum twice leaves one history entry, not two.
        assertEquals(1, history().size());

        goOffline();
        // build is used instead of start because start clears the cache and waits for a server
        // answer, which cannot come offline; the title must come from the response cached by the
        // earlier load.
        m = build(m.getIntent());
        assertEquals("曼谷国家博物馆", text(m, R.id.tv_title_cn));
        assertTrue(shown(m, R.id.ll_none));
    }

    @Test
    public void aMuseumWithoutDetailOpensAndIsNotRecorded() {
        // A museum with every list empty; it must open without a scenicBean and stay out of the
        // history.
        server.table("museums").add(new Gson().fromJson(
                "{id:9999,bao:[],zhanlan:[],bowen:[],scenic_nearby:[],hot_course:[],guider_list:[]}", JsonObject.class));
        MuseumActivity m = open("9999");
        assertNull(m.scenicBean);
        // history() may be null when nothing was ever saved, so both cases are accepted.
        assertTrue(history() == null || history().stream().noneMatch(h -> h.getId() == 9999));
    }

    @Test
    public void backFirstLeavesTheHeaderVideoFullscreen() throws Exception {
        MuseumActivity m = open("603");
        m.jzvdStd.startWindowFullscreen();
        // Waits just over 300 ms of real time after going fullscreen; the first back press must
        // then leave fullscreen and not finish the screen.
        Thread.sleep(301);
        m.onBackPressed();
        assertFalse(m.isFinishing());
    }

    @Test
    public void simpleMuseumHidesEmptySections() {
        MuseumActivity m = open("2028");
        for (int id : SECTIONS) {
            assertFalse(m.getResources().getResourceEntryName(id), shown(m, id));
        }
        assertTrue(shown(m, R.id.ll_none));
        assertFalse(shown(m, R.id.ll_intro_more));
        assertTrue(text(m, R.id.tv_jjrw).startsWith("本馆尚无开通导览讲解"));
        // With no audio and no AR for 2028, these taps show toasts instead of starting screens.
        click(m, R.id.layout_voice);
        assertEquals("语音讲解制作中", toast());
        click(m, R.id.layout_ar);
        assertEquals(m.getString(R.string.txt_museum_no_ar), toast());
    }

    @Test
    public void historyKeepsTwentyNewestFirst() {
        ArrayList<ActivateScenicBean> list = new ArrayList<>();
        // Seeds ids 1 to 20 in that order; after opening 603 the list is 603, 1, 2, ..., 19, so
        // the new entry goes first, id 20 at the end is dropped and the size stays 20.
        for (int i = 1; i <= 20; i++) {
            list.add(new ActivateScenicBean());
            list.get(i - 1).setId(i);
        }
        SharedPreference.saveObject(app, list, "recent_click_scenic");
        open("603");
        assertEquals(20, history().size());
        assertEquals(603, history().get(0).getId());
        assertEquals(19, history().get(19).getId());
    }

    @Test
    public void commentsAndPhotoStripAddTile() {
        MuseumActivity m = open("603");
        // The strip has seven tiles; the last one, position 6, opens login when signed out and the
        // comment editor for 603 when signed in, while position 0 opens the picture grid.
        assertEquals(7, m.rv_comment_pic.getAdapter().getItemCount());
        View row = row(m, R.id.rv_comment, 0);
        assertEquals("旅行的猫", text(row, R.id.tv_nickname));
        assertEquals(3, ((RecyclerView) row.findViewById(R.id.rv_imgs)).getAdapter().getItemCount());
        assertTrue(row.findViewById(R.id.rv_reply).isShown());
        assertFalse(row.findViewById(R.id.tv_reply).isShown());

        row(m, R.id.rv_comment_pic, 6).performClick();
        assertNotNull(started("LoginActivity"));
        row(m, R.id.rv_comment_pic, 0).performClick();
        assertNotNull(started("PictureGridActivity"));
        signIn("100001");
        row(m, R.id.rv_comment_pic, 6).performClick();
        assertEquals("603", started("OwnerCommentActivity").getStringExtra("id"));
    }

    @Test
    public void upvoteReachesServerAndWaitsForLogin() {
        // Row 1 is comment 9002 on the server; the upvote tapped while signed out waits until
        // login() posts the user.
        View row = row(open("603"), R.id.rv_comment, 1);
        row.findViewById(R.id.iv_dianzan).performClick();
        assertNotNull(started("LoginActivity"));
        login();
        // The count goes from 5 to 6 locally with an animated icon, then the server row must catch
        // up; a second tap undoes it to 5.
        assertEquals("6", text(row, R.id.tv_number));
        assertTrue(row.findViewById(R.id.iv_dianzan).getBackground() instanceof AnimationDrawable);
        waitFor(() -> upvotes("9002").equals("6"));
        row.findViewById(R.id.iv_dianzan).performClick();
        assertEquals("5", text(row, R.id.tv_number));
        waitFor(() -> upvotes("9002").equals("5"));
    }

    @Test
    public void favouriteCommentsReviewWaitForLogin() {
        // Each entry pairs a view with the jump_type the screen restarts with after login and the
        // screen that must then open with id 603; the user and screens are reset between entries.
        for (Object[] c : new Object[][]{{R.id.hot_comment, 2, "MoreCommentActivity"}, {R.id.tv_dianping, 3, "OwnerCommentActivity"}}) {
            MuseumActivity m = open("603");
            click(m, (int) c[0]);
            assertNotNull(started("LoginActivity"));
            relogin(m, (int) c[1]);
            assertEquals("603", started((String) c[2]).getStringExtra("id"));
            SharedPreference.saveUserInfo(null);
            closeAll();
        }
        MuseumActivity m = open("603");
        click(m, R.id.iv_fav);
        assertNotNull(started("LoginActivity"));
        // Favouriting restarts with jump_type 1; success is checked by a row in the collects table
        // and the yellow icon.
        m = relogin(m, 1);
        waitFor(() -> !server.where("collects", "uid", "100001", "id", "603").isEmpty());
        assertEquals(m.getString(R.string.collect_success), toast());
        assertEquals(R.mipmap.icon_fav_yellow, shadowOf(m.iv_fav.getDrawable()).getCreatedFromResId());
        click(m, R.id.iv_fav);
        assertEquals(m.getString(R.string.cancel_collect_success), toast());
        waitFor(() -> server.where("collects", "uid", "100001", "id", "603").isEmpty());
    }

    @Test
    public void tabsScrollAndIntroOpens() {
        MuseumActivity m = open("603");
        View scroll = m.findViewById(R.id.play_scrollview);
        // The comment tab scrolls the page to the comment section's top and moves the underline;
        // scrolling back to 0 moves it to the intro tab.
        click(m, R.id.tab_layout_comment);
        assertEquals(m.findViewById(R.id.layout_comment).getTop(), scroll.getScrollY());
        assertTrue(shown(m, R.id.underline_comment));
        scroll.scrollTo(0, 0);
        assertTrue(shown(m, R.id.underline_intro));

        // Tapping the intro expands it and hides the white gradient; ll_intro_more collapses it
        // again.
        click(m, R.id.intro_text);
        assertEquals("收起", text(m, R.id.tv_check_all));
        assertFalse(shown(m, R.id.view_gredient_white));
        click(m, R.id.ll_intro_more);
        assertEquals("查看全部", text(m, R.id.tv_check_all));

        // Collapsing the app bar without animation must reveal the toolbar title.
        m.appBarLayout.setExpanded(false, false);
        waitFor(() -> shown(m, R.id.tv_title));
    }

    @Test
    public void introAudioPlaysAndStops() {
        MuseumActivity m = open("603");
        // Registers the intro URL with ShadowMediaPlayer: 1000 ms long, no preparation delay, so
        // prepare succeeds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://localhost:8360/media/603_intro.mp3"),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        click(m, R.id.layout_audio);
        // Starting a service is only recorded by Robolectric, so the test builds AudioService from
        // that intent and delivers its start command itself.
        Robolectric.buildService(AudioService.class, lastService()).create().startCommand(0, 1);
        waitFor(() -> AudioService.mMediaPlayer.isPlaying());
        assertTrue(m.iv_audio.getDrawable() instanceof AnimationDrawable);

        // A PLAY_START event for an empty bean must turn the intro's animation off.
        EventBus.getDefault().post(new AudioEvent(AudioEvent.PLAY_START, new ExplainAudioBean()));
        assertFalse(m.iv_audio.getDrawable() instanceof AnimationDrawable);
        click(m, R.id.layout_audio);
        click(m, R.id.layout_audio);
        assertFalse(m.iv_audio.getDrawable() instanceof AnimationDrawable);
        // Two taps must leave the icon still and send the service a "stop" action.
        assertEquals("stop", lastService().getAction());
    }

    @Test
    public void treasurePlaysWhenPaidOrFreeElsePayDialog() throws Exception {
        MuseumActivity m = open("603");
        // Treasure 1 is neither paid nor local, so a pay dialog lists the whole-museum option
        // first.
        row(m, R.id.rv_precious, 1).performClick();
        assertEquals("本馆全部讲解  ¥30", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[0]);

        row(m, R.id.rv_precious, 0).performClick();
        assertNotNull(started("SpotPlayActivity"));
        assertEquals("http://localhost:8360/media/bao6031.mp3", lastAudioUrl());

        // An empty file named after treasure 1's audio in the scenic directory is enough for the
        // screen to play the local path and skip the pay dialog.
        File local = new File(FileUtil.getScenicDir(603), "bao6032.mp3");
        local.getParentFile().mkdirs();
        local.createNewFile();
        row(m, R.id.rv_precious, 1).performClick();
        assertNotNull(started("SpotPlayActivity"));
        assertEquals(local.getPath(), lastAudioUrl());
        local.delete();
    }

    @Test
    public void activationWaitsForLoginThenIsRefused() {
        MuseumActivity m = open("603");
        row(m, R.id.rv_precious, 3).performClick();
        // The neutral button of the pay dialog leads to activation, which waits for login and
        // restarts with jump_type 10.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertNotNull(started("LoginActivity"));
        relogin(m, 10);
        DialogInputActivecode dialog = (DialogInputActivecode) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_code)).setText("SM20230815");
        dialog.findViewById(R.id.tv_activate).performClick();
        waitFor(() -> "激活码无效".equals(toast()));
        // The server refuses the code with a toast, and the dialog stays open.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void otherTapsEventsBack() {
        // Signed in first, so every tap below navigates directly instead of opening login.
        signIn("100001");
        MuseumActivity m = open("603");
        click(m, R.id.iv_vr);
        assertEquals("曼谷国家博物馆VR全景", started("WebActivity").getStringExtra("title"));
        Object[][] taps = {{R.id.layout_ar, "AiActivity"}, {R.id.layout_voice, "MuseumDetailActivity"},
                {R.id.layout_guide, "PlayNavigateActivity"}, {R.id.ll_guide, "PlayNavigateActivity"},
                {R.id.layout_guider_recruit, "WebActivity"}, {R.id.hot_comment, "MoreCommentActivity"},
                {R.id.tv_dianping, "OwnerCommentActivity"}, {R.id.view_transparent, "PictureGridActivity"},
                {R.id.hot_show_more, "NewsActivity"}, {R.id.news_more, "BowenActivity"}};
        for (Object[] tap : taps) {
            click(m, (int) tap[0]);
            assertNotNull(started((String) tap[1]));
        }
        row(m, R.id.rv_hot_show, 1).performClick();
        assertEquals(72, started("ShowActivity").getIntExtra("id", 0));
        EventBus.getDefault().post(new AIBtnClickEvent());
        assertEquals(0, started("AiActivity").getIntExtra("where", -1));
        click(m, R.id.iv_share);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        click(m, R.id.tv_guider_title);
        assertTrue(ShadowDialog.getLatestDialog() instanceof GuiderHintDialog);
        EventBus.getDefault().post(new LockSpotClickEvent(m.scenicBean));
        assertEquals("曼谷国家博物馆", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        // Only an OrderEvent carrying true finishes the screen.
        EventBus.getDefault().post(new OrderEvent(false));
        assertFalse(m.isFinishing());
        EventBus.getDefault().post(new OrderEvent(true));
        assertTrue(m.isFinishing());
        m = open("603");
        click(m, R.id.iv_exit);
        assertTrue(m.isFinishing());

        // With vest 10 the exit button is hidden until activity_status is "1"; then a back key
        // down and up pair finishes the screen.
        BaseApplication.APP_VEST = 10;
        assertFalse(shown(open("603"), R.id.iv_exit));
        MyApplication.activity_status = "1";
        m = open("603");
        assertTrue(shown(m, R.id.iv_exit));
        m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(m.isFinishing());
    }

    @Test
    public void startRoutesByVest() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Each row gives a vest, the screen Jump must start and that intent's "id" extra; museum
        // ids are strings, scenic ids are ints, and vest 5 carries no extras.
        Object[][] vests = {{5, "MuseumListActivity", null}, {6, "MuseumActivity", "603"}, {10, "MuseumActivity", "2028"},
                {11, "MuseumActivity", "2041"}, {7, "ScenicDetailActivity", 807}, {8, "ScenicDetailActivity", 1930}};
        for (Object[] vest : vests) {
            BaseApplication.APP_VEST = (int) vest[0];
            Jumpmanagement.Jump(host);
            Intent intent = started((String) vest[1]);
            assertEquals(vest[2], intent.getExtras() == null ? null : intent.getExtras().get("id"));
        }
        // APP_VEST is still 8 from the loop; with isYYB set, Jump starts both LoginActivity and
        // ScenicDetailActivity.
        BaseApplication.isYYB = true;
        Jumpmanagement.Jump(host);
        assertNotNull(started("LoginActivity"));
        assertNotNull(started("ScenicDetailActivity"));
        // Vest 3 while signed out, and vest 6 once signed in, must start no login screen; started
        // returns null when no match was queued since the last drain.
        BaseApplication.APP_VEST = 3;
        Jumpmanagement.Jump(host);
        assertNull(started("LoginActivity"));
        signIn("100001");
        BaseApplication.APP_VEST = 6;
        Jumpmanagement.Jump(host);
        assertNull(started("LoginActivity"));
    }

    private void closeAll() {
        for (ActivityController<?> c : opened) {
            c.destroy();
        }
        opened.clear();
    }

    private MuseumActivity open(String id) {
        // A fresh bare host for each open, so intents from earlier calls are not mixed in.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MuseumActivity.open(host, id);
        return start(started("MuseumActivity"));
    }

    /** Starts the screen and waits for the server's answers (the cache is cleared). */
    private MuseumActivity start(Intent intent) {
        // The cached response is keyed by museum id plus this suffix; clearing it makes the wait
        // below hold only after a new server answer has been stored.
        String key = intent.getStringExtra("id") + "_museumHome";
        SharedPreference.saveObject(app, null, key);
        MuseumActivity m = build(intent);
        waitFor(() -> SharedPreference.getObject(m, key) != null && shown(m, R.id.tab_layout_comment));
        return m;
    }

    private MuseumActivity build(Intent intent) {
        // setup takes the screen to resumed, so its loading has begun when this returns.
        ActivityController<MuseumActivity> c = Robolectric.buildActivity(MuseumActivity.class, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static void login() {
        signIn("100001");
        // The stored user is posted on the de.greenrobot bus; that post, not signIn alone, is what
        // screens waiting for login react to.
        EventBus.getDefault().post(SharedPreference.getUserInfo());
    }

    /** Logs in and starts the screen that the old one restarted. */
    private MuseumActivity relogin(MuseumActivity m, int jumpType) {
        login();
        // After login the screen must finish and start a copy of itself carrying jump_type; the
        // copy is built with start and runs the deferred action.
        assertTrue(m.isFinishing());
        Intent restart = started("MuseumActivity");
        assertEquals(jumpType, restart.getIntExtra("jump_type", 0));
        closeAll();
        return start(restart);
    }

    /** The latest started screen of that name, passing over those started after it; else null. */
    private Intent started(String screen) {
        // Idling first lets posted startActivity calls happen before the queue is read.
        shadowOf(getMainLooper()).idle();
        // Intents of other screens popped before the match are discarded; the loop stops at the
        // match, so the rest stay queued.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().endsWith("." + screen)) {
                return i;
            }
        }
        return null;
    }

    private Intent lastService() {
        Intent last = null;
        // Drains the whole started-service queue and keeps the final intent it yields, so each
        // call sees only services started since the previous call; null if there were none.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            last = i;
        }
        return last;
    }

    private String lastAudioUrl() {
        // The "bean" extra holds the ExplainAudioBean whose URL or local path was sent to the
        // service.
        return ((ExplainAudioBean) lastService().getSerializableExtra("bean")).getAudioUrl();
    }

    @SuppressWarnings("unchecked")
    private List<ActivateScenicBean> history() {
        return (List<ActivateScenicBean>) SharedPreference.getObject(app, "recent_click_scenic");
    }

    private static String upvotes(String commentId) {
        // Reads upvote_cnt of the first row with that id as a string; get(0) throws if the comment
        // is absent.
        return server.where("museum_comments", "id", commentId).get(0).get("upvote_cnt").getAsString();
    }

    private static boolean shown(Activity m, int id) {
        // isShown is true only when the view and all its ancestors are visible, so hidden parent
        // sections count as not shown.
        return m.findViewById(id).isShown();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void click(Activity m, int id) {
        m.findViewById(id).performClick();
    }

    private static String text(Activity m, int id) {
        return text(m.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static View row(Activity m, int listId, int position) {
        RecyclerView list = m.findViewById(listId);
        // Scrolling first makes the position get laid out, so its holder can exist.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
