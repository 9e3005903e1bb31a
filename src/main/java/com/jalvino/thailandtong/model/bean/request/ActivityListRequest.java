/*
 * Holds query values that the constructor fixes once: a city id, an item id, a filter, and the
 * page number with rows per page. There are no getters or setters.
 */
package com.jalvino.thailandtong.model.bean.request;

public class ActivityListRequest {
    private final int city_id;
    private final int item_id;
    private final String filter;
    private final int page;
    private final int rows;

    public ActivityListRequest(int city_id, int item_id, String filter, int page, int rows) {
        this.city_id = city_id;
        this.item_id = item_id;
        this.filter = filter;
        this.page = page;
        this.rows = rows;
    }
}
