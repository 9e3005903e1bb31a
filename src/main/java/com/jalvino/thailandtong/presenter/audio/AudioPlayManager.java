/*
 * Builds an ExplainAudioBean from either a narration point or loose values, then hands it to the
 * inherited playAudio. The point form picks its name and audio URL with fallbacks. The loose form
 * picks its parent id with a -1 sentinel. If MuseumManager.spotToLocal ran on the point first, the
 * URLs chosen here are local paths wherever the file was downloaded.
 */
package com.jalvino.thailandtong.presenter.audio;

import android.app.Activity;

import com.jalvino.thailandtong.model.bean.response.BroadCastPointBean;
import com.smy.basecomponet.audioPlayer.ExplainAudioBean;

/**
 * The app's ways into the player: a museum's narration point, or an audio given by its parts.
 */
public class AudioPlayManager extends com.smy.basecomponet.audioPlayer.audio.AudioPlayManager {

    public static void play(Activity activity, String command, int buildingId, int scenicId, int spotId,
                            String scenicName, BroadCastPointBean point) {
        ExplainAudioBean bean = new ExplainAudioBean();
        bean.setParentId(scenicId);
        bean.setBuildingId(buildingId);
        bean.setSpotId(spotId);
        // A point without its own name is titled with the scenic name passed in.
        bean.setName(point.getName() != null ? point.getName() : scenicName);
        bean.setIconUrl(point.getIcon_url());
        // The first entry in audios wins. For example, audios [a, b] plays a's URL, while a null
        // or empty list falls back to audio_id.
        bean.setAudioUrl(point.getAudios() != null && !point.getAudios().isEmpty()
                ? point.getAudios().get(0).getAudio_url() : point.getAudio_id());
        bean.setType(ExplainAudioBean.SCENIC_TYPE);
        bean.setIs_museum_online(point.getIs_museum_online());
        playAudio(activity, bean, command, true);
    }

    public static void play(Activity activity, String command, int parentId, int buildingId, int spotId,
                            int broadcastId, int scenicId, String name, String title, String iconUrl,
                            String intro, String audioUrl, int type) {
        ExplainAudioBean bean = new ExplainAudioBean();
        // -1 means there is no scenic id, so the parent id is used; for example, scenicId 7 gives
        // 7 and scenicId -1 with parentId 3 gives 3.
        bean.setParentId(scenicId == -1 ? parentId : scenicId);
        bean.setBuildingId(buildingId);
        bean.setSpotId(spotId);
        bean.setBroadcastId(broadcastId);
        // name must not be null; an empty name is replaced by title.
        bean.setName(name.isEmpty() ? title : name);
        bean.setIconUrl(iconUrl);
        bean.setAudioUrl(audioUrl);
        bean.setType(type);
        playAudio(activity, bean, command, true);
    }
}
