package com.jalvino.thailandtong.view.widget.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that draws a row of dots for its pages, the current one in its own colour, at a
 * height given as a fraction of its own. No dots are drawn on page number noIndicatorNum
 * (counted from 1).
 */
public class CircleIndicatorViewPager extends ViewPager {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pointColor = 0xfff0f0f0;
    private int selectedPointColor = 0xff34ce7b;
    private float pointLocationY = 0.9f;
    private int noIndicatorNum = -1;

    public CircleIndicatorViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPointColor(int color) {
        pointColor = color;
    }

    public void setSelectedPointColor(int color) {
        selectedPointColor = color;
    }

    public void setPointLocationY(float fraction) {
        pointLocationY = fraction;
    }

    public void setNoIndicatorNum(int num) {
        noIndicatorNum = num;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        if (count < 2 || getCurrentItem() + 1 == noIndicatorNum) {
            return;
        }
        float radius = 4 * getResources().getDisplayMetrics().density;
        float gap = radius * 4;
        float x = getScrollX() + (getWidth() - gap * (count - 1)) / 2f;
        float y = getHeight() * pointLocationY;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == getCurrentItem() ? selectedPointColor : pointColor);
            canvas.drawCircle(x + gap * i, y, radius, paint);
        }
    }
}
