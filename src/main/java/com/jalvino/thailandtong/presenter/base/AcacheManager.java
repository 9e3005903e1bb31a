/*
 * Keeps order-city pages in a private SharedPreferences file as Gson JSON, one entry per page,
 * order, type and city. Writing replaces the entry under the same key, and reading parses it back
 * or gives null when nothing is stored.
 */
package com.jalvino.thailandtong.presenter.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jalvino.thailandtong.model.bean.response.OrderCityBean;

/**
 * Answers kept on the device for when there is no network.
 */
public class AcacheManager {
    private final SharedPreferences cache;
    private final Gson gson = new Gson();

    public AcacheManager(Context context) {
        cache = context.getSharedPreferences("acache", Context.MODE_PRIVATE);
    }

    /**
     * For example, page 2, order "A7", type "1", city "5" gives "order_city_2_A7_1_5"; a null part
     * is written as "null".
     */
    private static String orderCityKey(int page, String order_id, String type, String city_id) {
        return "order_city_" + page + "_" + order_id + "_" + type + "_" + city_id;
    }

    public void setOrderCity(int page, String order_id, String type, String city_id, OrderCityBean bean) {
        // commit writes to disk before returning, blocking the calling thread.
        cache.edit().putString(orderCityKey(page, order_id, type, city_id), gson.toJson(bean)).commit();
    }

    public OrderCityBean getOrderCity(int page, String order_id, String type, String city_id) {
        // With no stored entry, getString returns null and Gson's fromJson returns null for it, so
        // callers must handle null.
        return gson.fromJson(cache.getString(orderCityKey(page, order_id, type, city_id), null), OrderCityBean.class);
    }
}
