package com.jalvino.thailandtong.config.glide;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JzvdStd;

/**
 * A video player that plays silently in its window and with sound once it is full screen.
 */
public class JzvdStdVolumeAfterFullscreen extends JzvdStd {

    public JzvdStdVolumeAfterFullscreen(Context context) {
        super(context);
    }

    public JzvdStdVolumeAfterFullscreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        float volume = currentScreen == SCREEN_WINDOW_FULLSCREEN ? 1f : 0f;
        if (JZMediaManager.instance().jzMediaInterface != null) {
            JZMediaManager.instance().jzMediaInterface.setVolume(volume, volume);
        }
    }
}
