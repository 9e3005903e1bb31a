package com.jalvino.thailandtong.view.widget.customdialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.RedPacketBean;
import com.jalvino.thailandtong.view.activity.base.WebActivity;

/**
 * The red packet campaign's picture; a click opens its page. The campaign as the server last
 * gave it is kept in the statics.
 */
public class RedPacketDialog extends Dialog {
    public static String imgUrl;
    public static String share_url;
    public static String open_url;
    public static String share_menu;
    public static RedPacketBean.ResultBean bean;

    public RedPacketDialog(Activity activity) {
        super(activity);
        ImageView picture = new ImageView(activity);
        picture.setAdjustViewBounds(true);
        picture.setContentDescription(activity.getString(R.string.red_packet));
        Glide.with(activity).load(imgUrl).placeholder(R.mipmap.float_share).into(picture);
        picture.setOnClickListener(v -> {
            dismiss();
            WebActivity.open(activity, "", open_url, 0);
        });
        setContentView(picture);
    }
}
