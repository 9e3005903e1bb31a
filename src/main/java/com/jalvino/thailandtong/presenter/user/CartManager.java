/*
 * Asks the server for the cart count with the user's token and hands the parsed answer to the
 * listener set through setiGetCartCount, or calls its onError when the request fails.
 */
package com.jalvino.thailandtong.presenter.user;

import android.app.Activity;

import com.jalvino.thailandtong.model.bean.response.CartCountResponse;
import com.litesuits.http.request.JsonAbsRequest;
import com.smy.basecomponet.common.config.APIURL;
import com.smy.basecomponet.common.utils.LiteHttpUtils;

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
        // Set the listener first: iGetCartCount::onSuccess captures the field's value when this
        // line runs, so a null listener throws here, while the error lambda reads the field only
        // when it runs.
        LiteHttpUtils.send(new JsonAbsRequest<CartCountResponse>(APIURL.URL_CART_COUNT(), LiteHttpUtils.tokenParam()) {
        }, iGetCartCount::onSuccess, answer -> iGetCartCount.onError());
    }
}
