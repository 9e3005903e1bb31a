package com.smy.fmmodule.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JzvdStd;

/**
 * The header video player: it can start muted and tells its listener when a clip ends or fails.
 */
public class MyJzvdStd extends JzvdStd {
    public interface Listener {
        void onAutoCompletion();

        void onError(int what, int extra);
    }

    private Listener listener;
    private boolean fromScenicInfo;
    private boolean noSound;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** A header player on a scenic or museum home page hides its title bar. */
    public void setFromScenicInfo(boolean fromScenicInfo) {
        this.fromScenicInfo = fromScenicInfo;
    }

    /** The player exists only once the clip is prepared, so the sound goes off then. */
    public void startVideoNoSound() {
        noSound = true;
        startVideo();
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        if (noSound) {
            JZMediaManager.instance().jzMediaInterface.setVolume(0, 0);
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (fromScenicInfo) {
            topContainer.setVisibility(GONE);
        }
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        if (listener != null) {
            listener.onAutoCompletion();
        }
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        if (listener != null) {
            listener.onError(what, extra);
        }
    }
}
