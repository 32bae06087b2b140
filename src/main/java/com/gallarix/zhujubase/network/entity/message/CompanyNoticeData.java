/*
 * Holds one notice: a time, an image, a title, a content body and a url, each through a plain
 * getter and setter.
 */
package com.gallarix.zhujubase.network.entity.message;

public class CompanyNoticeData {
    /**
     * A long, unlike the String times elsewhere in these entities; it reads as 0 when never set,
     * and no unit is fixed here.
     */
    private long time;
    private String image;
    private String title;
    private String content;
    private String url;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
