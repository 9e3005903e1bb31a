/*
 * Opens a museum's voice guide with its id and the isPay flag as the extras "id" and "isPay".
 */
package com.jalvino.thailandtong.view.activity.museum;

import android.app.Activity;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * A museum's voice guide.
 */
public class MuseumDetailActivity extends BaseActivity {

    public static void open(Activity activity, String id, boolean isPay) {
        open(activity, MuseumDetailActivity.class, "id", id, "isPay", isPay);
    }
}
