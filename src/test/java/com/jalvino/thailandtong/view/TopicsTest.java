/*
 * Exercises the topic list screen and the topic carousel screen against the BackendTest server.
 * Each test opens the list for a city id through Topic_ListActivity.open from a bare host
 * activity. It then builds whichever screen that call started from the captured intent, so every
 * screen gets exactly the extras the previous screen put there. Helpers use the inherited waitFor
 * until adapters hold items or holders are laid out before they tap or read cards. Login is set
 * with signIn and cleared after every test by signOut, so each test starts signed out unless it
 * signs in itself.
 */
package com.jalvino.thailandtong.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvino.thailandtong.BackendTest;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.Topic;
import com.jalvino.thailandtong.view.activity.destination.My_Topic_ListActivity;
import com.jalvino.thailandtong.view.activity.destination.Topic_ItemActivity;
import com.jalvino.thailandtong.view.activity.destination.Topic_ListActivity;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.jalvino.thailandtong.view.widget.customdialog.DialogSoundRecording;
import com.jalvino.thailandtong.view.widget.customdialog.DialogSoundRed;
import com.jalvino.thailandtong.view.widget.discreterecyclerview.DiscreteRecyclerView;
import com.smy.basecomponet.common.eventbean.MessageEvent;
import com.smy.basecomponet.common.utils.data.SharedPreference;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A fixed screen size gives the RecyclerViews a predictable layout;
 * findViewHolderForAdapterPosition returns null for positions that are not laid out, which the
 * helpers below depend on.
 */
@Config(qualifiers = "w360dp-h720dp")
public class TopicsTest extends BackendTest {
    /**
     * Only the caller for Topic_ListActivity.open; the intent that call starts is read back
     * through shadowOf(host).
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void signOut() {
        // Saving a null user returns the app to signed-out;
        // carouselActionsReplayOnResumeAfterLogin also calls this mid-test for the same reason.
        SharedPreference.saveUserInfo(null);
    }

    private Topic_ListActivity openList(String city_id) {
        Topic_ListActivity.open(host, city_id, null, "曼谷");
        Topic_ListActivity list = Robolectric.buildActivity(Topic_ListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Waiting for either condition lets the same helper return for a city with topics and for
        // one whose empty-state layout is shown instead.
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.rv_list)).getAdapter().getItemCount() > 0
                || list.findViewById(R.id.llt_nothing).getVisibility() == View.VISIBLE);
        return list;
    }

    private static void tap(Activity activity, int list, int position) {
        RecyclerView rv = activity.findViewById(list);
        // The holder must exist before its itemView can be clicked, so the wait comes first.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The texts of the carousel's card on screen and the next one. */
    private static String shown(Activity carousel) {
        DiscreteRecyclerView rv = carousel.findViewById(R.id.rv_list);
        // Idling the main looper applies any pending layout from a scroll or data change, so both
        // the current holder and the one after it can be read.
        shadowOf(getMainLooper()).idle();
        // For example, a current card A followed by card B gives "A|B", which is the form the
        // tests compare against.
        return text(rv, rv.getCurrentItem()) + "|" + text(rv, rv.getCurrentItem() + 1);
    }

