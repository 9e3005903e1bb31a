package com.jalvino.thailandtong.model.bean.response;

import com.smy.basecomponet.umeng.BaseResponseBean;

/**
 * The answer to a reverse geocode of the location; posted on EventBus once the navigate title and
 * is_destination of the new place are stored.
 */
public class Reverse_GeoResponse extends BaseResponseBean {
}
