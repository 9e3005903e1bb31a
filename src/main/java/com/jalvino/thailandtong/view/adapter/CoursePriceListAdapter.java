/*
 * Course cards whose sub line is the price after a yuan sign.
 */
package com.jalvino.thailandtong.view.adapter;

import android.content.Context;

import com.jalvino.thailandtong.model.bean.response.HotCourseBean;

import java.util.List;

/**
 * Courses with their prices.
 */
public class CoursePriceListAdapter extends CardAdapter<HotCourseBean> {
    public CoursePriceListAdapter(Context context, List<HotCourseBean> beans, int from) {
        super(context, beans);
    }

    @Override
    protected void bind(HotCourseBean bean, Card card) {
        // The price is joined by string concatenation, so a price of 99 shows as ¥99.
        card.show(bean.getPic_url(), bean.getTitle(), "¥" + bean.getPrice());
    }
}
