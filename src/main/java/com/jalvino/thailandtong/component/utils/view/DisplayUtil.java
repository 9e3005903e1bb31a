/*
 * Converts sp to whole pixels with the scaled density, which includes the user's font scale.
 * Adding 0.5 before the cast rounds to the nearest pixel: 14 × 2.625 = 36.75, then 37.25, which
 * becomes 37.
 */
package com.jalvino.thailandtong.component.utils.view;

import android.content.Context;

public class DisplayUtil extends com.smy.basecomponet.common.utils.view.DisplayUtil {
    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
