package com.smy.basecomponet.common.base;

import java.util.Locale;

/**
 * Formats play times.
 */
public class DateUtil {

    /** Milliseconds as "mm:ss", e.g. 145000 gives "02:25"; whole minutes past the hour stay in mm. */
    public static String getHHMMSS(int ms) {
        int s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
