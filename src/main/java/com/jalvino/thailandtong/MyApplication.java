package com.jalvino.thailandtong;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.smy.basecomponet.common.view.base.BaseApplication;

public class MyApplication extends BaseApplication {
    /** "1" while an activity campaign screen is shown over the vest builds' home screen. */
    public static String activity_status = "0";

    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
