/*
 * Holds an account's uid and access_token; Gson fills both from JSON keys of the same names.
 */
package com.smy.basecomponet.user.model;

import java.io.Serializable;

public class AccountInfoBean implements Serializable {
    private String uid;
    private String access_token;

    public String getUid() {
        return uid;
    }

    public String getAccess_token() {
        return access_token;
    }
}
