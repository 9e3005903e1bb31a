/*
 * Carries an exhibition's id, title, picture URL and date for a list row. The date is a raw String
 * with no parsing or format check, so show it as it is.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/**
 * An exhibition of a museum.
 */
public class ShowBean implements Serializable {
    private int id;
    private String title;
    private String pic_url;
    private String date;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getDate() {
        return date;
    }
}
