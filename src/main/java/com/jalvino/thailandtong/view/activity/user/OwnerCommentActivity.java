/*
 * Screen for writing a comment with photos about a place, started through its static open.
 */
package com.jalvino.thailandtong.view.activity.user;

import android.app.Activity;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * Writing a comment with photos about a place.
 */
public class OwnerCommentActivity extends BaseActivity {

    /**
     * Starts this screen, passing the keys id, name, pic_url, from and type, each followed by its
     * value.
     */
    public static void open(Activity activity, String id, String name, String pic_url, String from, String type) {
        open(activity, OwnerCommentActivity.class, "id", id, "name", name, "pic_url", pic_url, "from", from, "type", type);
    }
}
