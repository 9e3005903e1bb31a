/*
 * ListenScrollAdapter whose tiles report taps, with the row's current position, to the listener
 * set by setOnItemClickListener.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;

import com.smy.basecomponet.audioPlayer.FmAudioItemBean;

import java.util.List;

/**
 * The strip of a destination's culture programmes, told of taps.
 */
public class WhjnScrollAdapter extends ListenScrollAdapter {
    private MyItemClickListener onItemClickListener;

    public WhjnScrollAdapter(Activity activity, List<FmAudioItemBean> items) {
        super(activity);
        // Uses the given list as it is, without a notify, since no rows are bound yet.
        this.items = items;
    }

    /**
     * Another name for setData.
     */
    public void setItems(List<FmAudioItemBean> items) {
        setData(items);
    }

    public void setOnItemClickListener(MyItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v, holder.getAdapterPosition()));
    }
}
