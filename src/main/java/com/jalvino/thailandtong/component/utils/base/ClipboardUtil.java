package com.jalvino.thailandtong.component.utils.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.jalvino.thailandtong.MyApplication;

/**
 * Reads the clipboard. lastmsg is the text already handled, msg the text being handled.
 */
public class ClipboardUtil {
    public static String lastmsg;
    public static String msg;
    private static ClipboardManager clipboard;

    public ClipboardUtil() {
        clipboard = (ClipboardManager) MyApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** The text of the clipboard's first item, or "". */
    public static String paste() {
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        CharSequence text = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).getText();
        return text == null ? "" : text.toString();
    }
}
