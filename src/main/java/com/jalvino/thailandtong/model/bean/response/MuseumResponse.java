/*
 * Holds a museum home page whose sections each repeat the server's "result" wrapper. Part<T>
 * models that wrapper and Items<T> models an "items" list. A caller therefore walks getResult(),
 * then a section, then getResult() again, and for most sections getItems(). Gson-style parsing
 * reads the generic field types, so each section's element type comes from these declarations.
 */
package com.jalvino.thailandtong.model.bean.response;

import com.smy.basecomponet.umeng.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * A museum's home page: its detail and each of its sections, every part wrapped in its own
 * "result" as the server sends it.
 */
public class MuseumResponse extends BaseResponseBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        /**
         * The detail is wrapped in Part only, with no Items list, so
         * getMuseum_detail().getResult() is the ScenicDetailBean itself.
         */
        private Part<ScenicDetailBean> museum_detail;
        private Part<Items<BroadCastPointBean>> bao;
        private Part<Items<ShowBean>> zhanlan;
        private Part<Items<NewsBean>> bowen;
        private Part<Items<ScenicBean>> scenic_nearby;
        /**
         * Unlike the other list sections, guides are a bare list: getGuider_list().getResult() is
         * the List, with no getItems() step.
         */
        private Part<List<GuiderBean>> guider_list;
        private Part<Items<HotCourseBean>> hot_course;

        public Part<ScenicDetailBean> getMuseum_detail() {
            return museum_detail;
        }

        public Part<Items<BroadCastPointBean>> getBao() {
            return bao;
        }

        public Part<Items<ShowBean>> getZhanlan() {
            return zhanlan;
        }

        public Part<Items<NewsBean>> getBowen() {
            return bowen;
        }

        public Part<Items<ScenicBean>> getScenic_nearby() {
            return scenic_nearby;
        }

        public Part<List<GuiderBean>> getGuider_list() {
            return guider_list;
        }

        public Part<Items<HotCourseBean>> getHot_course() {
            return hot_course;
        }
    }

    /**
     * For example, the narration points are reached through
     * getResult().getBao().getResult().getItems(); a missing section makes its Part null, so check
     * each step.
     */
    public static class Part<T> implements Serializable {
        private T result;

        public T getResult() {
            return result;
        }
    }

    public static class Items<T> implements Serializable {
        private List<T> items;

        public List<T> getItems() {
            return items;
        }
    }
}
