package com.smy.basecomponet.common.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.smy.basecomponet.audioPlayer.audio.AudioEvent;
import com.smy.basecomponet.common.eventbean.OrderEvent;
import com.smy.basecomponet.common.view.base.BaseApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

/**
 * Every screen's base: it registers the screen's onEvent and onEventMainThread handlers on
 * EventBus while the screen lives, and keeps it in BaseApplication.activityList.
 */
public class BaseActivity extends AppCompatActivity {
    /** Parts of the screen that follow the player's AudioEvents, a login or a paid order. */
    public List<EventBusListener> eventBusListener = new ArrayList<>();
    public LoginListener listenerLoginAccountInfo;
    public OrderListener listenerOrderEvent;

    public interface EventBusListener {
        void onEvent(AudioEvent event);
    }

    public interface LoginListener {
        void onEvent();
    }

    public interface OrderListener {
        void onEvent(OrderEvent event);
    }

    /** Starts clazz with the extras given as name, value pairs. */
    public static void open(Activity activity, Class<?> clazz, Object... extras) {
        Intent intent = new Intent(activity, clazz);
        for (int i = 0; i < extras.length; i += 2) {
            Object v = extras[i + 1];
            String k = (String) extras[i];
            if (v instanceof Integer) {
                intent.putExtra(k, (int) v);
            } else if (v instanceof Boolean) {
                intent.putExtra(k, (boolean) v);
            } else if (v instanceof String) {
                intent.putExtra(k, (String) v);
            } else {
                intent.putExtra(k, (Serializable) v);
            }
        }
        activity.startActivity(intent);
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
