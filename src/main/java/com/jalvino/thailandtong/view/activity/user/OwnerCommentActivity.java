package com.jalvino.thailandtong.view.activity.user;

import android.app.Activity;
import android.content.Intent;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * Writing a comment with photos about a place.
 */
public class OwnerCommentActivity extends BaseActivity {

    public static void open(Activity activity, String id, String name, String pic_url, String from, String type) {
        activity.startActivity(new Intent(activity, OwnerCommentActivity.class).putExtra("id", id).putExtra("name", name)
                .putExtra("pic_url", pic_url).putExtra("from", from).putExtra("type", type));
    }
}
