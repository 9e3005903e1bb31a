package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/**
 * A guide who narrates a museum in their own style.
 */
public class GuiderBean implements Serializable {
    private String name;
    private String avatar;
    private String intro;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIntro() {
        return intro;
    }
}
