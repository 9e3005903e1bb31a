/*
 * Stacks the picture and the label full size, and draws the progress ring over both in
 * dispatchDraw. update sets the label from the event code and stores progress as a fraction. It
 * loads a picture only when the URL changes, then redraws. initPlaying is update with no progress.
 */
package com.smy.basecomponet.audioPlayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.smy.basecomponet.R;
import com.smy.basecomponet.audioPlayer.audio.AudioEvent;
import com.smy.basecomponet.common.config.glide.GlideWrapper;

/**
 * The round player button: the playing audio's picture, the word for what a click does (play or
 * pause) and a ring that fills as the audio goes on.
 */
public class AudioPlayButton extends FrameLayout {
    private final ImageView icon;
    private final TextView word;
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The filled fraction of the ring, from 0 to 1.
     */
    private float progress;
    /**
     * The last URL loaded, so repeated updates don't load the same picture again.
     */
    private String iconUrl;

    public AudioPlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        icon.setImageResource(R.mipmap.head_fail);
        word = new TextView(context);
        word.setGravity(Gravity.CENTER);
        word.setTextColor(0xffffffff);
        addView(icon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(word, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        ring.setColor(getResources().getColor(R.color.colorPrimary));
        // Turns off the ViewGroup default of skipping its own drawing, so invalidate() redraws the
        // ring.
        setWillNotDraw(false);
    }

    public void initPlaying(int code, String iconUrl) {
        update(code, iconUrl, 0, 0);
    }

    /** Shows an AudioEvent code (AudioEvent.PLAY_START, PLAY_PAUSE, PLAY_END) and how far the audio is. */
    public void update(int code, String iconUrl, int position, int duration) {
        // Only PLAY_START shows the pause word; every other code shows play.
        word.setText(code == AudioEvent.PLAY_START ? R.string.audio_pause : R.string.audio_play);
        // For example, position 30000 of 120000 gives 0.25, a 90° arc. PLAY_END or a duration of 0
        // or less empties the ring, and min() caps an overshoot at a full circle.
        progress = code == AudioEvent.PLAY_END || duration <= 0 ? 0 : Math.min(1f, (float) position / duration);
        // A null, empty or unchanged URL keeps the current picture.
        if (iconUrl != null && !iconUrl.isEmpty() && !iconUrl.equals(this.iconUrl)) {
            this.iconUrl = iconUrl;
            GlideWrapper.loadImageYX(getContext(), iconUrl, icon);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The stroke is centred on the path, so an inset of half its width keeps the ring inside
        // the bounds. The arc starts at the top (−90°) and grows clockwise.
        float inset = ring.getStrokeWidth() / 2;
        canvas.drawArc(new RectF(inset, inset, getWidth() - inset, getHeight() - inset), -90, 360 * progress, false, ring);
    }
}
