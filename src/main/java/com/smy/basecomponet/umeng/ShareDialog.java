/*
 * Shows a dialog with a page's title, description and link, taken from the ShareInfoAll set on it.
 * Its one button hands the title and link as plain text to the system chooser.
 */
package com.smy.basecomponet.umeng;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.smy.basecomponet.R;

/**
 * Shows what a page shares and hands its title and link to the apps on the device that take text.
 */
public class ShareDialog extends AlertDialog {
    private final Activity activity;
    private ShareInfoAll shareInfoAll;

    public ShareDialog(Activity activity, int from, String title, String desc, String url, String picUrl) {
        super(activity);
        this.activity = activity;
    }

    public void setShareInfoAll(ShareInfoAll shareInfoAll) {
        this.shareInfoAll = shareInfoAll;
    }

    /**
     * setShareInfoAll must be called before show, because title, message and button are all read
     * from it here, on each show.
     */
    @Override
    public void show() {
        setTitle(shareInfoAll.getTitle());
        setMessage(shareInfoAll.getDesc() + "\n" + shareInfoAll.getUrl());
        // Only title and link go into the shared text, joined by a space; the description appears
        // just in the dialog's message.
        setButton(BUTTON_POSITIVE, activity.getString(R.string.share), (dialog, which) -> activity.startActivity(
                Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, shareInfoAll.getTitle() + " " + shareInfoAll.getUrl()), null)));
        super.show();
    }
}
