/*
 * Plain holder of four String share values, each null until its setter runs. There is no
 * constructor with arguments and no check on any value.
 */
package com.gallarix.zhujubase.network.entity;

public class ShareParamsInfo {
    /**
     * webpageUrl and path are separate fields; nothing here joins them.
     */
    private String webpageUrl;
    private String userName;
    private String path;
    private String cover;

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public void setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
