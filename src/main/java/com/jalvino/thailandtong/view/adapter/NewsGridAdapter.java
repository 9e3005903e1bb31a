/*
 * Article cards showing a picture and a title, with an empty sub line.
 */
package com.jalvino.thailandtong.view.adapter;

import android.content.Context;

import com.jalvino.thailandtong.model.bean.response.NewsBean;

import java.util.List;

/**
 * A museum's articles.
 */
public class NewsGridAdapter extends CardAdapter<NewsBean> {
    public NewsGridAdapter(Context context, List<NewsBean> beans) {
        super(context, beans);
    }

    @Override
    protected void bind(NewsBean bean, Card card) {
        // The sub line is set to an empty string so that a recycled card keeps no earlier text.
        card.show(bean.getPic_url(), bean.getTitle(), "");
    }
}
