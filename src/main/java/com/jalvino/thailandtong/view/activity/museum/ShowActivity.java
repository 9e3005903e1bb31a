/*
 * Opens one exhibition, passing its numeric id as an int extra named "id", not as a string.
 */
package com.jalvino.thailandtong.view.activity.museum;

import android.app.Activity;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * An exhibition of a museum.
 */
public class ShowActivity extends BaseActivity {

    public static void open(Activity activity, int id) {
        open(activity, ShowActivity.class, "id", id);
    }
}
