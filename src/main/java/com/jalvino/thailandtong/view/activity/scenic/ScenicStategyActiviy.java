package com.jalvino.thailandtong.view.activity.scenic;

import android.app.Activity;
import android.content.Intent;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * The travel strategy of a country.
 */
public class ScenicStategyActiviy extends BaseActivity {

    public static void open(Activity activity, int id, int type, String name, String pic_url) {
        activity.startActivity(new Intent(activity, ScenicStategyActiviy.class).putExtra("id", id).putExtra("type", type)
                .putExtra("name", name).putExtra("pic_url", pic_url));
    }
}
