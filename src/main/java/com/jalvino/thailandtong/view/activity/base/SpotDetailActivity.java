/*
 * Opens the spot detail screen with the given id and the isPay flag as the extras "id" and
 * "isPay".
 */
package com.jalvino.thailandtong.view.activity.base;

import android.app.Activity;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * The detail of a scenic spot.
 */
public class SpotDetailActivity extends BaseActivity {

    public static void open(Activity activity, String id, boolean isPay) {
        open(activity, SpotDetailActivity.class, "id", id, "isPay", isPay);
    }
}
