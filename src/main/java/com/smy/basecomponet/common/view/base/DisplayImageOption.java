/*
 * Builds Universal Image Loader options that cache in memory and on disk and show one placeholder
 * while loading, on failure and for an empty URI. The circle options add a CircleBitmapDisplayer
 * over head_fail, and the square and rectangle options both use square_loading_failed.
 */
package com.smy.basecomponet.common.view.base;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.smy.basecomponet.R;

/**
 * The image loader's options for round avatars, square and wide pictures.
 */
public class DisplayImageOption {
    /**
     * Each getter starts a new Builder here, so callers never share one builder's settings.
     */
    private static DisplayImageOptions.Builder base(int placeholder) {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .showImageOnLoading(placeholder).showImageOnFail(placeholder).showImageForEmptyUri(placeholder);
    }

    public static DisplayImageOptions getCircleImageOptions() {
        return base(R.mipmap.head_fail).displayer(new CircleBitmapDisplayer()).build();
    }

    public static DisplayImageOptions getSquareImageOptions() {
        return base(R.mipmap.square_loading_failed).build();
    }

    public static DisplayImageOptions getRectangleImageOptions() {
        return base(R.mipmap.square_loading_failed).build();
    }
}
