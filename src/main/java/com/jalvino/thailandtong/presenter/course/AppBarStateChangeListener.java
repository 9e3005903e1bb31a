/*
 * Turns the app bar's continuous offset into three states and calls onStateChanged only when the
 * state differs from the last one reported.
 */
package com.jalvino.thailandtong.presenter.course;

import android.support.design.widget.AppBarLayout;

/**
 * Reports an app bar's changes between expanded, collapsed and in between, once per change.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Starting at IDLE means the first EXPANDED or COLLAPSED offset is reported, but an initial
     * in-between offset is not.
     */
    private State current = State.IDLE;

    /**
     * Final so subclasses cannot skip the deduplication; they react in onStateChanged instead.
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // Offsets run from 0 down to minus the scroll range. With range 300, offset 0 is EXPANDED,
        // -300 is COLLAPSED and -150 is IDLE.
        State state = offset == 0 ? State.EXPANDED
                : Math.abs(offset) >= appBarLayout.getTotalScrollRange() ? State.COLLAPSED : State.IDLE;
        if (state != current) {
            current = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
