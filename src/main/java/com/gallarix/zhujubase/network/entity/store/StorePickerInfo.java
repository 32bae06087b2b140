/*
 * Holds one pickable entry with a check flag, id, title, content and full time. The only
 * constructor sets all five at once, so there is no no-argument way to build one.
 */
package com.gallarix.zhujubase.network.entity.store;

public class StorePickerInfo {
    private boolean check;
    private int id;
    private String title;
    private String content;
    private String fullTime;

    public StorePickerInfo(boolean check, int id, String title, String content, String fullTime) {
        this.check = check;
        this.id = id;
        this.title = title;
        this.content = content;
        this.fullTime = fullTime;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Returns the same field as isCheck, so either getter name reads the one flag.
     */
    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getFullTime() {
        return fullTime;
    }

    public void setFullTime(String fullTime) {
        this.fullTime = fullTime;
    }
}
