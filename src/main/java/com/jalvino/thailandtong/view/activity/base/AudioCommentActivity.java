/*
 * Opens the comment screen of an audio, passing its id and type as the extras "id" and "type".
 */
package com.jalvino.thailandtong.view.activity.base;

import android.app.Activity;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * The comments of an audio.
 */
public class AudioCommentActivity extends BaseActivity {
    public static void open(Activity activity, String id, String type) {
        open(activity, AudioCommentActivity.class, "id", id, "type", type);
    }
}
