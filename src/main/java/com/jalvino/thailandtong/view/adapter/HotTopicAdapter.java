package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;

/**
 * The hot topics under the topic carousel.
 */
public class HotTopicAdapter extends TopicAdapter {
    public HotTopicAdapter(Activity activity) {
        super(activity);
    }
}
