package com.smy.basecomponet.common.eventbean;

/**
 * Asks the screen named by where to open the reply input for a comment.
 */
public class ReplyEvent {
    private String where;
    private String nickname;
    private String reply_comment_id;

    public String getWhere() {
        return where;
    }

    public void setWhere(String where) {
        this.where = where;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getReply_comment_id() {
        return reply_comment_id;
    }

    public void setReply_comment_id(String reply_comment_id) {
        this.reply_comment_id = reply_comment_id;
    }
}
