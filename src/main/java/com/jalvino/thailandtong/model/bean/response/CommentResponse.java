/*
 * Holds both comment blocks under result: comment_imgs for the photos and comment_list for the
 * comments. Each is its own result/items tree, so one photo is read as
 * getResult().getComment_imgs().getResult().getItems().
 */
package com.jalvino.thailandtong.model.bean.response;

import com.smy.basecomponet.umeng.BaseResponseBean;

import java.io.Serializable;

/**
 * The photos and comments users left about a place.
 */
public class CommentResponse extends BaseResponseBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private CommentImgsBean comment_imgs;
        private CommentListBean comment_list;

        public CommentImgsBean getComment_imgs() {
            return comment_imgs;
        }

        public CommentListBean getComment_list() {
            return comment_list;
        }
    }
}
