/*
 * Is filled by setters in any order. page starts at 1 when setPage is never called, and order_id,
 * type and city_id stay null until they are set.
 */
package com.jalvino.thailandtong.model.bean.request;

public class OrderCityRequest {
    private String order_id;
    private String type;
    private String city_id;
    private int page = 1;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
