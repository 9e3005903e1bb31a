/*
 * Each start intent carries a command as its action ("stop", "toggle", or anything else to play)
 * and an ExplainAudioBean under "bean". One static AudioMediaPlayer, reached through
 * getmMediaPlayer, holds the loaded URL and its bean. play prepares asynchronously and posts
 * PLAY_START only once the player is ready. post copies the player's position and duration into
 * the bean, saves the bean as the last played voice and posts an AudioEvent.
 */
package com.smy.basecomponet.audioPlayer;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.smy.basecomponet.audioPlayer.audio.AudioEvent;
import com.smy.basecomponet.common.utils.data.SharedPreference;

import de.greenrobot.event.EventBus;

/**
 * Plays one audio at a time in a MediaPlayer and posts an AudioEvent for each change.
 */
public class AudioService extends Service {
    /**
     * Created on the first getmMediaPlayer call; post reads it directly, so it must already exist
     * by then.
     */
    public static AudioMediaPlayer mMediaPlayer;
    /** Set when a ringing phone paused playback, so the idle state resumes it. */
    public static boolean stopBySystem = false;

    public static AudioMediaPlayer getmMediaPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new AudioMediaPlayer();
        }
        return mMediaPlayer;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only by start intents.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            handle(intent.getAction(), (ExplainAudioBean) intent.getSerializableExtra("bean"));
        }
        // A killed service is not restarted; a redelivered null intent would be ignored anyway.
        return START_NOT_STICKY;
    }

    private void handle(String command, ExplainAudioBean bean) {
        AudioMediaPlayer player = getmMediaPlayer();
        // The first bean received is stored even for stop or toggle, so post has a bean to report.
        if (player.explainAudioBean == null) {
            player.explainAudioBean = bean;
        }
        // True only when the request's URL equals the one loaded; a null bean or URL never
        // matches.
        boolean same = bean != null && bean.getAudioUrl() != null && bean.getAudioUrl().equals(player.getUrl());
        // "stop" pauses whatever is playing; "toggle" pauses only when the same audio is playing.
        // PLAY_PAUSE is posted even if nothing was playing.
        if ("stop".equals(command) || ("toggle".equals(command) && same && player.isPlaying())) {
            if (player.isPlaying()) {
                player.pause();
            }
            post(AudioEvent.PLAY_PAUSE);
        } else if ("toggle".equals(command) && same) {
            player.start();
            post(AudioEvent.PLAY_START);
        } else if (bean != null) {
            play(player, bean);
        }
    }

    private void play(final AudioMediaPlayer player, ExplainAudioBean bean) {
        try {
            // Resetting returns the used player to the idle state that setDataSource requires.
            player.reset();
            player.explainAudioBean = bean;
            // Setting url before preparing lets a toggle for this audio count as the same audio
            // while it loads.
            player.url = bean.getAudioUrl();
            // Saved before loading, so the last played voice is recorded even if loading fails.
            SharedPreference.setLastPlayedVoice(bean);
            player.setDataSource(bean.getAudioUrl());
            player.setOnPreparedListener(mp -> {
                mp.start();
                post(AudioEvent.PLAY_START);
            });
            player.setOnCompletionListener(mp -> post(AudioEvent.PLAY_END));
            // Returns at once; playback starts in the prepared listener.
            player.prepareAsync();
        } catch (Exception e) {
            // Clearing url makes the next toggle for this audio reload it, and makes post skip
            // saving.
            player.url = null;
            post(AudioEvent.PLAY_END);
        }
    }

    private static void post(int code) {
        ExplainAudioBean bean = mMediaPlayer.getExplainAudioBean();
        if (bean != null && mMediaPlayer.url != null) {
            try {
                // MediaPlayer throws IllegalStateException here in states such as idle or error;
                // the bean then keeps its previous values.
                bean.setPosition(mMediaPlayer.getCurrentPosition());
                bean.setDuration(mMediaPlayer.getDuration());
            } catch (IllegalStateException ignored) {
            }
            SharedPreference.setLastPlayedVoice(bean);
        }
        // The event carries the player's bean, which may be null.
        EventBus.getDefault().post(new AudioEvent(code, bean));
    }

    /** The player with the audio it holds. */
    public static class AudioMediaPlayer extends MediaPlayer {
        /**
         * Set by play and cleared when loading fails.
         */
        private String url;
        private ExplainAudioBean explainAudioBean;

        public String getUrl() {
            return url;
        }

        public ExplainAudioBean getExplainAudioBean() {
            return explainAudioBean;
        }
    }
}
