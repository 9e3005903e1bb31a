/*
 * Holds comments at result.items. Each item carries the writer's nickname and two head image
 * fields, the date text, the content, a from field, a photo list and the replies. Every scalar,
 * including the id and the upvote count, is a String. Each level is Serializable, so the tree can
 * be serialized as one object.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * Users' comments with their photos and replies.
 */
public class CommentListBean implements Serializable {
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
            private String id;
            /**
             * headimg and headerimg are separate fields with separate getters. Nothing here tells
             * which one is filled, so a caller may need to check both.
             */
            private String headimg;
            private String headerimg;
            private String nickname;
            private String cdate;
            private String content;
            private String from;
            /**
             * The count is text, so a caller that changes it after an upvote has to parse it and
             * write it back through setUpvote_cnt.
             */
            private String upvote_cnt;
            /** "0" not upvoted by the signed-in user, "1" upvoted. */
            private String has_click;
            /**
             * imgs is a plain list of strings, unlike CommentImgsBean, whose photos are wrapped in
             * items.
             */
            private List<String> imgs;
            private List<Reply> reply_list;

            public String getId() {
                return id;
            }

            public String getHeadimg() {
                return headimg;
            }

            public String getHeaderimg() {
                return headerimg;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCdate() {
                return cdate;
            }

            public String getContent() {
                return content;
            }

            public String getFrom() {
                return from;
            }

            public String getUpvote_cnt() {
                return upvote_cnt;
            }

            /**
             * upvote_cnt and has_click are the only item fields with setters, so a list can show
             * an upvote change locally without reloading. Example: "4" with has_click "0" becomes
             * "5" and "1".
             */
            public void setUpvote_cnt(String upvote_cnt) {
                this.upvote_cnt = upvote_cnt;
            }

            public String getHas_click() {
                return has_click;
            }

            public void setHas_click(String has_click) {
                this.has_click = has_click;
            }

            public List<String> getImgs() {
                return imgs;
            }

            public List<Reply> getReply_list() {
                return reply_list;
            }
        }

        /**
         * A reply carries only its writer's nickname and its content.
         */
        public static class Reply implements Serializable {
            private String nickname;
            private String content;

            public String getNickname() {
                return nickname;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
