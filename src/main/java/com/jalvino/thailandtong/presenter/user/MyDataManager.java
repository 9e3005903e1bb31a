package com.jalvino.thailandtong.presenter.user;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.litesuits.http.request.JsonAbsRequest;
import com.smy.basecomponet.common.config.APIURL;
import com.smy.basecomponet.common.utils.LiteHttpUtils;
import com.smy.basecomponet.common.utils.NetUtils;
import com.smy.basecomponet.common.utils.data.SharedPreference;
import com.smy.basecomponet.umeng.BaseResponseBean;

/**
 * The signed-in user's data kept by the server, such as whether a place has been paid for. A copy
 * of what the user owns is cached (as the server's JSON) under MY_DATA.
 */
public class MyDataManager {
    public static final String MY_DATA = "my_data";
    private final Activity activity;
    private HasPayListener hasPayListener;

    public MyDataManager(Activity activity) {
        this.activity = activity;
    }

    public interface HasPayListener {
        void onSuccess(Boolean hasPay);
    }

    public void setHasPayListener(HasPayListener hasPayListener) {
        this.hasPayListener = hasPayListener;
    }

    /** Offline, or when the server cannot say, the place counts as unpaid. */
    public void checkHasPayScenic(String scenicId) {
        if (!NetUtils.isConnected()) {
            hasPayListener.onSuccess(false);
            return;
        }
        LiteHttpUtils.send(new JsonAbsRequest<HasPayResponse>(APIURL.URL_HAS_PAY(), LiteHttpUtils.tokenParam("scenic_id", scenicId)) {
        }, answer -> hasPayListener.onSuccess(answer.result.has_pay == 1), answer -> hasPayListener.onSuccess(false));
    }

    public void clearMyDataCache() {
        SharedPreference.saveObject(activity, null, MY_DATA);
    }

    public void loadNetAsync() {
        LiteHttpUtils.send(new JsonAbsRequest<MyData>(APIURL.URL_MY_DATA(), LiteHttpUtils.tokenParam()) {
        }, answer -> SharedPreference.saveObject(activity, String.valueOf(answer.result), MY_DATA), answer -> {
        });
    }

    static class MyData extends BaseResponseBean {
        JsonObject result;
    }

    static class HasPayResponse extends BaseResponseBean {
        Result result;

        static class Result {
            int has_pay;
        }
    }
}
