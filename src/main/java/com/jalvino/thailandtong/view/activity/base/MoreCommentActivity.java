/*
 * Opens the full comment list, passing the item's id, name, picture url, origin and media lists as
 * named extras.
 */
package com.jalvino.thailandtong.view.activity.base;

import android.app.Activity;
import java.io.Serializable;
import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * All comments of a museum or a destination.
 */
public class MoreCommentActivity extends BaseActivity {

    public static void open(Activity activity, String id, String name, String pic_url, String from, Serializable pics, Serializable vods) {
        open(activity, MoreCommentActivity.class, "id", id, "name", name, "pic_url", pic_url, "from", from, "pics", pics, "vods", vods);
    }

    /**
     * Same as the first open but also passes commentImg; the first form sends no commentImg extra
     * at all.
     */
    public static void open(Activity activity, String id, String name, String pic_url, String from, Serializable commentImg, Serializable pics, Serializable vods) {
        open(activity, MoreCommentActivity.class, "id", id, "name", name, "pic_url", pic_url, "from", from, "pics", pics, "vods", vods, "commentImg", commentImg);
    }
}
