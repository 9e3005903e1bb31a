/*
 * Shows a comment's replies, one line each, joining the replier's nickname and the reply content
 * with a full-width colon, in rows inflated from item_reply. setItems replaces the list and
 * redraws all rows.
 */
package com.jalvino.thailandtong.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.CommentListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The replies under a comment, one "nickname: content" line each.
 */
public class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.Holder> {
    private final Context context;
    /**
     * Starts empty so that getItemCount is zero before setItems.
     */
    private List<CommentListBean.Result.Reply> items = new ArrayList<>();

    public ReplyAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<CommentListBean.Result.Reply> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_reply, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CommentListBean.Result.Reply reply = items.get(position);
        // For the nickname guest and the content hello, the line reads guest：hello.
        holder.tv_reply_content.setText(reply.getNickname() + "：" + reply.getContent());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tv_reply_content;

        Holder(View itemView) {
            super(itemView);
            tv_reply_content = itemView.findViewById(R.id.tv_reply_content);
        }
    }
}
