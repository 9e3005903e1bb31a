package com.smy.basecomponet.umeng;

import java.io.Serializable;

/**
 * What a page shares: its title, a line about it and its link.
 */
public class ShareInfoAll implements Serializable {
    private String title;
    private String desc;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }
}
