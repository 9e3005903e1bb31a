/*
 * One audio's identity and playback state. It is Serializable, so AudioService can receive it as
 * the "bean" intent extra. AudioService compares audioUrl to decide whether a request refers to
 * the audio already loaded. It also writes the player's position and duration into the bean before
 * saving it and posting it with each AudioEvent.
 */
package com.smy.basecomponet.audioPlayer;

import java.io.Serializable;

/**
 * One playable audio: what it belongs to (scenic, building, spot or FM broadcast), its URL, and
 * the position the player reached.
 */
public class ExplainAudioBean implements Serializable {
    /**
     * Named values for the type field.
     */
    public static final int SCENIC_TYPE = 1;
    public static final int FM_TYPE = 2;

    private int parentId;
    private int buildingId;
    private int spotId;
    private int broadcastId;
    private String name;
    private String iconUrl;
    /**
     * AudioService treats this URL as the audio's identity when deciding what toggle does.
     */
    private String audioUrl;
    private int type;
    /**
     * Milliseconds, taken from MediaPlayer.getCurrentPosition by AudioService.
     */
    private int position;
    /**
     * Milliseconds, from MediaPlayer.getDuration; AudioPlayButton shows no progress when this is 0
     * or less.
     */
    private int duration;
    private boolean fromGuider;
    private String is_museum_online;

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public int getSpotId() {
        return spotId;
    }

    public void setSpotId(int spotId) {
        this.spotId = spotId;
    }

    public int getBroadcastId() {
        return broadcastId;
    }

    public void setBroadcastId(int broadcastId) {
        this.broadcastId = broadcastId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isFromGuider() {
        return fromGuider;
    }

    public String getIs_museum_online() {
        return is_museum_online;
    }

    public void setIs_museum_online(String is_museum_online) {
        this.is_museum_online = is_museum_online;
    }
}
