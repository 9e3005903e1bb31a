/*
 * Opens a course album screen, passing the album id under the extra name "album_id".
 */
package com.jalvino.thailandtong.view.activity.course;

import android.app.Activity;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * A course album.
 */
public class CourseDetailActivity extends BaseActivity {
    public static void open(Activity activity, String albumId) {
        open(activity, CourseDetailActivity.class, "album_id", albumId);
    }
}
