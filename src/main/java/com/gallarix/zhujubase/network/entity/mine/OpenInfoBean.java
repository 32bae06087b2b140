/*
 * Plain holder for two strings and an int status; setters store values without checks, so the
 * strings stay null and authFaceStatus stays 0 until they are set.
 */
package com.gallarix.zhujubase.network.entity.mine;

public class OpenInfoBean {

    private String resultUrl;
    private int authFaceStatus;
    private String url;

    public String getResultUrl() {
        return resultUrl;
    }

    public void setResultUrl(String resultUrl) {
        this.resultUrl = resultUrl;
    }

    public int getAuthFaceStatus() {
        return authFaceStatus;
    }

    public void setAuthFaceStatus(int authFaceStatus) {
        this.authFaceStatus = authFaceStatus;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
