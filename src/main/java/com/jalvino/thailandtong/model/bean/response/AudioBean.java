/*
 * Holds one audio clip's URL. It is Serializable, so it can travel inside the Serializable place
 * beans that list it.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

public class AudioBean implements Serializable {
    private String audio_url;

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }
}
