/*
 * Carries a recorded reply from the dialog that records it to ImpressionManager.replyTopic. That
 * method reads the audio file, Base64-encodes it and sends it with the id and duration. Every
 * field is fixed at construction except duration.
 */
package com.jalvino.thailandtong.model.bean;

import java.io.File;

/**
 * A recorded voice reply to a topic, handed from the recording dialog to the sending one.
 */
public class topicReplyEventBean {
    private final String id;
    private final String content;
    private final String title_name;
    private final File file;
    /**
     * Not final and not set by the constructor: it stays 0 until setDuration is called, and
     * replyTopic sends whatever value it holds at that moment.
     */
    private int duration;

    public topicReplyEventBean(String id, String content, String title_name, File file) {
        this.id = id;
        this.content = content;
        this.title_name = title_name;
        this.file = file;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getTitle_name() {
        return title_name;
    }

    public File getFile() {
        return file;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
