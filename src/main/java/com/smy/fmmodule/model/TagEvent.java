package com.smy.fmmodule.model;

/**
 * Switches the FM pages: 4 opens the discover tab to play audio, 5 to watch video; 1 is the
 * audio page's follow-up.
 */
public class TagEvent {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
