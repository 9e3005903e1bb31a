package com.smy.basecomponet.collect;

/**
 * Hears how a request goes: T is its answer, E what an error or a cancel carries.
 */
public interface BaseListener<T, E> {
    void onStart();

    void onCancel(E cancel);

    void onError(E error);

    void onSuccess(T response);
}
