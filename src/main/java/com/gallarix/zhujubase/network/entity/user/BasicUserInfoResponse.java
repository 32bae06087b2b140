/*
 * Holds a user name and a portrait URL String, each stored as given and null until its setter
 * runs.
 */
package com.gallarix.zhujubase.network.entity.user;

public class BasicUserInfoResponse {
    private String userName;
    private String portraitUrl;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }
}
