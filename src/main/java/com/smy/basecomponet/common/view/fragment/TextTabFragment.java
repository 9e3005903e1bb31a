/*
 * Gives a tab page one centred TextView of size 18 whose text comes from the subclass's text().
 * The view is made anew in each onCreateView, and showText refreshes it later.
 */
package com.smy.basecomponet.common.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A tab page in its plainest form: one line of text in the middle.
 */
public abstract class TextTabFragment extends Fragment {
    private TextView textView;

    protected abstract CharSequence text();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        textView = new TextView(inflater.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(18);
        showText();
        return textView;
    }

    protected void showText() {
        // Before onCreateView has run there is no view, so the call does nothing and text() is not
        // asked for.
        if (textView != null) {
            textView.setText(text());
        }
    }
}
