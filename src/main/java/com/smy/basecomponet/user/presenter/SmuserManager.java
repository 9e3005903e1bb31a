/*
 * Counts a user as signed in when EncryptionManager's access token is not empty.
 */
package com.smy.basecomponet.user.presenter;

import com.smy.basecomponet.common.presenter.EncryptionManager;

public class SmuserManager {
    public static boolean isLogin() {
        return !EncryptionManager.getAccessToken().isEmpty();
    }
}
