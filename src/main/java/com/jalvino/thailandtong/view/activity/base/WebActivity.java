package com.jalvino.thailandtong.view.activity.base;

import android.app.Activity;
import android.content.Intent;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * A web page in the app.
 */
public class WebActivity extends BaseActivity {

    public static final int OPENTYPE_STRATEGY = 2;

    public static void open(Activity activity, String title, String url, int type) {
        activity.startActivity(new Intent(activity, WebActivity.class).putExtra("title", title)
                .putExtra("url", url).putExtra("type", type));
    }
}
