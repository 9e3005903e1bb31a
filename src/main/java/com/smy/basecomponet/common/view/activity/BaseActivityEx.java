package com.smy.basecomponet.common.view.activity;

import android.os.Bundle;

import java.lang.reflect.ParameterizedType;

/**
 * A screen whose views come as a binding V made from the layout that initContentView names.
 * Its @Subscribe methods are registered on org.greenrobot EventBus as well.
 */
public abstract class BaseActivityEx<V> extends BaseActivity {
    protected V binding;

    public abstract int initContentView(Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initContentView(savedInstanceState));
        binding = bind(getClass(), findViewById(android.R.id.content));
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /** Makes the binding named by the type argument of the screen's base class from its root view. */
    @SuppressWarnings("unchecked")
    public static <V> V bind(Class<?> owner, android.view.View root) {
        while (!(owner.getGenericSuperclass() instanceof ParameterizedType)) {
            owner = owner.getSuperclass();
        }
        try {
            Class<?> type = (Class<?>) ((ParameterizedType) owner.getGenericSuperclass()).getActualTypeArguments()[0];
            return (V) type.getConstructor(android.view.View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
