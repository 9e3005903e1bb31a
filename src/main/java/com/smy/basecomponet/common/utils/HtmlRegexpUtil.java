package com.smy.basecomponet.common.utils;

/**
 * Turns HTML text from the server into plain text.
 */
public class HtmlRegexpUtil {

    /** The text without its tags and with &amp;nbsp; as a space; null stays null. */
    public static String filterHtml(String str) {
        return str == null ? null : str.replaceAll("<[^>]*>", "").replace("&nbsp;", " ");
    }
}
