/*
 * Opens a museum's article list, passing the museum id and an int type as extras.
 */
package com.jalvino.thailandtong.view.activity.museum;

import android.app.Activity;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * A museum's articles.
 */
public class BowenActivity extends BaseActivity {

    public static void open(Activity activity, String id, int type) {
        open(activity, BowenActivity.class, "id", id, "type", type);
    }
}
