/*
 * Opens a guide's home page, passing the given user id under the extra name "user_id".
 */
package com.jalvino.thailandtong.view.activity.base;

import android.app.Activity;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * A guide's home page.
 */
public class GuiderHomePageActivity extends BaseActivity {
    public static void open(Activity activity, String userId) {
        open(activity, GuiderHomePageActivity.class, "user_id", userId);
    }
}
