/*
 * Opens the survey form with the survey type and an app id as the extras "type" and "app_id".
 */
package com.jalvino.thailandtong.view.activity.user;

import android.app.Activity;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * The feedback survey form.
 */
public class FeedbackActivity extends BaseActivity {
    public static void open(Activity activity, int type, int appId) {
        open(activity, FeedbackActivity.class, "type", type, "app_id", appId);
    }
}
