/*
 * Opens the comment detail screen, handing over the whole FmCommentItemBean under the extra name
 * "bean" rather than just an id.
 */
package com.jalvino.thailandtong.view.activity.base;

import android.app.Activity;

import com.smy.basecomponet.audioPlayer.FmCommentItemBean;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * One FM comment with its replies.
 */
public class CommentDetailActivity extends BaseActivity {
    public static void open(Activity activity, FmCommentItemBean bean) {
        open(activity, CommentDetailActivity.class, "bean", bean);
    }
}
