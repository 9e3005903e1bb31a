package com.smy.basecomponet.umeng;

/**
 * Sharing settings.
 */
public class ShareUtil {
    /** The mini program that shares go to, given by the red packet campaign. */
    public static String userName;
}
