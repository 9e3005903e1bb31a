package com.jalvino.thailandtong.view.activity.museum;

import android.app.Activity;
import android.content.Intent;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * A museum's articles.
 */
public class BowenActivity extends BaseActivity {

    public static void open(Activity activity, String id, int type) {
        activity.startActivity(new Intent(activity, BowenActivity.class).putExtra("id", id).putExtra("type", type));
    }
}
