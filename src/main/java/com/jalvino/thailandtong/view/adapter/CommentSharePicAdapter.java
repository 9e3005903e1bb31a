/*
 * Strip of shared photos, drawn with CommentPicListAdapter's holder and its square sizing. An item
 * whose img_url equals "1" is drawn as the add-a-photo icon instead of being loaded. Every tap
 * goes to OnItemClick.goWhere with the row's current position, and the caller tells the add tile
 * from a photo.
 */
package com.jalvino.thailandtong.view.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.CommentImgsBean;

import java.util.List;

/**
 * The strip of shared photos; an item whose img_url is "1" is the "add a photo" tile.
 */
public class CommentSharePicAdapter extends RecyclerView.Adapter<CommentPicListAdapter.Holder> {
    /**
     * Callback for taps; it receives the tapped row's adapter position.
     */
    public interface OnItemClick {
        void goWhere(int position);
    }

    private final Context context;
    private final GridLayoutManager layoutManager;
    private List<CommentImgsBean.Result.ItemsBean> pics;
    private OnItemClick onItemClick;

    public CommentSharePicAdapter(Context context, GridLayoutManager layoutManager, List<CommentImgsBean.Result.ItemsBean> pics) {
        this.context = context;
        this.layoutManager = layoutManager;
        this.pics = pics;
    }

    public void setPic(List<CommentImgsBean.Result.ItemsBean> pics) {
        this.pics = pics;
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public CommentPicListAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentPicListAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_comment_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentPicListAdapter.Holder holder, int position) {
        String url = pics.get(position).getImg_url();
        // For the add tile, null is passed in place of the URL so the marker "1" is never handed
        // to the loader, and then the icon is set. Calling "1".equals also copes with a null
        // img_url without throwing.
        CommentPicListAdapter.showSquare(holder, layoutManager, "1".equals(url) ? null : url);
        if ("1".equals(url)) {
            holder.iv_pic.setImageResource(R.mipmap.icon_add_photo);
        }
        // The listener is checked at tap time, so taps made before setOnItemClick do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.goWhere(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return pics == null ? 0 : pics.size();
    }
}
