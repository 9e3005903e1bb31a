/*
 * Looks up a string resource through the application context.
 */
package com.smy.basecomponet.common.utils;

import com.smy.basecomponet.common.view.base.BaseApplication;

public class StringUtils {
    public static String getString(int resId) {
        return BaseApplication.getContext().getString(resId);
    }
}
