package com.jalvino.thailandtong.view.activity.base;

import android.app.Activity;
import android.content.Intent;
import java.io.Serializable;
import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * The grid of a place's pictures and videos.
 */
public class PictureGridActivity extends BaseActivity {

    public static void open(Activity activity, String id, Serializable pics, Serializable vods, int from) {
        activity.startActivity(new Intent(activity, PictureGridActivity.class).putExtra("id", id)
                .putExtra("pics", pics).putExtra("vods", vods).putExtra("from", from));
    }
}
