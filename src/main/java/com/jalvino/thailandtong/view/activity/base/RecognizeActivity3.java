package com.jalvino.thailandtong.view.activity.base;

import android.app.Activity;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * Picture recognition, second form; the opening ActivityEvent's params go in as extras.
 */
public class RecognizeActivity3 extends BaseActivity {
    public static void open(Activity activity, String param1, String param2, String param3, String param4, int param5, String param6) {
        open(activity, RecognizeActivity3.class, "param1", param1, "param2", param2, "param3", param3, "param4", param4, "param5", param5, "param6", param6);
    }
}
