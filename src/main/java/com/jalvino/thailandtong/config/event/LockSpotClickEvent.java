package com.jalvino.thailandtong.config.event;

import com.jalvino.thailandtong.model.bean.response.ScenicDetailBean;

/**
 * Posted when a locked narration of a place is tapped; the place's pay dialog opens.
 */
public class LockSpotClickEvent {
    private final ScenicDetailBean scenicDetailBean;

    public LockSpotClickEvent(ScenicDetailBean scenicDetailBean) {
        this.scenicDetailBean = scenicDetailBean;
    }

    public ScenicDetailBean getScenicDetailBean() {
        return scenicDetailBean;
    }
}
