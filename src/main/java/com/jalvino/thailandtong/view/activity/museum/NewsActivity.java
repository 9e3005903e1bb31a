/*
 * Opens a museum's exhibition list, passing the id and an int type as the extras "id" and "type".
 */
package com.jalvino.thailandtong.view.activity.museum;

import android.app.Activity;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * A museum's exhibitions.
 */
public class NewsActivity extends BaseActivity {

    public static void open(Activity activity, String id, int type) {
        open(activity, NewsActivity.class, "id", id, "type", type);
    }
}
