/*
 * Finds the topic list screen's views once, in the constructor: an AppBarLayout, a header
 * ImageView, a RecyclerView and several TextViews. Each field's type must match the view declared
 * under its id. Otherwise the assignment throws ClassCastException, and an absent id leaves its
 * field null.
 */
package com.jalvino.thailandtong.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvino.thailandtong.R;

/**
 * The views of topic_list_activity, named as data binding names them.
 */
public class TopicListActivityBinding {
    public final AppBarLayout appBarLayout;
    public final TextView ivExit;
    public final TextView tvTitle;
    public final TextView tvCityName;
    public final TextView tvWeather;
    /**
     * Has the same id name as the navigate screen's header image, but each binding searches only
     * its own root.
     */
    public final ImageView ivHeaderPic2;
    public final RecyclerView rvList;
    public final TextView lltNothing;
    public final TextView tvFqht;

    /**
     * root should be the activity's inflated content view, because lookups search only root and
     * its descendants.
     */
    public TopicListActivityBinding(View root) {
        appBarLayout = root.findViewById(R.id.appBarLayout);
        ivExit = root.findViewById(R.id.iv_exit);
        tvTitle = root.findViewById(R.id.tv_title);
        tvCityName = root.findViewById(R.id.tv_city_name);
        tvWeather = root.findViewById(R.id.tv_weather);
        ivHeaderPic2 = root.findViewById(R.id.iv_header_pic2);
        rvList = root.findViewById(R.id.rv_list);
        lltNothing = root.findViewById(R.id.llt_nothing);
        tvFqht = root.findViewById(R.id.tvFqht);
    }
}
