/*
 * Builds every server address from one base address plus a fixed path. Each method reads the base
 * afresh when called, so a changed system property applies to every address built after the
 * change. No address is cached.
 */
package com.smy.basecomponet.common.config;

/**
 * Addresses of the app's server. The base address is the system property "smy.api", which
 * defaults to the stand-in backend on this machine.
 */
public class APIURL {
    /**
     * Used when the "smy.api" property is unset; it already ends in a slash.
     */
    public static final String DEFAULT_BASE = "http://localhost:8360/";

    public static String BASE() {
        // System.getProperty returns the default only when the property is absent; a property set
        // to an empty string stays empty.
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

    public static String URL_DESTINATION_IMPRESSION() {
        return BASE() + "destination/impression";
    }

    public static String URL_DESTINATION_REPLY() {
        return BASE() + "destination/comment/reply";
    }

    public static String URL_DESTINATION_UPVOTE() {
        return BASE() + "destination/comment/upvote";
    }

    public static String URL_DESTINATION_LIKE() {
        return BASE() + "destination/comment/like";
    }

    /**
     * Unlike the others this names a file on the server, not an API path.
     */
    public static String DEFAULT_AUDIO_URL() {
        return BASE() + "audio/default.mp3";
    }

    public static String URL_TOPIC_LIST() {
        return BASE() + "topic/list";
    }

    public static String URL_TOPIC_DETAIL() {
        return BASE() + "topic/detail";
    }

    public static String URL_TOPIC_ADD() {
        return BASE() + "topic/add";
    }

    public static String URL_TOPIC_REPLY() {
        return BASE() + "topic/reply";
    }

    public static String URL_MUSEUM_HOME() {
        return BASE() + "museum/home";
    }

    public static String URL_MUSEUM_COMMENT() {
        return BASE() + "museum/comment";
    }

    public static String URL_COMMENT_PRAISE() {
        return BASE() + "comment/praise";
    }

    /**
     * CollectManager.addCollect posts the place id and type here; URL_COLLECT_CANCEL below is the
     * matching removal.
     */
    public static String URL_COLLECT_ADD() {
        return BASE() + "collect/add";
    }

    public static String URL_COLLECT_CANCEL() {
        return BASE() + "collect/cancel";
    }

    public static String URL_HAS_PAY() {
        return BASE() + "user/haspay";
    }

    public static String URL_PAY() {
        return BASE() + "order/pay";
    }

    public static String URL_ACTIVATE() {
        return BASE() + "scenic/activate";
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
