/*
 * Opens the vote screen, passing the given from string as the extra named "from".
 */
package com.jalvino.thailandtong.view.activity.user;

import android.app.Activity;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * The vote screen.
 */
public class DiggActivity extends BaseActivity {
    public static void open(Activity activity, String from) {
        open(activity, DiggActivity.class, "from", from);
    }
}
