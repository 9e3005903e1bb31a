/*
 * Plays a GIF resource as a looping animation. setMovieResource decodes the resource into a Movie
 * and resets the clock. onMeasure sizes the view to the movie. Each onDraw draws the frame for the
 * time since the first draw, then asks for another draw.
 */
package com.smy.basecomponet.audioPlayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plays a GIF resource in a loop.
 */
public class GifView extends View {
    private Movie movie;
    /**
     * Uptime of the first draw after a resource is set; 0 means not started yet.
     */
    private long start;

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setMovieResource(int resId) {
        movie = Movie.decodeStream(getResources().openRawResource(resId));
        start = 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // resolveSize keeps the movie's size unless the parent's spec forces or caps it, e.g.
            // 300 wide under AT_MOST 200 gives 200.
            setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec), resolveSize(movie.height(), heightMeasureSpec));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (start == 0) {
            start = now;
        }
        int duration = movie.duration();
        // A 1000 ms movie with 2500 ms elapsed shows time 500; a duration of 0 stays on time 0 and
        // is not redrawn.
        movie.setTime(duration == 0 ? 0 : (int) ((now - start) % duration));
        movie.draw(canvas, 0, 0);
        if (duration > 0) {
            postInvalidateOnAnimation();
        }
    }
}
