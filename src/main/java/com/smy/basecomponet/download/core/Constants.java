package com.smy.basecomponet.download.core;

/**
 * App-wide switches shared by screens.
 */
public class Constants {
    /** True while the AR screen is open, so opening AR again goes back to it instead. */
    public static boolean isInAIActiivty = false;
    /** True while the mine tab may show its cart badge. */
    public static boolean showRedDot_main = true;
    /** True when the discover tab was opened to play audio. */
    public static boolean MAINPAGE_TYPE_AUDIO_CLICK = false;
}
