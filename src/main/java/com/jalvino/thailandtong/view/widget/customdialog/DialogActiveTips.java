/*
 * Builds a dialog showing the activation code set by setActivateCode. The activate button sends
 * that code as the code parameter to the activation URL through PayManager.unlock. Dismissing the
 * dialog sets SHOWING back to false.
 */
package com.jalvino.thailandtong.view.widget.customdialog;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.presenter.user.PayManager;
import com.smy.basecomponet.common.config.APIURL;
import com.smy.basecomponet.common.utils.LiteHttpUtils;

/**
 * Offers to activate the activation code found on the clipboard; the server's refusal is shown.
 * SHOWING is true while it is open.
 */
public class DialogActiveTips {
    /**
     * Static, so it is shared by every instance and can be read by other classes.
     */
    public static boolean SHOWING = false;
    private final Activity activity;
    private String activateCode;

    public DialogActiveTips(Activity activity) {
        this.activity = activity;
    }

    /**
     * The code is read when show builds the message and read again when activate is tapped.
     */
    public void setActivateCode(String activateCode) {
        this.activateCode = activateCode;
    }

    public void show() {
        new AlertDialog.Builder(activity).setTitle(R.string.activate_code_found)
                .setMessage(activateCode)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.activate, (d, w) -> PayManager.unlock(activity, APIURL.URL_ACTIVATE(),
                        LiteHttpUtils.tokenParam("code", activateCode), null))
                .setOnDismissListener(d -> SHOWING = false)
                .show();
    }
}
