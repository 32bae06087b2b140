/*
 * Holds a login result: token and user id Strings plus three flags. popUploadAvatar has two
 * accessor pairs, PopAvatarPage and PopUploadAvatar, so a write through either name is seen by
 * both getters.
 */
package com.gallarix.zhujubase.network.entity.user;

public class LoginBean {
    private String token;
    private String userId;
    private boolean registered;
    private boolean popBindPhonePage;
    /**
     * Single backing field for both accessor pairs; it stays false until either setter sets it.
     */
    private boolean popUploadAvatar;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isRegistered() {
        return registered;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    public boolean isPopBindPhonePage() {
        return popBindPhonePage;
    }

    public void setPopBindPhonePage(boolean popBindPhonePage) {
        this.popBindPhonePage = popBindPhonePage;
    }

    /** The same flag as popUploadAvatar, read under its other name. */
    public boolean isPopAvatarPage() {
        return popUploadAvatar;
    }

    /**
     * Writes popUploadAvatar, so isPopUploadAvatar returns the same value afterwards; for example,
     * setPopAvatarPage(true) makes both getters return true.
     */
    public void setPopAvatarPage(boolean popAvatarPage) {
        this.popUploadAvatar = popAvatarPage;
    }

    public boolean isPopUploadAvatar() {
        return popUploadAvatar;
    }

    public void setPopUploadAvatar(boolean popUploadAvatar) {
        this.popUploadAvatar = popUploadAvatar;
    }
}
