package com.jalvino.thailandtong.config.event;

/**
 * Asks MainActivity to switch tabs: 1 discover, 2 course, 3 the navigate tab for a city, 4 the
 * destination tab for a city, 5 rename the destination tab.
 */
public class TabClickEvent {
    private int type;
    private String destination_city_id;
    private String title_name;
    private String province_id;
    private int level;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDestination_city_id() {
        return destination_city_id;
    }

    public void setDestination_city_id(String destination_city_id) {
        this.destination_city_id = destination_city_id;
    }

    public String getTitle_name() {
        return title_name;
    }

    public void setTitle_name(String title_name) {
        this.title_name = title_name;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
