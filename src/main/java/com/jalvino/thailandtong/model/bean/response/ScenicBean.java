package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/**
 * A scenic area or museum in a list answer, such as the museums nearby.
 */
public class ScenicBean implements Serializable {
    private int id;
    private String name;
    private String intro_pic_id;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIntro_pic_id() {
        return intro_pic_id;
    }
}
