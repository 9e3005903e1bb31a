/*
 * Finds the impression screen's views under a root view once, in the constructor: two
 * RecyclerViews, for the comment photos and the comments, and four TextViews. An id absent under
 * root leaves that field null, and nothing is looked up again later.
 */
package com.jalvino.thailandtong.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalvino.thailandtong.R;

/**
 * The views of impression_destination_fragment that its screen uses, found by id.
 */
public final class ImpressionDestinationFragmentBinding {
    public final TextView tvModularname;
    public final TextView llComment;
    public final RecyclerView rvCommentPic;
    public final TextView llNone;
    public final RecyclerView rvComment;
    public final TextView llMore;

    public ImpressionDestinationFragmentBinding(View root) {
        tvModularname = root.findViewById(R.id.tv_modularname);
        llComment = root.findViewById(R.id.ll_comment);
        rvCommentPic = root.findViewById(R.id.rv_comment_pic);
        llNone = root.findViewById(R.id.ll_none);
        rvComment = root.findViewById(R.id.rv_comment);
        llMore = root.findViewById(R.id.ll_more);
    }
}
