/*
 * Passes a URL map and a title unchanged to cn.jzvd's JZDataSource.
 */
package com.smy.fmmodule.view.jzvd;

import java.util.LinkedHashMap;

public class JZDataSource extends cn.jzvd.JZDataSource {
    public JZDataSource(LinkedHashMap urlsMap, String title) {
        super(urlsMap, title);
    }
}
