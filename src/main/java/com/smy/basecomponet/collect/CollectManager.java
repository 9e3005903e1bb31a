/*
 * Adds a place to the favourites or removes it through the shared lite-http client, with the
 * signed-in user's token. Both calls build the same request and differ only in URL and listener.
 * The listener's onStart runs at once; onSuccess or onError follows when the server answers.
 */
package com.smy.basecomponet.collect;

import android.app.Activity;

import com.litesuits.http.request.JsonAbsRequest;
import com.smy.basecomponet.common.config.APIURL;
import com.smy.basecomponet.common.utils.LiteHttpUtils;
import com.smy.basecomponet.umeng.BaseResponseBean;

/**
 * Adds a place to the signed-in user's favourites or takes it out; type says what the id is (14 a
 * museum). Set both listeners first.
 */
public class CollectManager {
    /**
     * Stays null until its setter is called, and send calls it without a check.
     */
    private BaseListener<BaseResponseBean, String> addListener;
    private BaseListener<BaseResponseBean, String> cancelListener;

    public CollectManager(Activity activity) {
    }

    public void setAddListener(BaseListener<BaseResponseBean, String> addListener) {
        this.addListener = addListener;
    }

    public void setCancelListener(BaseListener<BaseResponseBean, String> cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void addCollect(int id, int type) {
        send(APIURL.URL_COLLECT_ADD(), id, type, addListener);
    }

    public void cancelCollect(int id, int type) {
        send(APIURL.URL_COLLECT_CANCEL(), id, type, cancelListener);
    }

    private void send(String url, int id, int type, final BaseListener<BaseResponseBean, String> listener) {
        // Runs on the caller's thread before the request is queued, so a listener can show
        // progress first.
        listener.onStart();
        // Only an answer whose errorCode is "1" reaches onSuccess; an unreachable server gives
        // onError the text "", and any other answer gives its errorMsg.
        LiteHttpUtils.send(new JsonAbsRequest<BaseResponseBean>(url, LiteHttpUtils.tokenParam("id", id, "type", type)) {
        }, listener::onSuccess, answer -> listener.onError(answer == null ? "" : answer.getErrorMsg()));
    }
}
