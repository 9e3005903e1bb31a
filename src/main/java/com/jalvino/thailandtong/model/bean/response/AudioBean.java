package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

public class AudioBean implements Serializable {
    private String audio_url;

    public String getAudio_url() {
        return audio_url;
    }
}
