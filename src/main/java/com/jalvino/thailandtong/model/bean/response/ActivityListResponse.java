/*
 * Holds the tips at result.items. A block absent from the answer leaves its level null, so callers
 * check getResult() before getItems().
 */
package com.jalvino.thailandtong.model.bean.response;

import com.smy.basecomponet.umeng.BaseResponseBean;

import java.util.List;

/**
 * A city's tips for one item.
 */
public class ActivityListResponse extends BaseResponseBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private List<Tip> items;

        public List<Tip> getItems() {
            return items;
        }
    }

    public static class Tip {
        private int id;
        private String title;
        private String content;

        /**
         * Of a Tip's fields, only title has a getter. id and content are kept but cannot be read.
         */
        public String getTitle() {
            return title;
        }
    }
}
