// Stands in for easybarrage (com.kd.easybarrage, not served) as the app uses it: topics float
// from right to left in four rows, each styled by its sta (1 hot, 2 warm, 3 cool, 4 no reply); a
// tapped topic opens the topic carousel, turned to begin at it.
package com.kd.easybarrage;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.Topic;
import com.jalvino.thailandtong.view.activity.destination.Topic_ItemActivity;

import java.util.ArrayList;
import java.util.List;

public class BarrageViewNew extends FrameLayout {
    private static final int ROWS = 4;
    private static final int[] BACKGROUND = {0xFFFF9800, 0xCCFFFFFF, 0x66000000, Color.TRANSPARENT};
    private static final int[] TEXT = {Color.WHITE, 0xFF333333, Color.WHITE, 0xFFDDDDDD};
    private static final int[] SIZE_SP = {16, 14, 13, 12};

    private final List<ValueAnimator> animators = new ArrayList<>();
    private List<Barrage_Lu> data = new ArrayList<>();
    private String title_name;
    private String city_id;
    private Activity activity;
    private List<Topic.Result.Items> topic_list;

    public BarrageViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle_name(String title_name) {
        this.title_name = title_name;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setTopic_list(List<Topic.Result.Items> topic_list) {
        this.topic_list = topic_list;
    }

    public void setData(List<Barrage_Lu> data) {
        this.data = data;
    }

    /** Shows the data from the start, one line every 1.2 s, each crossing in 9 s and again. */
    public void start() {
        onDestroy();
        for (int i = 0; i < data.size(); i++) {
            Barrage_Lu barrage = data.get(i);
            int style = Math.max(1, Math.min(4, barrage.getSta())) - 1;
            TextView line = new TextView(getContext());
            line.setTag(barrage);
            line.setText(barrage.getContent());
            line.setSingleLine();
            line.setPadding(24, 6, 24, 6);
            line.setBackgroundColor(BACKGROUND[style]);
            line.setTextColor(TEXT[style]);
            line.setTextSize(SIZE_SP[style]);
            line.setTranslationX(getResources().getDisplayMetrics().widthPixels);
            line.setOnClickListener(v -> open(barrage));
            addView(line, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            int row = i % ROWS;
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(9000);
            animator.setStartDelay(1200L * i);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(a -> {
                line.setTranslationY(row * getHeight() / (float) ROWS);
                line.setTranslationX(getWidth() - a.getAnimatedFraction() * (getWidth() + line.getWidth()));
            });
            animators.add(animator);
            animator.start();
        }
    }

    private void open(Barrage_Lu barrage) {
        int index = 0;
        for (int i = 0; i < topic_list.size(); i++) {
            if (topic_list.get(i).getId().equals(barrage.getId())) {
                index = i;
            }
        }
        List<Topic.Result.Items> turned = new ArrayList<>(topic_list.subList(index, topic_list.size()));
        turned.addAll(topic_list.subList(0, index));
        Topic_ItemActivity.open(activity, city_id, turned, title_name);
    }

    public void onPause() {
        for (ValueAnimator animator : animators) {
            animator.pause();
        }
    }

    public void onResume() {
        for (ValueAnimator animator : animators) {
            animator.resume();
        }
    }

    public void onDestroy() {
        for (ValueAnimator animator : animators) {
            animator.cancel();
        }
        animators.clear();
        removeAllViews();
    }
}
