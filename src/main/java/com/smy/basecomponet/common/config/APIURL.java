package com.smy.basecomponet.common.config;

/**
 * Addresses of the app's server. The base address is the system property "smy.api", which
 * defaults to the stand-in backend on this machine.
 */
public class APIURL {
    public static final String DEFAULT_BASE = "http://localhost:8360/";

    public static String BASE() {
        String base = System.getProperty("smy.api", DEFAULT_BASE);
        return base.endsWith("/") ? base : base + "/";
    }

    public static String URL_LOGIN() {
        return BASE() + "user/login";
    }

    public static String URL_MYORDER() {
        return BASE() + "order/list";
    }

    public static String URL_ORDER_CITY() {
        return BASE() + "order/city";
    }

    public static String URL_TIP_LIST() {
        return BASE() + "tip/list";
    }

    public static String DEFAULT_AUDIO_URL() {
        return BASE() + "audio/default.mp3";
    }

    public static String URL_RED_PACKET() {
        return BASE() + "activity/redpacket";
    }

    public static String URL_ACTIVITY_CHECK() {
        return BASE() + "activity/check";
    }

    public static String URL_SHARE_USER() {
        return BASE() + "user/share_info";
    }

    public static String URL_COUPON_ADD() {
        return BASE() + "coupon/add";
    }

    public static String URL_CART_COUNT() {
        return BASE() + "cart/count";
    }

    public static String URL_SURVEY() {
        return BASE() + "feedback/survey";
    }

    public static String URL_VERSION() {
        return BASE() + "app/version";
    }

    public static String URL_MY_DATA() {
        return BASE() + "user/mydata";
    }
}
