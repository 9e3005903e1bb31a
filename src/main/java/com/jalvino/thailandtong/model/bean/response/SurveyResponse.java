package com.jalvino.thailandtong.model.bean.response;

import com.smy.basecomponet.umeng.BaseResponseBean;

/**
 * The answer whether a feedback survey is open to the user: 508 none, 509 already answered.
 */
public class SurveyResponse extends BaseResponseBean {
}
