package com.jalvino.thailandtong.model.bean.response;

import com.smy.basecomponet.umeng.BaseResponseBean;

/**
 * The number of items in the signed-in user's cart.
 */
public class CartCountResponse extends BaseResponseBean {
    private String result;

    public String getResult() {
        return result;
    }
}
