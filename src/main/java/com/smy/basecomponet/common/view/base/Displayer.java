package com.smy.basecomponet.common.view.base;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Shows a loaded picture with corners rounded by the given number of pixels (0: square).
 */
public class Displayer extends RoundedBitmapDisplayer {

    public Displayer(int cornerRadiusPixels) {
        super(cornerRadiusPixels);
    }
}
