/*
 * Keeps its tabs in the order they were added and, when one is checked, unchecks all the others.
 * It never checks a tab itself.
 */
package com.jalvino.thailandtong.view.widget.layout;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs of which one is checked at a time.
 */
public class ClickableLinearLayoutGroup {
    private final List<ClickableLinearLayout> layouts = new ArrayList<>();

    public void addClickableLinearLayout(ClickableLinearLayout layout) {
        // The back link lets the layout's setChecked reach check().
        layouts.add(layout);
        layout.group = this;
    }

    void check(ClickableLinearLayout checked) {
        for (ClickableLinearLayout layout : layouts) {
            // Compared by identity, so only the tab being checked is skipped.
            if (layout != checked) {
                layout.setUnChecked();
            }
        }
    }
}
