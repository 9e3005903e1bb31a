/*
 * Wraps an Android Dialog that shows a spinner beside a text, built once in the constructor. show
 * and dismiss check isShowing first, so repeated calls do nothing.
 */
package com.smy.basecomponet.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A loading dialog: a spinner and a line of text, shown and dismissed by its owner.
 */
public class DialogUtil {
    private final Dialog dialog;

    public DialogUtil(Context context, String text) {
        dialog = new Dialog(context);
        // Android requires window features to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = new LinearLayout(context);
        box.setGravity(Gravity.CENTER_VERTICAL);
        // Raw pixels, not dp, so the margin looks smaller on denser screens.
        box.setPadding(40, 40, 40, 40);
        box.addView(new ProgressBar(context));
        TextView label = new TextView(context);
        label.setText(text);
        box.addView(label);
        dialog.setContentView(box);
        // Touches outside do not close it, but the back key still can.
        dialog.setCanceledOnTouchOutside(false);
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
