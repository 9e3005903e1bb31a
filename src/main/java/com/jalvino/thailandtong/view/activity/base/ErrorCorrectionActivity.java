package com.jalvino.thailandtong.view.activity.base;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * Reporting an error in a place's content; also holds the app's guard against double taps.
 */
public class ErrorCorrectionActivity extends BaseActivity {
    private static long lastClickTime;

    /** True for a tap less than a second after the last one that was let through. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
