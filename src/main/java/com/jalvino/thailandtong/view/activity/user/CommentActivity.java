/*
 * Opens the user's comment screen, passing the from and type strings as the extras "from" and
 * "type".
 */
package com.jalvino.thailandtong.view.activity.user;

import android.app.Activity;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * The user's comments.
 */
public class CommentActivity extends BaseActivity {
    public static void open(Activity activity, String from, String type) {
        open(activity, CommentActivity.class, "from", from, "type", type);
    }
}
