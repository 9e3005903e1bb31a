/*
 * Robolectric tests that drive the destination tab fragment against the local backend server
 * supplied by BackendTest. Before each test the server is restarted, a bare FragmentActivity is
 * built, and the tab is added to it hidden; helpers then show the tab, wait for its comment list
 * to fill, and read views by id. TabClickEvents posted on the de.greenrobot EventBus are collected
 * into a shared list by an inner catcher, which is registered before each test and unregistered
 * after it. Some tests replace the bare host with MainActivity, and others read private fields by
 * reflection to call fragment parts directly.
 */
package com.jalvino.thailandtong.view.fragment;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalvino.thailandtong.BackendTest;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.config.event.TabClickEvent;
import com.jalvino.thailandtong.model.bean.response.CommentImgsBean;
import com.jalvino.thailandtong.model.bean.response.CommentListBean;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.Topic;
import com.jalvino.thailandtong.presenter.impression.ImpressionManager;
import com.jalvino.thailandtong.view.activity.base.MainActivity;
import com.jalvino.thailandtong.view.adapter.ShowCommentAdapter;
import com.jalvino.thailandtong.view.fragment.destination.ImpressionDestinationFragment;
import com.jalvino.thailandtong.view.fragment.destination.ListenDestinationFragment;
import com.kd.easybarrage.Barrage_Lu;
import com.smy.basecomponet.audioPlayer.AudioService;
import com.smy.basecomponet.audioPlayer.ExplainAudioBean;
import com.smy.basecomponet.common.eventbean.MessageEvent;
import com.smy.basecomponet.common.utils.data.SharedPreference;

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

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import de.greenrobot.event.EventBus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DestinationTabTest extends BackendTest {
    private ActivityController<? extends FragmentActivity> controller;
    private FragmentActivity host;
    private Navigate_NewFragment tab;
    /**
     * Holds every TabClickEvent the catcher receives, in order of posting; tests read the first
     * entry or the latest one.
     */
    private final List<TabClickEvent> posted = new ArrayList<>();

    /**
     * The de.greenrobot EventBus delivers to public methods named onEvent whose parameter type
     * matches the posted object. A non-static inner class can append to the test's list.
     */
    public class Catcher {
        public void onEvent(TabClickEvent e) {
            posted.add(e);
        }
    }

    private final Catcher catcher = new Catcher();

    @Before
    public void hostTheTab() throws Exception {
        stopServer();
        startServer();
        EventBus.getDefault().register(catcher);
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = controller.get();
        tab = new Navigate_NewFragment();
        // The tab starts hidden, so nothing is shown until a test sets a city and calls showAgain
        // or load.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).hide(tab).commitNow();
    }

    @After
    public void closeTheHost() {
        // EventBus.getDefault() is a process-wide singleton, so the catcher must be removed here
        // or it would keep collecting events in later tests.
        EventBus.getDefault().unregister(catcher);
        controller.destroy();
    }

    /** The destination tab as the app runs it: the tab in MainActivity, shown by its tab button. */
    private void onTheMainScreen() {
        // The bare host is destroyed first. The preferences are written before MainActivity starts
        // so they are already stored when it builds the tab, which is then looked up by the
        // activity's fragment tag.
        controller.destroy();
        host.getSharedPreferences("userPreference", 0).edit().putInt("is_destination", 1).putString("navigate_title", "听曼谷").commit();
        controller = startMain(null);
        host = controller.get();
        tab = (Navigate_NewFragment) host.getSupportFragmentManager().findFragmentByTag(MainActivity.NAVIGATE_NEW_FRAG_TAG);
    }

    /**
     * Hiding and then showing forces a real hidden-to-shown change each time, even when the tab is
     * already visible, so work tied to being shown runs again.
     */
    private void showAgain() {
        host.getSupportFragmentManager().beginTransaction().hide(tab).commitNow();
        host.getSupportFragmentManager().beginTransaction().show(tab).commitNow();
    }

    private void load() {
        // Level 2 is the city level, which the level test below maps to the "city_id" extra.
        tab.setDestination_city_id("1", 2, "10");
        showAgain();
        // A non-empty comment list is the last block to appear, so it signals that loading has
        // finished.
        waitFor(() -> count(R.id.rv_comment) > 0);
    }

    private <T extends View> T view(int id) {
        return host.findViewById(id);
    }

    /**
     * Joins the texts with "|" and adds no leading separator, so ids showing "x" and "y" give
     * "x|y".
     */
    private String texts(int... ids) {
        StringBuilder all = new StringBuilder();
        for (int id : ids) {
            all.append(all.length() == 0 ? "" : "|").append(((TextView) view(id)).getText());
        }
        return all.toString();
    }

    /**
     * Returns 0 while no adapter is set, so waitFor can poll before the list exists.
     */
    private int count(int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) view(id)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private Intent next() {
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * Takes the next started activity and keeps the simple class name, so "a.b.LoginActivity"
     * gives "LoginActivity".
     */
    private String opened() {
        String name = next().getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    private ViewGroup barrage() {
        return view(R.id.barrageViewnew);
    }

    /**
     * Indexes attached child views, which match adapter positions only while the list is
     * unscrolled.
     */
    private View row(int comment, int id) {
        return ((RecyclerView) view(R.id.rv_comment)).getChildAt(comment).findViewById(id);
    }

    private String exhibition() {
        return ((TextView) ((ViewGroup) view(R.id.flt_exhibiton)).getChildAt(0)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    private void reply(String text) throws Exception {
        Thread.sleep(1001);
        // The most recent popup is taken to be the reply box that the previous tap opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.et_content)).setText(text);
        popup.getContentView().findViewById(R.id.tv_send).performClick();
    }

    @Test
    public void showingTheTabLoadsEveryBlockAndTheHeaderAnswersTaps() {
        onTheMainScreen();
        tab.setDestination_city_id("1", 2, "10");
        view(R.id.tab_navigate_new).performClick();
        host.getSupportFragmentManager().executePendingTransactions();
        // Tapping the tab button shows a loading dialog, which must be closed once the comments
        // arrive.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> count(R.id.rv_comment) > 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("听曼谷|曼谷|晴   33℃|4|三分钟听懂曼谷|03:25|听Ta讲曼谷|泰语 · 你好：萨瓦迪卡", texts(R.id.tv_title,
                R.id.tv_city_name, R.id.tv_weather, R.id.tv_pic_count, R.id.tv_audio_desc, R.id.tv_time, R.id.tv_ttj, R.id.tv_gwx));
        // The first event posted is type 5 and carries the stored title.
        assertEquals("5 听曼谷", posted.get(0).getType() + " " + posted.get(0).getTitle_name());
        assertTrue(texts(R.id.intro_text).matches("曼谷是泰国的首都，佛教之都[^<>]+"));
        // 0 is View.VISIBLE for all three views.
        assertEquals("0 0 0", view(R.id.layout_audio).getVisibility() + " " + view(R.id.videoplayer).getVisibility()
                + " " + view(R.id.llt_listen).getVisibility());
        assertEquals("2 4 5 5 2", count(R.id.rv_whjn) + " " + count(R.id.rv_listen) + " " + barrage().getChildCount()
                + " " + count(R.id.rv_comment_pic) + " " + count(R.id.rv_comment));

        TextView intro = view(R.id.intro_text);
        intro.performClick();
        // A tap on the text expands it to 100 lines and hides the white fade (8 is View.GONE). The
        // more button collapses it back to 3 lines and shows the fade again.
        assertEquals("100 8", intro.getMaxLines() + " " + view(R.id.view_gredient_white).getVisibility());
        view(R.id.ll_intro_more).performClick();
        assertEquals("3 0", intro.getMaxLines() + " " + view(R.id.view_gredient_white).getVisibility());
        ((AppBarLayout) view(R.id.app_bar_layout)).setExpanded(false, false);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, view(R.id.tv_title).getVisibility());

        view(R.id.tvQh).performClick();
        TabClickEvent change = posted.get(posted.size() - 1);
        // The switch button posts a type 3 event carrying city 1 and level 2.
        assertEquals("3 1 2", change.getType() + " " + change.getDestination_city_id() + " " + change.getLevel());
        view(R.id.view_transparent).performClick();
        Intent grid = next();
        assertEquals("1 3", grid.getStringExtra("id") + " " + ((List<?>) grid.getSerializableExtra("pics")).size());
    }

    @Test
    public void introAudioPlaysStopsAndShowsTheTimeLeft() {
        String url = "http://localhost:8360/audio/bkk_intro.mp3";
        // Registers a 205000 ms duration for the URL so ShadowMediaPlayer can prepare it; 205 s
        // shows as 03:25.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(205000, 0));
        load();
        ImageView icon = view(R.id.iv_audio);
        view(R.id.layout_audio).performClick();
        assertTrue(icon.getDrawable() instanceof AnimationDrawable);
        Intent play = shadowOf(host).getNextStartedService();
        ExplainAudioBean bean = (ExplainAudioBean) play.getSerializableExtra("bean");
        assertEquals("play " + url + " 9", play.getAction() + " " + bean.getAudioUrl() + " " + bean.getType());
        // Robolectric only records started services, so the service is built from the captured
        // intent and its command is run by hand.
        Robolectric.buildService(AudioService.class, play).create().startCommand(0, 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5500));

        view(R.id.layout_audio).performClick();
        Robolectric.buildService(AudioService.class, shadowOf(host).getNextStartedService()).create().startCommand(0, 1);
        shadowOf(getMainLooper()).idle();
        assertFalse(icon.getDrawable() instanceof AnimationDrawable);
        // 205000 − 5500 = 199500 ms remaining, which is 199 s and shows as 03:19.
        assertEquals("03:19", texts(R.id.tv_time));
    }

    @Test
    public void impressionPhotosWriteMoreUpvoteRepliesAndLikes() throws Exception {
        load();
        RecyclerView photos = view(R.id.rv_comment_pic);
        photos.getChildAt(0).performClick();
        assertEquals("PictureGridActivity", opened());
        // Index 4 is the tile that follows the four photos. When signed out it asks for login
        // instead of opening a photo.
        photos.getChildAt(4).performClick();
        assertEquals(host.getString(R.string.please_login_first), ShadowToast.getTextOfLatestToast());
        assertEquals("LoginActivity", opened());
        view(R.id.ll_more).performClick();
        assertEquals("MoreCommentActivity", opened());

        view(R.id.ll_comment).performClick();
        assertEquals("LoginActivity", opened());
        // After the sign-in and the user-info post, the comment tap that was waiting goes on to
        // OwnerCommentActivity.
        signIn("100001");
        EventBus.getDefault().post(SharedPreference.getUserInfo());
        assertEquals("OwnerCommentActivity", opened());
        photos.getChildAt(4).performClick();
        assertEquals("OwnerCommentActivity", opened());
        row(0, R.id.iv_dianzan).performClick();
        // Comment 2 sits in row 0, and the upvote raises its stored count to 3.
        waitFor(() -> server.where("destination_comments", "id", "2", "upvote_cnt", "3").size() == 1);

        row(0, R.id.tv_reply).performClick();
        reply("");
        assertEquals(host.getString(R.string.reply_empty), ShadowToast.getTextOfLatestToast());
        reply("我也爱吃");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() && row(0, R.id.rv_reply).getVisibility() == View.VISIBLE);
        assertEquals(1, server.where("destination_comments", "content", "我也爱吃", "reply_to", "2").size());

        // Reaches the manager's callbacks through two private fields so a reply to the city itself
        // can be started directly.
        ImpressionManager.ICommentReply callbacks = get(get(tab, "mImpressionManager"), "iCommentReply");
        callbacks.originalPopupWindowListener("小李", "1");
        reply("曼谷真热");
        // A reply opened through originalPopupWindowListener is stored with reply_to 0 for city 1.
        waitFor(() -> !server.where("destination_comments", "content", "曼谷真热", "reply_to", "0", "city_id", "1").isEmpty());
        callbacks.zanClickListener("1");
        waitFor(() -> ((ShowCommentAdapter) ((RecyclerView) view(R.id.rv_comment)).getAdapter()).getData().stream()
                .anyMatch(c -> c.getId().equals("1") && c.getUpvote_cnt().equals("6")));
    }

    @Test
    public void newCommentsGoFirstAndTheListHearsLoginOnlyWhileATapWaits() {
        load();
        ShowCommentAdapter adapter = (ShowCommentAdapter) ((RecyclerView) view(R.id.rv_comment)).getAdapter();
        // Gson's lenient parsing accepts the unquoted keys and values.
        adapter.add(new Gson().fromJson("{result:{items:[{id:7,nickname:新一,has_click:'0',upvote_cnt:'0'},"
                + "{id:8,nickname:新二,has_click:'0',upvote_cnt:'0'}]}}", CommentListBean.class).getResult().getItems());
        shadowOf(getMainLooper()).idle();
        // Added comments go to the top, at rows 0 and 1.
        assertEquals("新一 新二", ((TextView) row(0, R.id.tv_nickname)).getText() + " " + ((TextView) row(1, R.id.tv_nickname)).getText());

        assertFalse(EventBus.getDefault().isRegistered(adapter));
        // Row 2 is the first loaded comment, pushed down by the two additions. Tapping its like
        // while signed out is what registers the adapter.
        row(2, R.id.iv_dianzan).performClick();
        assertTrue(EventBus.getDefault().isRegistered(adapter));
        signIn("100001");
        EventBus.getDefault().post(SharedPreference.getUserInfo());
        // The login event unregisters the adapter, and the like that was waiting reaches the
        // server.
        assertFalse(EventBus.getDefault().isRegistered(adapter));
        waitFor(() -> server.where("destination_comments", "id", "2", "upvote_cnt", "3").size() == 1);
    }

    @Test
    public void photosOfAPlaceWithoutAreaOpenForThatPlace() {
        JsonObject noArea = server.where("destinations", "city_id", "1").get(0).deepCopy();
        noArea.addProperty("city_id", "5");
        noArea.remove("area");
        // A copy of city 1 without "area" is stored as city 5.
        server.table("destinations").add(noArea);
        tab.setDestination_city_id("5", 2, "10");
        showAgain();
        waitFor(() -> texts(R.id.tv_pic_count).equals("4"));
        view(R.id.view_transparent).performClick();
        assertEquals("5", next().getStringExtra("id"));
    }

    @Test
    public void barrageRunsAgainWhenItsScreenResumes() throws Exception {
        load();
        ((ListenDestinationFragment) get(tab, "mListenDestinationFragment")).setdata_Topic(
                new Gson().fromJson("{result:{items:[{reply_num:5}]}}", Topic.class).getResult().getItems());
        // The unchecked cast assumes that field is a List of ValueAnimator.
        ValueAnimator line = ((List<ValueAnimator>) get(barrage(), "animators")).get(0);
        // Pausing and resuming the activity must pause and restart the barrage animation.
        controller.pause();
        assertTrue(line.isPaused());
        controller.resume();
        assertFalse(line.isPaused());
    }

    @Test
    public void listeningBlockOpensListenTopicsAndStartsATopicAfterLogin() {
        load();
        view(R.id.tvXMore).performClick();
        assertEquals("Topic_ListActivity", opened());
        barrage().getChildAt(1).performClick();
        List<Topic.Result.Items> turned = (List<Topic.Result.Items>) next().getSerializableExtra("topic_list");
        // The started activity receives a topic list whose first three ids are 2, 3 and 4.
        assertEquals("2 3 4", turned.get(0).getId() + " " + turned.get(1).getId() + " " + turned.get(2).getId());

        view(R.id.tv_fqht).performClick();
        assertEquals(host.getString(R.string.please_login_first), ShadowToast.getTextOfLatestToast());
        Dialog before = ShadowDialog.getLatestDialog();
        signIn("100001");
        EventBus.getDefault().post(SharedPreference.getUserInfo());
        // After login the waiting "start a topic" tap opens a new dialog.
        assertTrue(ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());

        server.table("destination_comments").add(new Gson().fromJson("{id:9,city_id:1,reply_to:0,upvote_cnt:0,imgs:[]}", JsonObject.class));
        // This MessageEvent goes to the org.greenrobot EventBus, not the de.greenrobot one used
        // elsewhere. It makes the list reload, which then holds the new comment 9 as a third
        // entry.
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(20001));
        waitFor(() -> count(R.id.rv_comment) == 3);
    }

    @Test
    public void photoStripKeepsFourPhotosAndATileAndBarrageStylesFollowPositionAndReplies() throws Exception {
        load();
        ImpressionDestinationFragment impression = get(tab, "mImpressionDestinationFragment");
        // Each pair is {photos given, expected strip size}: 0 gives 1, 2 gives 3, 4 gives 5 and 9
        // gives 5. In each case the last entry has img_url "1", so the strip keeps at most four
        // photos followed by the tile.
        for (int[] c : new int[][]{{0, 1}, {2, 3}, {4, 5}, {9, 5}}) {
            impression.setImpressionDestinationImg(new Gson().fromJson("{result:{items:["
                    + String.join(",", Collections.nCopies(c[0], "{img_url:p}")) + "]}}", CommentImgsBean.class));
            assertEquals(c[1], count(R.id.rv_comment_pic));
            assertEquals("1", ((List<CommentImgsBean.Result.ItemsBean>) get(impression, "imgList")).get(c[1] - 1).getImg_url());
        }

        // Twelve topics are set up: replies 5, 0, nine more 5s, and 0 at the end.
        String replies = "{reply_num:5},{reply_num:0}," + "{reply_num:5},".repeat(9) + "{reply_num:0}";
        ((ListenDestinationFragment) get(tab, "mListenDestinationFragment")).setdata_Topic(
                new Gson().fromJson("{result:{items:[" + replies + "]}}", Topic.class).getResult().getItems());
        StringBuilder styles = new StringBuilder();
        for (int i = 0; i < barrage().getChildCount(); i++) {
            styles.append(((Barrage_Lu) barrage().getChildAt(i).getTag()).getSta());
        }
        // Each barrage child carries a Barrage_Lu tag, and one style digit is expected per
        // position for the twelve topics.
        assertEquals("142222222234", styles.toString());
    }

    @Test
    public void levelPicksTheListenKeyAndTheStoredPlaceAndExhibitionIsRefilledOnlyForANewCity() throws Exception {
        ListenDestinationFragment listen = get(tab, "mListenDestinationFragment");
        String[] keys = {"country_id", "province_id", "city_id"};
        // Levels 0, 1 and 2 make the listen button pass "country_id", "province_id" and "city_id"
        // respectively.
        for (int level = 0; level < 3; level++) {
            listen.setDestination_city_id("66", level);
            view(R.id.llt_listen).performClick();
            assertEquals("66", next().getStringExtra(keys[level]));
        }

        // Stored location preferences at country level do not replace the city shown, which stays
        // 曼谷.
        host.getSharedPreferences("userPreference", 0).edit().putInt("is_destination", 1).putInt("location_level", 0)
                .putString("location_country_id", "1").putString("location_province_id", "7").commit();
        showAgain();
        waitFor(() -> count(R.id.rv_comment) > 0);
        assertEquals("曼谷", texts(R.id.tv_city_name));

        // The test edits the object returned by the server and relies on those edits reaching
        // later responses, as the weather wait shows.
        JsonObject bangkok = server.where("destinations", "city_id", "1").get(0);
        bangkok.getAsJsonArray("museum").add(new Gson().fromJson("{name:新馆}", JsonObject.class));
        bangkok.getAsJsonObject("weather").getAsJsonObject("today").addProperty("temperature", "34");
        showAgain();
        waitFor(() -> texts(R.id.tv_weather).equals("晴   34℃"));
        // Showing the tab again for the same city updates the weather but leaves the exhibition
        // text unchanged.
        assertFalse(exhibition().contains("新馆"));

        JsonObject chiangMai = bangkok.deepCopy();
        chiangMai.addProperty("city_id", "2");
        chiangMai.getAsJsonObject("area").addProperty("name", "清迈");
        server.table("destinations").add(chiangMai);
        tab.setDestination_city_id("2", 2, "10");
        showAgain();
        // A different city id refills the exhibition, and the new text begins with that city's
        // name.
        waitFor(() -> exhibition().contains("新馆"));
        assertTrue(exhibition().startsWith("城市：清迈"));
    }
}
