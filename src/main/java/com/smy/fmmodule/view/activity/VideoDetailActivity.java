/*
 * Opens the FM video screen through BaseActivity.open, passing the video's id under the key
 * video_id.
 */
package com.smy.fmmodule.view.activity;

import android.app.Activity;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * An FM video.
 */
public class VideoDetailActivity extends BaseActivity {
    public static void open(Activity activity, int videoId) {
        open(activity, VideoDetailActivity.class, "video_id", videoId);
    }
}
