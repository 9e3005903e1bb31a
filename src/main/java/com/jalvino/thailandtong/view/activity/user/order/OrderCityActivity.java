/*
 * Screen listing the cities of a package order, started through its static open.
 */
package com.jalvino.thailandtong.view.activity.user.order;

import android.app.Activity;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * The cities of a package order.
 */
public class OrderCityActivity extends BaseActivity {

    /**
     * The order id goes under the key order_id and the city title under title.
     */
    public static void open(Activity activity, String orderId, String cityTitle) {
        open(activity, OrderCityActivity.class, "order_id", orderId, "title", cityTitle);
    }
}
