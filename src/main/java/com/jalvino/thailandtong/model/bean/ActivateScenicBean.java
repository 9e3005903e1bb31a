/*
 * Carries one scenic area or museum between screens. Its fields are filled by setters, and only
 * id, name and intro_pic_id can be read back. It is Serializable, and AudioBean is too, so an
 * instance can be serialized whole together with its audios list.
 */
package com.jalvino.thailandtong.model.bean;

import com.jalvino.thailandtong.model.bean.response.AudioBean;

import java.io.Serializable;
import java.util.List;

/**
 * A scenic area or museum as lists of places keep it: the recently visited list and the grids.
 */
public class ActivateScenicBean implements Serializable {
    /**
     * Numeric ids, counts and most flags are ints, while is_museum_online and price are Strings,
     * so callers must pass each in the type its setter takes.
     */
    private int id;
    private int city_id;
    private String name;
    private String en_name;
    private int countryId;
    private String address;
    private String areas;
    private String cate;
    private String price;
    /**
     * is_museum_online is a String and is_museum an int, so the two flags cannot be compared
     * directly.
     */
    private String is_museum_online;
    private int is_museum;
    private int map_type;
    private int is_ai_available;
    private int spots_count;
    private int is_auto_nav;
    private String intro_pic_id;
    /**
     * Each AudioBean here holds only a URL.
     */
    private List<AudioBean> audios;

    /**
     * Only id, name and intro_pic_id have getters. The other fields are written by setters and
     * have no reader in this class.
     */
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIntro_pic_id() {
        return intro_pic_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreas(String areas) {
        this.areas = areas;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setIs_museum_online(String is_museum_online) {
        this.is_museum_online = is_museum_online;
    }

    public void setIs_museum(int is_museum) {
        this.is_museum = is_museum;
    }

    public void setMap_type(int map_type) {
        this.map_type = map_type;
    }

    public void setIs_ai_available(int is_ai_available) {
        this.is_ai_available = is_ai_available;
    }

    public void setSpots_count(int spots_count) {
        this.spots_count = spots_count;
    }

    public void setIs_auto_nav(int is_auto_nav) {
        this.is_auto_nav = is_auto_nav;
    }

    public void setIntro_pic_id(String intro_pic_id) {
        this.intro_pic_id = intro_pic_id;
    }

    public void setAudios(List<AudioBean> audios) {
        this.audios = audios;
    }
}
