/*
 * Records microphone audio as AMR into the app cache, in a file named after the topic id, and
 * passes it on as a topicReplyEventBean. The recorder field is the whole state: null means idle,
 * and non-null means a recording is running. Any dismissal releases the recorder through the
 * dismiss listener, so a recording left running when the dialog closes is freed as well.
 */
package com.jalvino.thailandtong.view.widget.customdialog;

import android.app.Activity;
import android.media.MediaRecorder;
import android.os.SystemClock;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.topicReplyEventBean;
import com.smy.basecomponet.common.eventbean.MessageEvent;
import com.smy.basecomponet.common.utils.view.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;

/**
 * Records a voice reply to a topic: one tap starts, the next stops and posts MessageEvent 20002
 * with the recording as a topicReplyEventBean.
 */
public class DialogSoundRecording extends TopicDialog {
    private final topicReplyEventBean reply;
    private MediaRecorder recorder;
    private long started;

    public static void DShow(Activity activity, String id, String content, String title_name) {
        new DialogSoundRecording(activity, id, content, title_name).show();
    }

    private DialogSoundRecording(Activity activity, String id, String content, String title_name) {
        super(activity, topic(activity, title_name, content));
        // The path depends only on id, so every recording for the same topic is written to the
        // same cache file.
        reply = new topicReplyEventBean(id, content, title_name, new File(activity.getCacheDir(), "topic_reply_" + id + ".amr"));
        action.setText(R.string.topic_record);
        action.setOnClickListener(v -> {
            // A failed record() leaves recorder null, so the next tap tries to record again
            // instead of calling stop.
            if (recorder == null) {
                record();
            } else {
                stop();
            }
        });
        setOnDismissListener(d -> release());
    }

    private void record() {
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(reply.getFile().getPath());
            recorder.prepare();
            recorder.start();
            // The start time comes from the monotonic clock, so a change of wall-clock time can't
            // distort the duration worked out in stop().
            started = SystemClock.elapsedRealtime();
            action.setText(R.string.topic_record_stop);
        } catch (IOException | RuntimeException e) {
            // Releasing clears recorder, which puts the button back in its record role; the label
            // still reads "record" because it was only changed after a successful start.
            release();
            ToastUtil.showLongToast(getContext(), R.string.topic_record_failed);
        }
    }

    private void stop() {
        // Rounds up to whole seconds: 2001 ms gives (2001 + 999) / 1000 = 3, and exactly 2000 ms
        // gives 2. It is set before stop() so the value is in place even if stop throws.
        reply.setDuration((int) ((SystemClock.elapsedRealtime() - started + 999) / 1000));
        try {
            recorder.stop();
            EventBus.getDefault().post(new MessageEvent(20002, reply));
        } catch (RuntimeException nothingRecorded) {
            ToastUtil.showLongToast(getContext(), R.string.topic_record_failed);
        }
        // Dismissing triggers release() through the dismiss listener, which frees the stopped
        // recorder.
        dismiss();
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
