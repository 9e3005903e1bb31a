package com.jalvino.thailandtong.presenter.audio;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.view.widget.customdialog.RedPacketDialog;

/**
 * The floating ball of the red packet campaign, in its own corner layout. It shows only while a
 * campaign icon is known (initGone is set while there is none); showHalf tucks half of it out of
 * the screen, and a click brings it back or, when whole, opens the red packet.
 */
public class FloatingShareButton {
    public static String FloatShareIcon;
    public static boolean initGone = true;
    private final Activity activity;
    private final RelativeLayout layout;
    private final ImageView ball;
    private boolean half;

    public FloatingShareButton(Activity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
        ball = new ImageView(activity);
        ball.setContentDescription(activity.getString(R.string.red_packet));
        layout.addView(ball);
        ball.setOnClickListener(v -> {
            if (half) {
                show();
            } else {
                new RedPacketDialog(activity).show();
            }
        });
    }

    public void show() {
        initGone = FloatShareIcon == null;
        if (initGone) {
            hide();
            return;
        }
        Glide.with(activity).load(FloatShareIcon).placeholder(R.mipmap.float_share).into(ball);
        layout.setVisibility(View.VISIBLE);
        layout.setTranslationX(0);
        half = false;
    }

    public void hide() {
        layout.setVisibility(View.GONE);
    }

    public void showHalf() {
        half = true;
        layout.setTranslationX(layout.getWidth() / 2f);
    }
}
