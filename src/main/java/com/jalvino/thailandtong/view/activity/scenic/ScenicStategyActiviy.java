/*
 * Opens a country's travel strategy, passing its int id, an int type, the name and a picture url
 * as extras.
 */
package com.jalvino.thailandtong.view.activity.scenic;

import android.app.Activity;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * The travel strategy of a country.
 */
public class ScenicStategyActiviy extends BaseActivity {

    public static void open(Activity activity, int id, int type, String name, String pic_url) {
        open(activity, ScenicStategyActiviy.class, "id", id, "type", type, "name", name, "pic_url", pic_url);
    }
}
