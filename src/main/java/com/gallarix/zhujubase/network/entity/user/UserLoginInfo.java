/*
 * Holds a login response: a token, an event String, an authed flag and a nested LoginInfo with the
 * user's id, name, avatar, mobile and two flags. getUserInfo returns the nested object itself, so
 * setters called on it change this response. Its boolean getters are named get rather than is.
 */
package com.gallarix.zhujubase.network.entity.user;

public class UserLoginInfo {
    private String token;
    private String event;
    /**
     * Read with getAuthed, not isAuthed, and false until setAuthed is called.
     */
    private boolean authed;
    private LoginInfo userInfo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public boolean getAuthed() {
        return authed;
    }

    public void setAuthed(boolean authed) {
        this.authed = authed;
    }

    public LoginInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(LoginInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Nested user record; its popBindPhonePage and popUploadAvatar flags are separate from the
     * same-named fields on LoginBean.
     */
    public static class LoginInfo {
        private String uid;
        private String userName;
        private String avatar;
        private String mobile;
        /**
         * Both flags start false, and each has one get and set pair.
         */
        private boolean popBindPhonePage;
        private boolean popUploadAvatar;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public boolean getPopBindPhonePage() {
            return popBindPhonePage;
        }

        public void setPopBindPhonePage(boolean popBindPhonePage) {
            this.popBindPhonePage = popBindPhonePage;
        }

        public boolean getPopUploadAvatar() {
            return popUploadAvatar;
        }

        public void setPopUploadAvatar(boolean popUploadAvatar) {
            this.popUploadAvatar = popUploadAvatar;
        }
    }
}
