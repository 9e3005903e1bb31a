/*
 * Inflates popup_edit_text as a focusable popup the width of the screen. The send button trims the
 * text. Empty text shows a toast and keeps the popup open; otherwise the text goes to
 * IListener.onClick and the popup closes. Every dismissal, whatever its cause, calls
 * IListener.onDismiss.
 */
package com.jalvino.thailandtong.view.widget.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.jalvino.thailandtong.R;
import com.smy.basecomponet.common.utils.view.ToastUtil;

/**
 * A one-line input at the bottom of the screen for a reply; "send" hands over the text unless it
 * is empty.
 */
public class EditTextPopupWindow extends PopupWindow {

    public interface IListener {
        void onClick(String comment);

        void onDismiss();
    }

    /**
     * The view whose window the popup is shown in.
     */
    private final View parent;

    public EditTextPopupWindow(Activity activity, View parent, IListener listener, String hint) {
        // The final true makes the popup focusable, so its EditText can take keyboard input.
        super(activity.getLayoutInflater().inflate(R.layout.popup_edit_text, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.parent = parent;
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // ADJUST_RESIZE lets the keyboard push the popup up instead of covering it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        EditText input = getContentView().findViewById(R.id.et_content);
        input.setHint(hint);
        getContentView().findViewById(R.id.tv_send).setOnClickListener(v -> {
            // Text of spaces only counts as empty; other text reaches the listener without its
            // surrounding spaces.
            String comment = input.getText().toString().trim();
            if (comment.isEmpty()) {
                ToastUtil.showLongToast(activity, R.string.reply_empty);
                return;
            }
            // onClick runs before dismiss(), so the listener sees onClick before onDismiss.
            listener.onClick(comment);
            dismiss();
        });
        setOnDismissListener(listener::onDismiss);
    }

    /**
     * Shows the popup at the bottom of the parent's window with no offset.
     */
    public void show() {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
