/*
 * Holds an access token, a type, a page number and a row count. All are final and set only by the
 * constructor, and none has a getter.
 */
package com.jalvino.thailandtong.model.bean.request;

public class MyOrderRequest {
    private final String access_token;
    private final String type;
    private final int page;
    private final int rows;

    public MyOrderRequest(String access_token, String type, int page, int rows) {
        this.access_token = access_token;
        this.type = type;
        this.page = page;
        this.rows = rows;
    }
}
