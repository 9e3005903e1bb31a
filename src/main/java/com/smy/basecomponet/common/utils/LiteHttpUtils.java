package com.smy.basecomponet.common.utils;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.smy.basecomponet.common.presenter.EncryptionManager;
import com.smy.basecomponet.umeng.BaseResponseBean;

import java.util.HashMap;
import java.util.Map;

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

    /** A request's fields from name/value pairs, with the signed-in user's access_token. */
    public static Map<String, Object> tokenParam(Object... namesAndValues) {
        Map<String, Object> param = new HashMap<>();
        param.put("access_token", EncryptionManager.getAccessToken());
        for (int i = 0; i < namesAndValues.length; i += 2) {
            param.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return param;
    }

    public interface Answer<T> {
        void on(T answer);
    }

    /**
     * Sends the request: an answer with errorCode "1" goes to onOk, any other answer to onFail
     * (null when the server could not be reached).
     */
    public static <T extends BaseResponseBean> void send(JsonAbsRequest<T> request, final Answer<T> onOk, final Answer<T> onFail) {
        getInstance().executeAsync(request.setHttpListener(new HttpListener<T>() {
            @Override
            public void onSuccess(T answer, Response<T> response) {
                if (answer != null && "1".equals(answer.getErrorCode())) {
                    onOk.on(answer);
                } else {
                    onFail.on(answer);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<T> response) {
                onFail.on(null);
            }
        }));
    }
}
