// Stands in for easybarrage (com.kd.easybarrage, not served): one line of a barrage, a topic
// with its reply count and its style (sta 1 to 4).
package com.kd.easybarrage;

public class Barrage_Lu {
    private String id;
    private String content;
    private int reply_num;
    private int sta;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public int getSta() {
        return sta;
    }

    public void setSta(int sta) {
        this.sta = sta;
    }
}
