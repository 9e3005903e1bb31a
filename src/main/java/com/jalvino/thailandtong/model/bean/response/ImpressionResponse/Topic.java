/*
 * Holds a parsed topic answer whose Result can nest three further Topic objects, each with its own
 * result. A caller chooses between the flat items list and the nested lists by what the server
 * filled. Fields have no setters and are assigned reflectively when the answer is parsed.
 */
package com.jalvino.thailandtong.model.bean.response.ImpressionResponse;

import com.smy.basecomponet.umeng.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * A city's topics: items, or the lists topic_list, recommend_topic and topic_all.
 */
public class Topic extends BaseResponseBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private List<Items> items;
        /**
         * Each of these is a whole Topic, so its items sit two levels deeper, as in
         * getTopic_list().getResult().getItems(); any step is null when that part was not sent.
         */
        private Topic topic_list;
        private Topic recommend_topic;
        private Topic topic_all;

        public List<Items> getItems() {
            return items;
        }

        public Topic getTopic_list() {
            return topic_list;
        }

        public Topic getRecommend_topic() {
            return recommend_topic;
        }

        public Topic getTopic_all() {
            return topic_all;
        }

        public static class Items implements Serializable {
            /**
             * The id is kept as text even where it looks numeric, so compare it with equals, not
             * ==.
             */
            private String id;
            private String content;
            /**
             * Left at 0 when the answer has no reply_num.
             */
            private int reply_num;

            public String getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public int getReply_num() {
                return reply_num;
            }
        }
    }
}
