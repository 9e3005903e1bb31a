package com.smy.basecomponet.umeng;

import java.io.Serializable;

/**
 * What every answer of the server carries: errorCode "1" is success.
 */
public class BaseResponseBean implements Serializable {
    private String errorCode;
    private String errorMsg;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
