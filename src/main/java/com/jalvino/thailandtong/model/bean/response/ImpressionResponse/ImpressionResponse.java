/*
 * Holds one page of a destination's impression answer. Each block is its own nested object, and
 * pages gives the number of pages. A block the answer leaves out stays null, so callers check each
 * getter's result. Every field is read-only.
 */
package com.jalvino.thailandtong.model.bean.response.ImpressionResponse;

import com.jalvino.thailandtong.model.bean.response.CommentImgsBean;
import com.jalvino.thailandtong.model.bean.response.CommentListBean;
import com.smy.basecomponet.audioPlayer.FmAudioItemBean;
import com.smy.basecomponet.umeng.BaseResponseBean;

/**
 * One page of a destination's impression: each block it holds, and how many pages there are.
 */
public class ImpressionResponse extends BaseResponseBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        /**
         * The total page count, compared with the page requested to decide whether another page
         * can be loaded.
         */
        private int pages;
        private Area area;
        private Weather weather;
        private Media media;
        private Culture_package culture_package;
        private Topic topic;
        /**
         * fm and culture_package both hold FmAudioItemBean lists, but culture_package has its own
         * Block subclass, so the two are separate types.
         */
        private Block<FmAudioItemBean> fm;
        /**
         * Five blocks list Place entries, which carry a name only. Their lists may sit under items
         * or under data.
         */
        private Block<Block.Place> map;
        private Block<Block.Place> nav_menu;
        private Block<Block.Place> scenic;
        private Block<Block.Place> museum;
        private Block<Block.Place> zhanlan_list;
        /**
         * The comment blocks reuse the same beans as CommentResponse, so one adapter can read
         * comments from either answer.
         */
        private CommentImgsBean comment_img;
        private CommentListBean comment;

        public int getPages() {
            return pages;
        }

        public Area getArea() {
            return area;
        }

        public Weather getWeather() {
            return weather;
        }

        public Media getMedia() {
            return media;
        }

        public Culture_package getCulture_package() {
            return culture_package;
        }

        public Topic getTopic() {
            return topic;
        }

        public Block<FmAudioItemBean> getFm() {
            return fm;
        }

        public Block<Block.Place> getMap() {
            return map;
        }

        public Block<Block.Place> getNav_menu() {
            return nav_menu;
        }

        public Block<Block.Place> getScenic() {
            return scenic;
        }

        public Block<Block.Place> getMuseum() {
            return museum;
        }

        public Block<Block.Place> getZhanlan_list() {
            return zhanlan_list;
        }

        public CommentImgsBean getComment_img() {
            return comment_img;
        }

        public CommentListBean getComment() {
            return comment;
        }
    }
}
