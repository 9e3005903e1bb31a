package com.smy.basecomponet.audioPlayer.audio;

import com.smy.basecomponet.audioPlayer.ExplainAudioBean;

/**
 * Posted on EventBus by AudioService whenever the player starts, pauses or ends an audio.
 */
public class AudioEvent {
    public static final int PLAY_START = 1;
    public static final int PLAY_PAUSE = 2;
    public static final int PLAY_END = 3;

    private final int code;
    private final ExplainAudioBean explainAudioBean;

    public AudioEvent(int code, ExplainAudioBean explainAudioBean) {
        this.code = code;
        this.explainAudioBean = explainAudioBean;
    }

    public int getCode() {
        return code;
    }

    public ExplainAudioBean getExplainAudioBean() {
        return explainAudioBean;
    }
}
