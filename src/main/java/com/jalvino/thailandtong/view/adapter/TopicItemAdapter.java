/*
 * Topic carousel cards, built on TopicAdapter with the item_topic_card layout, where each card's
 * voice reply button opens the recording dialog for a logged-in user. For a user who is not logged
 * in, the button remembers the topic in tmpItem, which getTmpItem returns. It then shows a login
 * toast, opens LoginActivity and sets Topic_ItemActivity.jump_type to 3.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.content.Context;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.Topic;
import com.jalvino.thailandtong.view.activity.destination.Topic_ItemActivity;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.jalvino.thailandtong.view.widget.customdialog.DialogSoundRecording;
import com.smy.basecomponet.common.utils.view.ToastUtil;
import com.smy.basecomponet.user.presenter.SmuserManager;

/**
 * The topic carousel's cards, each with a voice reply button.
 */
public class TopicItemAdapter extends TopicAdapter {
    private final Context context;
    private final String title_name;
    /**
     * Topic whose voice reply was last tried while logged out; it stays null until that happens.
     */
    private Topic.Result.Items tmpItem;

    public TopicItemAdapter(Context context, Activity activity, String title_name) {
        super(activity, R.layout.item_topic_card);
        this.context = context;
        this.title_name = title_name;
    }

    public Topic.Result.Items getTmpItem() {
        return tmpItem;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The base bind sets the texts and the row tap first, and this method then adds the button
        // handler.
        super.onBindViewHolder(holder, position);
        Topic.Result.Items item = getItem(position);
        holder.itemView.findViewById(R.id.tv_voice_reply).setOnClickListener(v -> {
            // Login is checked when the button is tapped, not when the card is bound.
            if (SmuserManager.isLogin()) {
                DialogSoundRecording.DShow(activity, item.getId(), item.getContent(), title_name);
                return;
            }
            tmpItem = item;
            ToastUtil.showLongToast(context, R.string.please_login_first);
            LoginActivity.open(activity, LoginActivity.class);
            Topic_ItemActivity.jump_type = 3;
        });
    }
}
