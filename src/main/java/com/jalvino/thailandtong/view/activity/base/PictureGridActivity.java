/*
 * Opens the media grid of a place, passing its id, the picture and video lists as Serializable
 * extras, and the int from.
 */
package com.jalvino.thailandtong.view.activity.base;

import android.app.Activity;
import java.io.Serializable;
import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * The grid of a place's pictures and videos.
 */
public class PictureGridActivity extends BaseActivity {

    public static void open(Activity activity, String id, Serializable pics, Serializable vods, int from) {
        open(activity, PictureGridActivity.class, "id", id, "pics", pics, "vods", vods, "from", from);
    }
}
