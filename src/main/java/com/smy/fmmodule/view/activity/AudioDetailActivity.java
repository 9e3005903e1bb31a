/*
 * Opens the FM audio player for one audio within its album through BaseActivity.open, passing
 * audio_id, album_id, action and play_list as extras; the two constants are values for action and
 * play_list.
 */
package com.smy.fmmodule.view.activity;

import android.app.Activity;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * The FM player of an audio in its album.
 */
public class AudioDetailActivity extends BaseActivity {
    public static final int ACTION_START = 1;
    public static final int PLAY_LIST_ONLINE = 1;

    public static void open(Activity activity, int audioId, int albumId, int action, int playList) {
        open(activity, AudioDetailActivity.class, "audio_id", audioId, "album_id", albumId, "action", action, "play_list", playList);
    }
}
