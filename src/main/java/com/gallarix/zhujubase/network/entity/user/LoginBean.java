package com.gallarix.zhujubase.network.entity.user;

public class LoginBean {
    private String token;
    private String userId;
    private boolean registered;
    private boolean popBindPhonePage;
    private boolean popAvatarPage;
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

    public boolean isPopAvatarPage() {
        return popAvatarPage;
    }

    public void setPopAvatarPage(boolean popAvatarPage) {
        this.popAvatarPage = popAvatarPage;
    }

    public boolean isPopUploadAvatar() {
        return popUploadAvatar;
    }

    public void setPopUploadAvatar(boolean popUploadAvatar) {
        this.popUploadAvatar = popUploadAvatar;
    }
}
