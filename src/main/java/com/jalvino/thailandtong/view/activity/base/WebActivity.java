/*
 * Opens an in-app web page with a title, a url and an int type; OPENTYPE_STRATEGY, which is 2, is
 * one such type.
 */
package com.jalvino.thailandtong.view.activity.base;

import android.app.Activity;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * A web page in the app.
 */
public class WebActivity extends BaseActivity {

    public static final int OPENTYPE_STRATEGY = 2;

    public static void open(Activity activity, String title, String url, int type) {
        open(activity, WebActivity.class, "title", title, "url", url, "type", type);
    }
}
