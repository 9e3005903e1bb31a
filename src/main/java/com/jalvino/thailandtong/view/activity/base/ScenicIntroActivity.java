package com.jalvino.thailandtong.view.activity.base;

import android.app.Activity;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * The home page of a scenic area.
 */
public class ScenicIntroActivity extends BaseActivity {
    public static void open(Activity activity, String id) {
        open(activity, ScenicIntroActivity.class, "id", id);
    }
}
