/*
 * Holds the navigate screen's views as final fields, each found once by id under the root passed
 * to the constructor and never looked up again. findViewById is generic, so each assignment casts
 * to the field's type. A view of another class under an id throws ClassCastException when the
 * binding is built. An id missing under root leaves its field null.
 */
package com.jalvino.thailandtong.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.config.glide.JzvdStdVolumeAfterFullscreen;

/**
 * The views of fragment_navigate_new that its screen uses, found by id.
 */
public final class FragmentNavigateNewBinding {
    public final CoordinatorLayout layoutMain;
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout ctbt;
    public final ImageView ivHeaderPic2;
    /**
     * This header player is silent in its window and plays sound only in full screen, so volume
     * changes follow the screen mode and not this field.
     */
    public final JzvdStdVolumeAfterFullscreen videoplayer;
    public final TextView tvWeather;
    public final LinearLayout clcityname;
    public final ImageView imgIcon;
    public final TextView tvCityName;
    public final TextView tvQh;
    public final View viewTransparent;
    public final TextView tvPicCount;
    public final TextView tvTitle;
    public final TextView introText;
    public final View viewGredientWhite;
    public final LinearLayout llIntroMore;
    public final TextView tvCheckAll;
    public final LinearLayout layoutAudio;
    public final ImageView ivAudio;
    public final TextView tvAudioDesc;
    public final TextView tvTime;

    /**
     * root must be the inflated layout or a view that contains it, because each lookup searches
     * only root and its descendants.
     */
    public FragmentNavigateNewBinding(View root) {
        layoutMain = root.findViewById(R.id.layout_main);
        appBarLayout = root.findViewById(R.id.app_bar_layout);
        ctbt = root.findViewById(R.id.ctbt);
        ivHeaderPic2 = root.findViewById(R.id.iv_header_pic2);
        videoplayer = root.findViewById(R.id.videoplayer);
        tvWeather = root.findViewById(R.id.tv_weather);
        clcityname = root.findViewById(R.id.clcityname);
        imgIcon = root.findViewById(R.id.img_icon);
        tvCityName = root.findViewById(R.id.tv_city_name);
        tvQh = root.findViewById(R.id.tvQh);
        viewTransparent = root.findViewById(R.id.view_transparent);
        tvPicCount = root.findViewById(R.id.tv_pic_count);
        tvTitle = root.findViewById(R.id.tv_title);
        introText = root.findViewById(R.id.intro_text);
        viewGredientWhite = root.findViewById(R.id.view_gredient_white);
        llIntroMore = root.findViewById(R.id.ll_intro_more);
        tvCheckAll = root.findViewById(R.id.tv_check_all);
        layoutAudio = root.findViewById(R.id.layout_audio);
        ivAudio = root.findViewById(R.id.iv_audio);
        tvAudioDesc = root.findViewById(R.id.tv_audio_desc);
        tvTime = root.findViewById(R.id.tv_time);
    }
}
