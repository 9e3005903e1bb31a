/*
 * Lists topics, each row showing its content and a reply count formatted from the topic_reply_num
 * string. The row layout is item_topic unless a subclass passes its own through the
 * package-private constructor, as TopicItemAdapter does, and that layout must hold tv_content and
 * tv_reply_num. setItems and setTopic_list both replace the whole list and redraw, and a tap
 * passes the row's position to the listener.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.Topic;

import java.util.ArrayList;
import java.util.List;

/**
 * Topics, one row each with its text and reply count; a tap goes to the item click listener.
 */
public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.Holder> {
    protected final Activity activity;
    /**
     * Layout resource inflated for every row.
     */
    private final int layout;
    private List<Topic.Result.Items> items = new ArrayList<>();
    private MyItemClickListener listener;

    public TopicAdapter(Activity activity) {
        this(activity, R.layout.item_topic);
    }

    /**
     * Package-private, so only adapters in this package can choose another layout.
     */
    TopicAdapter(Activity activity, int layout) {
        this.activity = activity;
        this.layout = layout;
    }

    public void setItems(List<Topic.Result.Items> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Same as setItems under another name.
     */
    public void setTopic_list(List<Topic.Result.Items> topic_list) {
        setItems(topic_list);
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Topic.Result.Items item = getItem(position);
        holder.tv_content.setText(item.getContent());
        // getString puts the reply number into the string resource's format argument.
        holder.tv_reply_num.setText(activity.getString(R.string.topic_reply_num, item.getReply_num()));
        // The lambda captures the position given to this bind, while the listener itself is read
        // at tap time.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, position);
            }
        });
    }

    /**
     * Package-visible so that subclasses can read the item bound at a position.
     */
    Topic.Result.Items getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView tv_content;
        final TextView tv_reply_num;

        Holder(View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_reply_num = itemView.findViewById(R.id.tv_reply_num);
        }
    }
}
