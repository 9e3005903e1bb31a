/*
 * Exhibition cards in a RecyclerView showing picture, title and date, with taps reported through
 * CardRecyclerAdapter.
 */
package com.jalvino.thailandtong.view.adapter;

import android.content.Context;

import com.jalvino.thailandtong.model.bean.response.ShowBean;

import java.util.List;

/**
 * A museum's exhibitions.
 */
public class ScrollShowAdapter extends CardRecyclerAdapter<ShowBean> {
    public ScrollShowAdapter(Context context, List<ShowBean> beans) {
        super(context, beans);
    }

    @Override
    protected void bind(ShowBean bean, CardAdapter.Card card) {
        // The date fills the card's sub line.
        card.show(bean.getPic_url(), bean.getTitle(), bean.getDate());
    }
}
