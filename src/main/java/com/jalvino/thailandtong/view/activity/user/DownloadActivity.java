/*
 * Opens the downloaded packages screen, passing an int type under the extra name "type".
 */
package com.jalvino.thailandtong.view.activity.user;

import android.app.Activity;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * The downloaded packages.
 */
public class DownloadActivity extends BaseActivity {
    public static void open(Activity activity, int type) {
        open(activity, DownloadActivity.class, "type", type);
    }
}