    private static String text(RecyclerView rv, int position) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_content)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static List<String> ids(Intent intent) {
        List<String> ids = new ArrayList<>();
        // The list screen passes its whole item list as the serializable "topic_list" extra; ids
        // are collected in that list's order.
        for (Topic.Result.Items item : (List<Topic.Result.Items>) intent.getSerializableExtra("topic_list")) {
            ids.add(item.getId());
        }
        return ids;
    }

    /**
     * Returns the controller rather than the activity so tests can pause and resume the carousel
     * to replay deferred actions.
     */
    private ActivityController<Topic_ItemActivity> carousel() {
        Topic_ListActivity list = openList("1");
        tap(list, R.id.rv_list, 2);
        ActivityController<Topic_ItemActivity> c = Robolectric.buildActivity(Topic_ItemActivity.class, shadowOf(list).getNextStartedActivity());
        Topic_ItemActivity item = c.setup().get();
        // The hot-topic list rv_rmht reaching three items marks the carousel as loaded.
        waitFor(() -> ((RecyclerView) item.findViewById(R.id.rv_rmht)).getAdapter().getItemCount() == 3);
        return c;
    }

    @Test
    public void theListOpensTheCarouselAtTheTappedTopic() {
        Topic_ListActivity list = openList("1");
        assertEquals("曼谷话题榜", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) list.findViewById(R.id.tv_weather)).getText().toString().startsWith("更新于："));

        tap(list, R.id.rv_list, 2);
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The intent carries every topic of the list, not only the tapped one, in the order the
        // list shows them.
        assertEquals(Arrays.asList("3", "2", "1", "5", "4"), ids(intent));

        Topic_ItemActivity carousel = Robolectric.buildActivity(Topic_ItemActivity.class, intent).setup().get();
        waitFor(() -> ((RecyclerView) carousel.findViewById(R.id.rv_rmht)).getAdapter().getItemCount() == 3);
        assertEquals("考山路晚上安全吗？|大皇宫早上几点去人最少？", shown(carousel));

        // The all-topics button must start the list screen and finish the carousel.
        carousel.findViewById(R.id.lltQbht).performClick();
        assertEquals(Topic_ListActivity.class.getName(), shadowOf(carousel).getNextStartedActivity().getComponent().getClassName());
        assertTrue(carousel.isFinishing());
    }

    @Test
    public void aCityWithoutTopicsShowsNothing() {
        // City "3" has no topics on the test server, so openList returns once the empty-state
        // layout is visible.
        Topic_ListActivity list = openList("3");
        assertEquals(View.VISIBLE, list.findViewById(R.id.llt_nothing).getVisibility());
    }

    @Test
    public void aTopicIsStartedAfterLoginRefusedWhenEmptyAndReloadsTheList() {
        Topic_ListActivity list = openList("4");
        // Tapped while signed out, the start-topic button shows a toast and opens LoginActivity
        // instead of the dialog.
        list.findViewById(R.id.tvFqht).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        signIn("100001");
        // Signing in alone does not notify the screen; posting the stored user on the
        // de.greenrobot bus is what makes it continue and open the topic dialog.
        de.greenrobot.event.EventBus.getDefault().post(SharedPreference.getUserInfo());

        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty submission only shows a toast and keeps the dialog open.
        dialog.findViewById(R.id.tv_action).performClick();
        assertEquals("话题内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_topic)).setText("芭提雅哪片海滩人少？");
        dialog.findViewById(R.id.tv_action).performClick();
        RecyclerView rv = list.findViewById(R.id.rv_list);
        // City "4" starts empty, so a count of one means the list reloaded with the new topic, and
        // only then should the dialog be gone.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertFalse(dialog.isShowing());
        tap(list, R.id.rv_list, 0);
        assertEquals("芭提雅哪片海滩人少？", text(rv, 0));
    }

    @Test
    public void theCarouselKeepsItsTopicOnReloadAndRotatesToAHotTopic() {
        Topic_ItemActivity item = carousel().get();
        DiscreteRecyclerView rv = item.findViewById(R.id.rv_list);
        // The card at next is the second one shown when the carousel opened.
        int next = rv.getCurrentItem() + 1;
        rv.scrollToPosition(next);
        // Code 20001 is posted on the org.greenrobot bus, unlike the login post in the list test,
        // and triggers a reload of the carousel.
        EventBus.getDefault().post(new MessageEvent(20001));
        // After the reload the same topic is still current but at a different position, which is
        // why the wait watches for the index to move away from next.
        waitFor(() -> rv.getCurrentItem() != next);
        assertEquals("大皇宫早上几点去人最少？|曼谷哪家冬阴功最正宗？", shown(item));

        // Tapping a hot topic rotates the carousel to that topic's card.
        tap(item, R.id.rv_rmht, 2);
        assertEquals("湄南河夜游船选哪一家？|考山路晚上安全吗？", shown(item));
        rv.scrollToPosition(rv.getCurrentItem() + 1);
        // After a manual scroll away, tapping the first hot topic must bring back the same pair of
        // cards.
        tap(item, R.id.rv_rmht, 0);
        assertEquals("湄南河夜游船选哪一家？|考山路晚上安全吗？", shown(item));
    }

    @Test
    public void carouselActionsReplayOnResumeAfterLogin() {
        ActivityController<Topic_ItemActivity> c = carousel();
        Topic_ItemActivity item = c.get();
        // Each of the three actions below, tapped while signed out, is replayed by pause and
        // resume once signed in, with no event posted.
        item.findViewById(R.id.tvWdht).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(item).getNextStartedActivity().getComponent().getClassName());
        signIn("100001");
        c.pause().resume();
        assertEquals(My_Topic_ListActivity.class.getName(), shadowOf(item).getNextStartedActivity().getComponent().getClassName());

        signOut();
        item.findViewById(R.id.tvFqht).performClick();
        signIn("100001");
        c.pause().resume();
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.et_topic).getVisibility());

        signOut();
        DiscreteRecyclerView rv = item.findViewById(R.id.rv_list);
        // The voice reply on a card shows a toast rather than opening LoginActivity, yet it is
        // still replayed on resume.
        rv.findViewHolderForAdapterPosition(rv.getCurrentItem()).itemView.findViewById(R.id.tv_voice_reply).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        signIn("100001");
        c.pause().resume();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogSoundRecording);
        // The recording dialog shows the list title and the topic text joined by a newline.
        assertEquals("曼谷话题榜\n考山路晚上安全吗？", ((TextView) dialog.findViewById(R.id.tv_topic)).getText().toString());
    }

    @Test
    public void aRecordedVoiceReplyIsSentAndTheCarouselReloads() {
        // Signed in first, so the voice reply opens the recording dialog directly.
        signIn("100001");
        Topic_ItemActivity item = carousel().get();
        DiscreteRecyclerView rv = item.findViewById(R.id.rv_list);
        View card = rv.findViewHolderForAdapterPosition(rv.getCurrentItem()).itemView;
        card.findViewById(R.id.tv_voice_reply).performClick();
        Dialog recording = ShadowDialog.getLatestDialog();
        recording.findViewById(R.id.tv_action).performClick();
        // The first tap starts recording and the second stops it; 2500 ms of main-looper time
        // passes between them.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
        recording.findViewById(R.id.tv_action).performClick();

        Dialog red = ShadowDialog.getLatestDialog();
        assertTrue(red instanceof DialogSoundRed);
        // Those 2500 ms of recording yield a label of 3 seconds.
        assertEquals("发送 3″ 语音", ((TextView) red.findViewById(R.id.tv_action)).getText().toString());
        red.findViewById(R.id.tv_action).performClick();
        waitFor(() -> !red.isShowing());
        // Exactly one reply row must reach the server for topic "3", user 100001, with duration 3.
        assertEquals(1, server.where("topic_replies", "topic_id", "3", "uid", "100001", "duration", 3).size());
        // The reload is done once the current card is still the same topic and its reply count
        // shows one reply.
        waitFor(() -> text(rv, rv.getCurrentItem()).equals("考山路晚上安全吗？")
                && ((TextView) rv.findViewHolderForAdapterPosition(rv.getCurrentItem()).itemView.findViewById(R.id.tv_reply_num)).getText().toString().equals("1条回复"));
    }
}
