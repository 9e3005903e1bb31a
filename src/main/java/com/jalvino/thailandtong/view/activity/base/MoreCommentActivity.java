package com.jalvino.thailandtong.view.activity.base;

import android.app.Activity;
import android.content.Intent;
import java.io.Serializable;
import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * All comments of a museum or a destination.
 */
public class MoreCommentActivity extends BaseActivity {

    public static void open(Activity activity, String id, String name, String pic_url, String from, Serializable pics, Serializable vods) {
        activity.startActivity(intent(activity, id, name, pic_url, from, pics, vods));
    }

    public static void open(Activity activity, String id, String name, String pic_url, String from, Serializable commentImg, Serializable pics, Serializable vods) {
        activity.startActivity(intent(activity, id, name, pic_url, from, pics, vods).putExtra("commentImg", commentImg));
    }

    private static Intent intent(Activity activity, String id, String name, String pic_url, String from, Serializable pics, Serializable vods) {
        return new Intent(activity, MoreCommentActivity.class).putExtra("id", id).putExtra("name", name)
                .putExtra("pic_url", pic_url).putExtra("from", from).putExtra("pics", pics).putExtra("vods", vods);
    }
}
