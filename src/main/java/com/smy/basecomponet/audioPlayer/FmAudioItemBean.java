package com.smy.basecomponet.audioPlayer;

import java.io.Serializable;

/**
 * One audio programme of a course or culture list, as a tile shows it.
 */
public class FmAudioItemBean implements Serializable {
    private String title;
    private String img_url;

    public String getTitle() {
        return title;
    }

    public String getImg_url() {
        return img_url;
    }
}
