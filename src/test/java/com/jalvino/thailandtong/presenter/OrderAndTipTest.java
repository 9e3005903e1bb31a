/*
 * Checks two presenters against the local BackendServer: StrategyListManager for a country's tips,
 * and OrderManager for orders, order cities and the screen an order opens. Each call hands its
 * parsed answer to a listener that appends it to a list, and waitFor spins the main looper until
 * the answer is in. Offline cases call goOffline first and expect the answer, null or cached,
 * before the method returns.
 */
package com.jalvino.thailandtong.presenter;

import android.app.Activity;
import android.content.Intent;

import com.jalvino.thailandtong.BackendTest;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.ActivityListResponse;
import com.jalvino.thailandtong.model.bean.response.OrderCityBean;
import com.jalvino.thailandtong.model.bean.response.OrderListBean;
import com.jalvino.thailandtong.presenter.scenic.StrategyListManager;
import com.jalvino.thailandtong.presenter.user.order.OrderManager;
import com.jalvino.thailandtong.view.activity.base.SpotDetailActivity;
import com.jalvino.thailandtong.view.activity.museum.MuseumDetailActivity;
import com.jalvino.thailandtong.view.activity.scenic.ScenicStategyActiviy;
import com.jalvino.thailandtong.view.activity.scenic.scenicdetails.ScenicDetailActivity;
import com.jalvino.thailandtong.view.activity.user.order.OrderCityActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderAndTipTest extends BackendTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own bare Activity, used as
     * the context and as the starter whose intents assertOpens reads.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void tipsOfTheCityAndItemArriveParsed() {
        List<ActivityListResponse> answers = new ArrayList<>();
        StrategyListManager manager = new StrategyListManager(activity);
        manager.setIStrategyList(answers::add);
        manager.getStrategyList(66, 1, 5, "");
        waitFor(() -> !answers.isEmpty());
        // The backend's data gives two tip items for this query, and the first has the title
        // checked here.
        assertEquals(2, answers.get(0).getResult().getItems().size());
        assertEquals("大皇宫着装要求", answers.get(0).getResult().getItems().get(0).getTitle());
    }

    @Test
    public void offlineTipsToastAndHandNull() {
        // There is no waitFor here: offline, the manager must answer at once with null and show
        // the network_unusable toast, so exactly one answer is in the list right after the call.
        goOffline();
        List<ActivityListResponse> answers = new ArrayList<>();
        StrategyListManager manager = new StrategyListManager(activity);
        manager.setIStrategyList(answers::add);
        manager.getStrategyList(66, 1, 5, "");
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
        assertEquals(activity.getString(R.string.network_unusable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ordersOfTheSignedInAccountByType() {
        // Orders belong to the signed-in account, so signIn comes first; for user 100001 type 3
        // holds one order, A1001.
        signIn("100001");
        List<OrderListBean> answers = new ArrayList<>();
        OrderManager manager = new OrderManager(activity);
        manager.setListener(answers::add);
        manager.getOrder("3");
        waitFor(() -> !answers.isEmpty());
        assertEquals(1, answers.get(0).getResult().getItems().size());
        assertEquals("A1001", answers.get(0).getResult().getItems().get(0).getOrder_id());
    }

    @Test
    public void orderCityPagesAsAskedAndCachedForOffline() {
        List<OrderCityBean> answers = new ArrayList<>();
        OrderManager manager = new OrderManager(activity);
        manager.setOrderCityListener(answers::add);
        manager.getOrderCity(1, "A1001", "3", "0");
        // Page 1 is waited for alone, so answers stay in the order they were asked for: index 0 is
        // page 1, and indexes 1 and 2 are the two page 2 answers.
        waitFor(() -> answers.size() == 1);
        assertEquals("曼谷", answers.get(0).getResult().getItems().get(0).getName());
        // page 2 asked for twice, as a retry does, is page 2 both times
        manager.getOrderCity(2, "A1001", "3", "0");
        manager.getOrderCity(2, "A1001", "3", "0");
        waitFor(() -> answers.size() == 3);
        assertEquals(2, answers.get(2).getResult().getPage());
        assertEquals("芭提雅", answers.get(2).getResult().getItems().get(0).getName());

        // Once offline, page 2 of the same query comes back from the cache at once as index 3,
        // while page 1 with last argument "1", never fetched online, gives null at index 4.
        goOffline();
        manager.getOrderCity(2, "A1001", "3", "0");
        assertEquals(2, answers.get(3).getResult().getPage());
        manager.getOrderCity(1, "A1001", "3", "1");
        assertNull(answers.get(4));
    }

    @Test
    public void ordersOpenTheirScreenByType() {
        // Type "3" or "package" opens OrderCityActivity, and "2" or "country" opens
        // ScenicStategyActiviy. Type "1" with isScenic "1" opens ScenicDetailActivity at level 2
        // and SpotDetailActivity at level 3; at level 3 isScenic "0" with isCity "1" opens
        // MuseumDetailActivity, and isScenic null opens ScenicDetailActivity.
        assertOpens(OrderCityActivity.class, "3", null, null, 1);
        assertOpens(OrderCityActivity.class, "package", null, null, 1);
        assertOpens(ScenicStategyActiviy.class, "2", null, null, 1);
        assertOpens(ScenicStategyActiviy.class, "country", null, null, 1);
        assertOpens(ScenicDetailActivity.class, "1", "1", null, 2);
        assertOpens(SpotDetailActivity.class, "1", "1", null, 3);
        assertOpens(MuseumDetailActivity.class, "1", "0", "1", 3);
        assertOpens(ScenicDetailActivity.class, "1", null, null, 3);

        // An order opened from a ScenicDetailActivity is expected to finish that screen, while the
        // bare activity used by the other cases stays open.
        Activity detail = Robolectric.buildActivity(ScenicDetailActivity.class).setup().get();
        OrderManager.openByOrderType(detail, "1", "A1003", 0, 808, null, "0", 3, "");
        assertTrue(detail.isFinishing());
        assertFalse(activity.isFinishing());
    }

    /**
     * Order id A1001, 12, 807 and the city name are the same for every case; only type, isCity,
     * isScenic and level vary. The first intent started since the last read is taken and used up.
     */
    private void assertOpens(Class<?> screen, String type, String isScenic, String isCity, int level) {
        OrderManager.openByOrderType(activity, type, "A1001", 12, 807, isCity, isScenic, level, "曼谷");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }
}
