package com.jalvino.thailandtong.presenter.user;

import android.app.Activity;

import com.jalvino.thailandtong.model.bean.response.CartCountResponse;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.smy.basecomponet.common.config.APIURL;
import com.smy.basecomponet.common.presenter.EncryptionManager;
import com.smy.basecomponet.common.utils.LiteHttpUtils;

import java.util.Collections;

/**
 * Counts the items in the signed-in user's cart.
 */
public class CartManager {
    private IGetCartCount iGetCartCount;

    public CartManager(Activity activity) {
    }

    public interface IGetCartCount {
        void onSuccess(CartCountResponse cartCountResponse);

        void onError();
    }

    public void setiGetCartCount(IGetCartCount iGetCartCount) {
        this.iGetCartCount = iGetCartCount;
    }

    public void updateCartCount() {
        LiteHttpUtils.getInstance().executeAsync(new JsonAbsRequest<CartCountResponse>(APIURL.URL_CART_COUNT(),
                Collections.singletonMap("access_token", EncryptionManager.getAccessToken())) {
        }.setHttpListener(new HttpListener<CartCountResponse>() {
            @Override
            public void onSuccess(CartCountResponse data, Response<CartCountResponse> response) {
                iGetCartCount.onSuccess(data);
            }

            @Override
            public void onFailure(HttpException e, Response<CartCountResponse> response) {
                iGetCartCount.onError();
            }
        }));
    }
}
