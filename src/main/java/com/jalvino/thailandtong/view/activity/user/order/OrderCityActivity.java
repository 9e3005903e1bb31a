package com.jalvino.thailandtong.view.activity.user.order;

import android.app.Activity;
import android.content.Intent;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * The cities of a package order.
 */
public class OrderCityActivity extends BaseActivity {

    public static void open(Activity activity, String orderId, String cityTitle) {
        activity.startActivity(new Intent(activity, OrderCityActivity.class).putExtra("order_id", orderId).putExtra("title", cityTitle));
    }
}
