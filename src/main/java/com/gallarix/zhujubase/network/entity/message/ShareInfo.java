/*
 * Holds one shared item: string id, color, info, text and time, an int content type, and a list of
 * strings in attUrl.
 */
package com.gallarix.zhujubase.network.entity.message;

import java.util.List;

public class ShareInfo {
    private String color;
    private String id;
    private List<String> attUrl;
    private String info;
    private int contentType;
    private String shareTxt;
    /**
     * shareTime is kept as a plain string, so no date parsing or validation happens here.
     */
    private String shareTime;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself, so any change the caller makes to it shows up in this
     * object.
     */
    public List<String> getAttUrl() {
        return attUrl;
    }

    public void setAttUrl(List<String> attUrl) {
        this.attUrl = attUrl;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getShareTxt() {
        return shareTxt;
    }

    public void setShareTxt(String shareTxt) {
        this.shareTxt = shareTxt;
    }

    public String getShareTime() {
        return shareTime;
    }

    public void setShareTime(String shareTime) {
        this.shareTime = shareTime;
    }
}
