package com.smy.basecomponet.common.presenter;

import com.smy.basecomponet.common.utils.data.SharedPreference;
import com.smy.basecomponet.user.model.AccountInfoBean;

public class EncryptionManager {
    /**
     * The signed-in account's access token, or "" when nobody is signed in.
     */
    public static String getAccessToken() {
        AccountInfoBean account = SharedPreference.getUserInfo();
        return account == null || account.getAccess_token() == null ? "" : account.getAccess_token();
    }
}
