package com.jalvino.thailandtong.component.videoplayer;

import cn.jzvd.JZMediaSystem;

/**
 * The video players' media backend. ExoPlayer is not served, so it plays through the served
 * MediaPlayer backend of the player library.
 */
public class JZExoPlayer extends JZMediaSystem {
}
