package com.jalvino.thailandtong.view.widget.customdialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.view.activity.base.WebActivity;

/**
 * Invites the user to record their own narration of a museum; "more" opens the recruiting page.
 */
public class GuiderHintDialog extends AlertDialog {
    public GuiderHintDialog(Activity activity, String url) {
        super(activity);
        setMessage(activity.getString(R.string.guider_hint));
        setButton(BUTTON_POSITIVE, activity.getString(R.string.guider_hint_more),
                (dialog, which) -> WebActivity.open(activity, "", url, 0));
    }
}
