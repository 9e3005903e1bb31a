package com.smy.basecomponet.common.base;

import android.app.Activity;
import android.widget.Toast;

/**
 * Leaving the app takes a second back press within two seconds.
 */
public class AppUtil {
    private static long lastBackPress;

    public static boolean canExit(Activity activity) {
        long now = System.currentTimeMillis();
        if (now - lastBackPress < 2000) {
            lastBackPress = 0;
            return true;
        }
        lastBackPress = now;
        Toast.makeText(activity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        return false;
    }
}
