package com.smy.basecomponet.common.view.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application {
    /** Which branded build this is; each vest opens its own first screen (Jumpmanagement). */
    public static int APP_VEST = 0;
    /** The app-store build that asks a logged-out user to sign in at start. */
    public static boolean isYYB = false;
    public static List<Activity> activityList = new ArrayList<>();
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
