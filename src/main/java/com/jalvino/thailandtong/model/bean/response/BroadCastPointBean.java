/*
 * Holds one narrated point: its id and the scenic_id of the place it belongs to, name, intro and
 * icon, a single narration in audio_id and audio_time, an audios list, and the flags can_listen
 * and is_museum_online. name, intro, icon_url, audio_id and is_museum_online have setters. id,
 * scenic_id, audio_time, audios and can_listen are read-only as received.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * A point with a narration: a museum's intro or treasure, or a destination's intro.
 * audio_id holds the narration's URL.
 */
public class BroadCastPointBean implements Serializable {
    private int id;
    private int scenic_id;
    private String name;
    private String intro;
    private String icon_url;
    private String audio_id;
    /**
     * audio_time is kept as received text, with no setter and no parsing here.
     */
    private String audio_time;
    private List<AudioBean> audios;
    /**
     * can_listen is an int, while is_museum_online is a String. Read each flag in its own type.
     */
    private int can_listen;
    private String is_museum_online;

    public int getId() {
        return id;
    }

    public int getScenic_id() {
        return scenic_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getAudio_id() {
        return audio_id;
    }

    public void setAudio_id(String audio_id) {
        this.audio_id = audio_id;
    }

    public String getAudio_time() {
        return audio_time;
    }

    public List<AudioBean> getAudios() {
        return audios;
    }

    public int getCan_listen() {
        return can_listen;
    }

    public String getIs_museum_online() {
        return is_museum_online;
    }

    public void setIs_museum_online(String is_museum_online) {
        this.is_museum_online = is_museum_online;
    }
}
