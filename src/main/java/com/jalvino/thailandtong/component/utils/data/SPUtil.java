/*
 * Keeps two values in the app's private "userInformation" preferences: a start count that callers
 * read, change and save back, and the package's current version code. Each method opens the same
 * file through sp, and writes use commit, so the value is stored before the method returns.
 */
package com.jalvino.thailandtong.component.utils.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

/**
 * How often the app was started, and the version code it last started as.
 */
public class SPUtil {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("userInformation", Context.MODE_PRIVATE);
    }

    public static int getUserInformationStartCount(Context context) {
        // Gives 0 until a count has been saved, so the first start reads 0.
        return sp(context).getInt("start_count", 0);
    }

    public static void saveUserInformationStartCount(Context context, int count) {
        sp(context).edit().putInt("start_count", count).commit();
    }

    public static void saveAppInformationVersionCode(Context context) {
        try {
            // Reads the installed package's own code. If that lookup throws, the trace is printed
            // and nothing is stored.
            int code = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            sp(context).edit().putInt("version_code", code).commit();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
