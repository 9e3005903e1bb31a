/*
 * Place cards showing an intro picture and a name, with no sub line.
 */
package com.jalvino.thailandtong.view.adapter;

import android.content.Context;

import com.jalvino.thailandtong.model.bean.ActivateScenicBean;

import java.util.List;

/**
 * A grid of places, such as the museums nearby.
 */
public class ScenicGridAdapter extends CardAdapter<ActivateScenicBean> {
    public ScenicGridAdapter(Context context, List<ActivateScenicBean> beans) {
        super(context, beans);
    }

    @Override
    protected void bind(ActivateScenicBean bean, Card card) {
        // The value of getIntro_pic_id is handed to the image loader as the picture's address.
        card.show(bean.getIntro_pic_id(), bean.getName(), "");
    }
}
