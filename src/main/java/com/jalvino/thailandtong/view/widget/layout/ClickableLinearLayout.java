/*
 * Builds its children in code: the android:text label, then a hidden badge. Checking always goes
 * through setChecked, which first has the group uncheck the other tabs and then calls the
 * listener. Unchecking happens only through the group, and only a tab that was checked reports
 * onUnChecked. The label's colour is the only sign of the checked state.
 */
package com.jalvino.thailandtong.view.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;

/**
 * A tab: its android:text, green while checked, and a red badge with a count. A click checks it
 * and unchecks the other tabs of its group.
 */
public class ClickableLinearLayout extends LinearLayout {
    /**
     * Set by ClickableLinearLayoutGroup.addClickableLinearLayout; stays null for a tab that
     * belongs to no group.
     */
    ClickableLinearLayoutGroup group;
    private final TextView text;
    private final TextView badge;
    private boolean checked;
    private OnCheckedChangeListener listener;

    public interface OnCheckedChangeListener {
        void onChecked(ClickableLinearLayout buttonView);

        void onUnChecked(ClickableLinearLayout buttonView);
    }

    public ClickableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Requests only android:text, so index 0 is that attribute; the array is recycled right
        // after it is read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        text = new TextView(context);
        text.setText(a.getText(0));
        a.recycle();
        badge = new TextView(context);
        badge.setTextSize(10);
        badge.setTextColor(0xffffffff);
        badge.setBackgroundResource(R.mipmap.badge_red);
        badge.setGravity(Gravity.CENTER);
        // The badge stays hidden until setBuycarnumVisible(true) is called.
        badge.setVisibility(GONE);
        addView(text);
        addView(badge);
        // Applies the unchecked colour when the tab is built.
        showChecked();
        // A click on a tab that is already checked checks it again, and onChecked fires again.
        setOnClickListener(v -> setChecked());
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setChecked() {
        // Unlike setUnChecked, this has no guard, so each call reports onChecked.
        checked = true;
        showChecked();
        if (group != null) {
            // The group unchecks the other tabs before this tab's listener runs, so their
            // onUnChecked calls come before this onChecked.
            group.check(this);
        }
        if (listener != null) {
            listener.onChecked(this);
        }
    }

    void setUnChecked() {
        // The guard reports onUnChecked only when the state actually changes.
        if (checked) {
            checked = false;
            showChecked();
            if (listener != null) {
                listener.onUnChecked(this);
            }
        }
    }

    public void setText(String title) {
        text.setText(title);
    }

    /**
     * Sets only the badge text; visibility is controlled separately.
     */
    public void setBuycarnum(String num) {
        badge.setText(num);
    }

    public void setBuycarnumVisible(boolean visible) {
        badge.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void showChecked() {
        text.setTextColor(getResources().getColor(checked ? R.color.colorPrimary : R.color.color_gray_93));
    }
}
