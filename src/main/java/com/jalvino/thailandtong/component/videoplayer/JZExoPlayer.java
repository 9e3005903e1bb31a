package com.jalvino.thailandtong.component.videoplayer;

import cn.jzvd.JZMediaSystem;

/**
 * The video players' media backend. ExoPlayer is not served, so it plays through the served
 * MediaPlayer backend of the player library.
 */
public class JZExoPlayer extends JZMediaSystem {
    /** Before a clip is prepared there is no MediaPlayer yet; ExoPlayer takes a volume then without failing. */
    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (mediaPlayer != null) {
            super.setVolume(leftVolume, rightVolume);
        }
    }
}
