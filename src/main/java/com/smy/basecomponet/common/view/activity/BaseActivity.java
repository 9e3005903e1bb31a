package com.smy.basecomponet.common.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.smy.basecomponet.common.view.base.BaseApplication;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

/**
 * Every screen's base: it registers the screen's onEvent and onEventMainThread handlers on
 * EventBus while the screen lives, and keeps it in BaseApplication.activityList.
 */
public class BaseActivity extends AppCompatActivity {

    public static void open(Activity activity, Class<?> clazz) {
        activity.startActivity(new Intent(activity, clazz));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.activityList.add(this);
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException noHandlers) {
            // a screen without onEvent handlers has nothing to receive
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.activityList.remove(this);
        EventBus.getDefault().unregister(this);
    }
}
