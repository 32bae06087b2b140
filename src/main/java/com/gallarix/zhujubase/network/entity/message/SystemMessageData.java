/*
 * Holds one message's int type, title, content, cover and msgTime behind plain getters and
 * setters.
 */
package com.gallarix.zhujubase.network.entity.message;

public class SystemMessageData {
    /**
     * No code here maps type values to meanings; an unset type reads as 0.
     */
    private int type;
    private String title;
    private String content;
    private String cover;
    /**
     * Kept as a String, so ordering or comparing times needs parsing by the caller.
     */
    private String msgTime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }
}
