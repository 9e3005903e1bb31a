/*
 * Adapter of audio items, each drawn from item_listen_scroll with its title and a square picture.
 * The list starts empty and is replaced whole by setData, which redraws every tile.
 * WhjnScrollAdapter extends it to add taps.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.smy.basecomponet.audioPlayer.FmAudioItemBean;
import com.smy.basecomponet.common.view.base.DisplayImageOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Tiles of a destination's audio courses: picture and title.
 */
public class ListenScrollAdapter extends RecyclerView.Adapter<ListenScrollAdapter.Holder> {
    protected final Activity activity;
    /**
     * Starts as an empty list so nothing shows before setData. It is protected so that subclasses
     * may assign it directly.
     */
    protected List<FmAudioItemBean> items = new ArrayList<>();

    public ListenScrollAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show only
     * after another notify.
     */
    public void setData(List<FmAudioItemBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the activity's own layout inflater.
        return new Holder(activity.getLayoutInflater().inflate(R.layout.item_listen_scroll, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FmAudioItemBean item = items.get(position);
        holder.tv_title.setText(item.getTitle());
        ImageLoader.getInstance().displayImage(item.getImg_url(), holder.iv_icon, DisplayImageOption.getSquareImageOptions());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView iv_icon;
        final TextView tv_title;

        Holder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_title = itemView.findViewById(R.id.tv_item_title);
        }
    }
}
