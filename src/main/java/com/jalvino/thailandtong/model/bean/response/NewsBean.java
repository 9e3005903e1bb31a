/*
 * Carries an article's title and picture URL for a list row; either is null when the answer omits
 * it.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/**
 * An article about a museum.
 */
public class NewsBean implements Serializable {
    private String title;
    private String pic_url;

    public String getTitle() {
        return title;
    }

    public String getPic_url() {
        return pic_url;
    }
}
