package com.jalvino.thailandtong.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.smy.basecomponet.common.view.activity.BaseActivityEx;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * A fragment whose views come as a binding V made from the layout that initContentView names.
 * initView runs once the views exist; its @Subscribe methods are registered on org.greenrobot
 * EventBus while it lives.
 */
public abstract class BaseFragmentEx<V> extends Fragment {
    protected Activity mActivity;
    protected V binding;

    public abstract int initContentView();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        View root = inflater.inflate(initContentView(), container, false);
        binding = BaseActivityEx.bind(getClass(), root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException noSubscribers) {
            // nothing to receive
        }
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (de.greenrobot.event.EventBus.getDefault().isRegistered(this)) {
            de.greenrobot.event.EventBus.getDefault().unregister(this);
        }
    }
}
