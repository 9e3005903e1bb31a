/*
 * Holds a course summary: title, picture URL and price, with no setters. The price is kept as
 * received text, not as a number.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/**
 * A course with its price.
 */
public class HotCourseBean implements Serializable {
    private String title;
    private String pic_url;
    private String price;

    public String getTitle() {
        return title;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getPrice() {
        return price;
    }
}
