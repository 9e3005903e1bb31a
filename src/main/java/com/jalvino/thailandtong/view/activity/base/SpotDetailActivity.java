package com.jalvino.thailandtong.view.activity.base;

import android.app.Activity;
import android.content.Intent;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * The detail of a scenic spot.
 */
public class SpotDetailActivity extends BaseActivity {

    public static void open(Activity activity, String id, boolean isPay) {
        activity.startActivity(new Intent(activity, SpotDetailActivity.class).putExtra("id", id).putExtra("isPay", isPay));
    }
}
