package com.smy.basecomponet.audioPlayer.audio;

import android.content.Context;
import android.content.Intent;

import com.smy.basecomponet.audioPlayer.AudioService;
import com.smy.basecomponet.audioPlayer.ExplainAudioBean;
import com.smy.basecomponet.common.utils.data.SharedPreference;

/**
 * Hands an audio and a command ("play", "stop" or "toggle") to AudioService.
 */
public class AudioPlayManager {
    /** A free trial listen of a course or a destination's intro. */
    public static final int TYPE_COURSE_FREE_LISTEN = 9;

    public static void playAudio(Context context, ExplainAudioBean bean, String command, boolean fromUser) {
        Intent intent = new Intent(context, AudioService.class);
        intent.setAction(command);
        intent.putExtra("bean", bean);
        context.startService(intent);
    }

    public static String getPreAudioImageurl() {
        ExplainAudioBean last = SharedPreference.getLastPlayedVoice();
        return last == null ? "" : last.getIconUrl();
    }
}
