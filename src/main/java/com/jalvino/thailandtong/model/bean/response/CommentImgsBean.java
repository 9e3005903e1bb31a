/*
 * Holds the photo list two levels deep, at result.items, with each item holding one img_url. Every
 * level is Serializable, so the whole tree can be serialized as one object. When no photos are
 * present, either level may be null.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * The photos that users shared with their comments.
 */
public class CommentImgsBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean implements Serializable {
            private String img_url;

            public String getImg_url() {
                return img_url;
            }

            /**
             * img_url is the only field in the tree with a setter.
             */
            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }
        }
    }
}
