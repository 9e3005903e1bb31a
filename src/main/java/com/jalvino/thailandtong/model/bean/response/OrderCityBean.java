/*
 * Holds one parsed page of an order's cities. AcacheManager stores it whole as JSON and rebuilds
 * it with Gson, so the field names here are the stored keys.
 */
package com.jalvino.thailandtong.model.bean.response;

import com.smy.basecomponet.umeng.BaseResponseBean;

import java.util.List;

/**
 * One page of the cities of a package order.
 */
public class OrderCityBean extends BaseResponseBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        /**
         * Page number as the server sent it; it is 0 when the key is absent.
         */
        private int page;
        private String title;
        private List<City> items;

        public int getPage() {
            return page;
        }

        public List<City> getItems() {
            return items;
        }
    }

    /**
     * City exposes only its name; its id is parsed but has no getter.
     */
    public static class City {
        private int id;
        private String name;

        public String getName() {
            return name;
        }
    }
}
