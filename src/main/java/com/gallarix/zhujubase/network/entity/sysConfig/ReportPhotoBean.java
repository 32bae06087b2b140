/*
 * Holds a status code, two path Strings and a duration. The constructor sets status, pathUrl and
 * path, and leaves duration at 0 until setDuration is called.
 */
package com.gallarix.zhujubase.network.entity.sysConfig;

public class ReportPhotoBean {
    /**
     * Int status code, passed first to the constructor; this class gives its values no meaning.
     */
    private int status;
    private String pathUrl;
    private String path;
    private int duration;

    public ReportPhotoBean(int status, String pathUrl, String path) {
        this.status = status;
        this.pathUrl = pathUrl;
        this.path = path;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public void setPathUrl(String pathUrl) {
        this.pathUrl = pathUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
