package com.jalvino.thailandtong.view.activity.museum;

import android.app.Activity;
import android.content.Intent;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * An exhibition of a museum.
 */
public class ShowActivity extends BaseActivity {

    public static void open(Activity activity, int id) {
        activity.startActivity(new Intent(activity, ShowActivity.class).putExtra("id", id));
    }
}
