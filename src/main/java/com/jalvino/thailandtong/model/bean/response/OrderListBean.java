/*
 * Holds a parsed list of orders, read as getResult().getItems(). Each Order carries many fields,
 * but getOrder_id is its only accessor.
 */
package com.jalvino.thailandtong.model.bean.response;

import com.smy.basecomponet.umeng.BaseResponseBean;

import java.util.List;

/**
 * The signed-in account's orders of one type.
 */
public class OrderListBean extends BaseResponseBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private List<Order> items;

        public List<Order> getItems() {
            return items;
        }
    }

    public static class Order {
        /**
         * order_id is text and separate from the numeric id below; code outside this class can
         * read only this one.
         */
        private String order_id;
        private String type;
        private String title;
        private String city_title;
        private int id;
        private int item_id;
        private String is_scenic;
        private String is_city;
        private int level;

        public String getOrder_id() {
            return order_id;
        }
    }
}
