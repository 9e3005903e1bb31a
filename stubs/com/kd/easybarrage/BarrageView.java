// Stands in for easybarrage's BarrageView (com.kd.easybarrage, not served): the older barrage,
// which the app only clears.
package com.kd.easybarrage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BarrageView extends FrameLayout {

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void destroy() {
        removeAllViews();
    }
}
