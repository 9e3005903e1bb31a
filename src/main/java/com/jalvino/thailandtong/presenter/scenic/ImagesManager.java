package com.jalvino.thailandtong.presenter.scenic;

/**
 * Where a picture grid was opened from.
 */
public class ImagesManager {
    public static final int IMG_FROM_SCENIC = 1;
    public static final int IMG_FROM_DESTINATION = 2;
}
