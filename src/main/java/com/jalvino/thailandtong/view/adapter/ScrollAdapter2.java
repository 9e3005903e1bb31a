package com.jalvino.thailandtong.view.adapter;

import android.content.Context;
import android.view.View;

import com.jalvino.thailandtong.model.bean.response.BroadCastPointBean;

import java.util.List;

/**
 * A museum's treasures; a treasure shows a lock unless the museum is paid (hasPay 1) or it can be
 * listened to free (can_listen 1).
 */
public class ScrollAdapter2 extends CardRecyclerAdapter<BroadCastPointBean> {
    private final int hasPay;

    public ScrollAdapter2(Context context, List<BroadCastPointBean> beans, int hasPay) {
        super(context, beans);
        this.hasPay = hasPay;
    }

    @Override
    protected void bind(BroadCastPointBean bean, CardAdapter.Card card) {
        card.show(bean.getIcon_url(), bean.getName(), bean.getAudio_time());
        card.iv_lock.setVisibility(hasPay == 1 || bean.getCan_listen() == 1 ? View.GONE : View.VISIBLE);
    }
}
