package com.jalvino.thailandtong.presenter.user;

import android.app.Activity;

import com.jalvino.thailandtong.R;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.smy.basecomponet.common.config.APIURL;
import com.smy.basecomponet.common.presenter.EncryptionManager;
import com.smy.basecomponet.common.utils.LiteHttpUtils;
import com.smy.basecomponet.common.utils.view.ToastUtil;
import com.smy.basecomponet.umeng.BaseResponseBean;

import java.util.Collections;

/**
 * Adds the offered coupon to the signed-in user's account and tells how it went.
 */
public class CouponManager {
    private final Activity activity;

    public CouponManager(Activity activity) {
        this.activity = activity;
    }

    public void addCoupon() {
        LiteHttpUtils.getInstance().executeAsync(new JsonAbsRequest<BaseResponseBean>(APIURL.URL_COUPON_ADD(),
                Collections.singletonMap("access_token", EncryptionManager.getAccessToken())) {
        }.setHttpListener(new HttpListener<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean data, Response<BaseResponseBean> response) {
                if ("1".equals(data.getErrorCode())) {
                    ToastUtil.showLongToast(activity, R.string.coupon_added);
                } else {
                    ToastUtil.showLongToast(activity, data.getErrorMsg());
                }
            }
        }));
    }
}
