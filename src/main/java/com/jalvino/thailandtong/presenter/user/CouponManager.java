/*
 * Posts a token-signed coupon request and reports the outcome as a long toast on the given
 * activity, either the coupon_added text or an error text.
 */
package com.jalvino.thailandtong.presenter.user;

import android.app.Activity;

import com.jalvino.thailandtong.R;
import com.litesuits.http.request.JsonAbsRequest;
import com.smy.basecomponet.common.config.APIURL;
import com.smy.basecomponet.common.utils.LiteHttpUtils;
import com.smy.basecomponet.common.utils.view.ToastUtil;
import com.smy.basecomponet.umeng.BaseResponseBean;

/**
 * Adds the offered coupon to the signed-in user's account and tells how it went.
 */
public class CouponManager {
    private final Activity activity;

    public CouponManager(Activity activity) {
        this.activity = activity;
    }

    public void addCoupon() {
        // A null failure answer shows the network_unusable text; any other failure answer shows
        // the server's own error message instead.
        LiteHttpUtils.send(new JsonAbsRequest<BaseResponseBean>(APIURL.URL_COUPON_ADD(), LiteHttpUtils.tokenParam()) {
        }, answer -> ToastUtil.showLongToast(activity, R.string.coupon_added), answer -> ToastUtil.showLongToast(activity,
                answer == null ? activity.getString(R.string.network_unusable) : answer.getErrorMsg()));
    }
}
