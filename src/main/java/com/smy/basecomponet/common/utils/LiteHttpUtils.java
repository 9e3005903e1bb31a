package com.smy.basecomponet.common.utils;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.request.JsonAbsRequest;

/**
 * The one lite-http client that every manager sends its requests through.
 */
public class LiteHttpUtils {
    private static LiteHttpUtils instance;
    private final LiteHttp liteHttp = new LiteHttp();

    public static synchronized LiteHttpUtils getInstance() {
        if (instance == null) {
            instance = new LiteHttpUtils();
        }
        return instance;
    }

    public <T> void executeAsync(JsonAbsRequest<T> request) {
        liteHttp.executeAsync(request);
    }
}
