/*
 * Shows a list of picture URLs as square grid cells. Each cell's height is set to the grid's width
 * divided by its span count, and then the picture is loaded. showSquare is static and
 * package-visible, so CommentSharePicAdapter sizes its cells the same way and reuses Holder.
 */
package com.jalvino.thailandtong.view.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalvino.thailandtong.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.smy.basecomponet.common.view.base.DisplayImageOption;

import java.util.List;

/**
 * The pictures of one comment, as square cells of its grid.
 */
public class CommentPicListAdapter extends RecyclerView.Adapter<CommentPicListAdapter.Holder> {
    private final Context context;
    private final GridLayoutManager layoutManager;
    private List<String> picList;

    public CommentPicListAdapter(Context context, GridLayoutManager layoutManager, List<String> picList) {
        this.context = context;
        this.layoutManager = layoutManager;
        this.picList = picList;
    }

    /**
     * Replaces the list and redraws every cell; a null list shows no cells.
     */
    public void setPicList(List<String> picList) {
        this.picList = picList;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_comment_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        showSquare(holder, layoutManager, picList.get(position));
    }

    /** Shows the picture as a square cell of the grid. */
    static void showSquare(Holder holder, GridLayoutManager layoutManager, String url) {
        ViewGroup.LayoutParams params = holder.iv_pic.getLayoutParams();
        // For a grid 1080 pixels wide with 3 spans, each cell is 360 pixels high. The width is
        // read at bind time, so a grid that has not been laid out yet gives a height of 0.
        params.height = layoutManager.getWidth() / layoutManager.getSpanCount();
        holder.iv_pic.setLayoutParams(params);
        // Uses the shared square image options from DisplayImageOption.
        ImageLoader.getInstance().displayImage(url, holder.iv_pic, DisplayImageOption.getSquareImageOptions());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return picList == null ? 0 : picList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView iv_pic;

        Holder(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
        }
    }
}
