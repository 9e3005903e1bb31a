/*
 * Finds the topic item screen's views under a root view in the constructor: a
 * DiscreteRecyclerView, a plain RecyclerView and four TextViews. The ids use mixed styles, so
 * renaming an id in the layout means changing its lookup here.
 */
package com.jalvino.thailandtong.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.view.widget.discreterecyclerview.DiscreteRecyclerView;

/**
 * The views of topic_item_activity, named as data binding names them.
 */
public class TopicItemActivityBinding {
    public final TextView ivback;
    public final TextView tvWdht;
    public final TextView tvFqht;
    public final DiscreteRecyclerView rvList;
    public final RecyclerView rvRmht;
    public final TextView lltQbht;

    /**
     * A missing id leaves its field null instead of failing here.
     */
    public TopicItemActivityBinding(View root) {
        ivback = root.findViewById(R.id.ivback);
        tvWdht = root.findViewById(R.id.tvWdht);
        tvFqht = root.findViewById(R.id.tvFqht);
        rvList = root.findViewById(R.id.rv_list);
        rvRmht = root.findViewById(R.id.rv_rmht);
        lltQbht = root.findViewById(R.id.lltQbht);
    }
}
