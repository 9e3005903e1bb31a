/*
 * Holds a video's vod_url and pic_url strings for reading; Serializable lets it travel in an
 * Intent or Bundle.
 */
package com.smy.basecomponet.showBigPhoto;

import java.io.Serializable;

public class VideoBean implements Serializable {
    private String vod_url;
    private String pic_url;

    public String getVod_url() {
        return vod_url;
    }

    public String getPic_url() {
        return pic_url;
    }
}
