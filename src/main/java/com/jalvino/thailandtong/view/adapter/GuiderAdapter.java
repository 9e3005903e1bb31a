/*
 * Guide cards showing each guide's avatar, name and intro. The list starts empty and comes later
 * from setBeans.
 */
package com.jalvino.thailandtong.view.adapter;

import android.content.Context;

import com.jalvino.thailandtong.model.bean.response.GuiderBean;

import java.util.List;

/**
 * The guides who narrate a museum.
 */
public class GuiderAdapter extends CardAdapter<GuiderBean> {
    public GuiderAdapter(Context context) {
        // CardAdapter counts a null list as zero rows until setBeans supplies one.
        super(context, null);
    }

    public void setBeans(List<GuiderBean> beans) {
        this.beans = beans;
    }

    @Override
    protected void bind(GuiderBean bean, Card card) {
        card.show(bean.getAvatar(), bean.getName(), bean.getIntro());
    }
}
