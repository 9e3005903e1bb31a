/*
 * Opens the FM album screen through BaseActivity.open, passing the album's id under the key
 * album_id.
 */
package com.smy.fmmodule.view.activity;

import android.app.Activity;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * An FM album.
 */
public class AlbumDetailActivity extends BaseActivity {
    public static void open(Activity activity, int albumId) {
        open(activity, AlbumDetailActivity.class, "album_id", albumId);
    }
}
