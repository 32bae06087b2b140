/*
 * Describes one settings row by an int type, a title, optional content and a msgTips flag.
 */
package com.gallarix.zhujubase.network.entity.mine.set;

public class SettingEntry {
    private int type;
    private String title;
    private String content;
    private boolean msgTips;

    /**
     * Leaves content null and msgTips false.
     */
    public SettingEntry(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public SettingEntry(int type, String title, String content) {
        this.type = type;
        this.title = title;
        this.content = content;
    }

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

    public boolean isMsgTips() {
        return msgTips;
    }

    /**
     * Returns this rather than void so creation can chain, as in new SettingEntry(1,
     * title).setMsgTips(true); the other setters return void and cannot chain.
     */
    public SettingEntry setMsgTips(boolean msgTips) {
        this.msgTips = msgTips;
        return this;
    }
}
