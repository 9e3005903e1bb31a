/*
 * Holds a parsed media answer as three nested levels, Media to Result to Data. There are no
 * setters, so nothing here assigns the fields; they are filled reflectively, as by a JSON parser.
 * Each level implements Serializable so it can be passed as one object.
 */
package com.jalvino.thailandtong.model.bean.response.ImpressionResponse;

import com.smy.basecomponet.showBigPhoto.VideoBean;

import java.io.Serializable;
import java.util.List;

/**
 * A destination's pictures and videos, with the number shown on the header.
 */
public class Media implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * Reach the lists through getResult().getData(); any level is null when its key was absent
     * from what was parsed.
     */
    public static class Result implements Serializable {
        private Data data;

        public Data getData() {
            return data;
        }
    }

    public static class Data implements Serializable {
        /**
         * num arrives as text, not a count, so parse it before doing arithmetic with it.
         */
        private String num;
        private List<String> pics;
        private List<VideoBean> vods;

        public String getNum() {
            return num;
        }

        public List<String> getPics() {
            return pics;
        }

        public List<VideoBean> getVods() {
            return vods;
        }
    }
}
