/*
 * Holds app-wide configuration flags and values, and several of its getters substitute defaults
 * for missing data. getBackConfigParameters and getVersionCode compute a fallback on each call
 * without storing it. getOnlineChatRoomId instead writes its fallback into the field, so later
 * reads and toString see it. The remaining fields use plain accessors that return null or false
 * when unset.
 */
package com.gallarix.zhujubase.network.entity.sysConfig;

import android.text.TextUtils;

/**
 * 系统配置
 */
public class SystemConfigBean {
    private boolean isShowAds;
    /**
     * onlineChatRoomId : 888888
     * backConfigParameters : {"selectGenderMode":1}
     * versionCode : 1
     */

    private String onlineChatRoomId;
    private BackConfigParamer backConfigParameters;
    private String versionCode;
    private AdvBannerList startPageAdv;
    private boolean showPhoneLogin;
    private boolean isExamine;
    private String yinsi;
    private String userxieyi;

    public boolean isShowAds() {
        return isShowAds;
    }

    public void setShowAds(boolean showAds) {
        isShowAds = showAds;
    }

    public boolean isExamine() {
        return isExamine;
    }

    public void setExamine(boolean examine) {
        isExamine = examine;
    }

    public boolean isShowPhoneLogin() {
        return showPhoneLogin;
    }

    public void setShowPhoneLogin(boolean showPhoneLogin) {
        this.showPhoneLogin = showPhoneLogin;
    }


    public BackConfigParamer getBackConfigParameters() {
        // A null field yields a fresh default object on each call that is never stored, so changes
        // made to it are lost and its selectGenderMode reads 0.
        return backConfigParameters == null ? new BackConfigParamer() : backConfigParameters;
    }

    public void setBackConfigParameters(BackConfigParamer backConfigParameters) {
        this.backConfigParameters = backConfigParameters;
    }

    public String getVersionCode() {
        // Null, the empty string and the literal text "null" all count as missing: "null" yields
        // "0", while "12" is returned unchanged.
        return TextUtils.isEmpty(versionCode) || TextUtils.equals(versionCode, "null") ? "0" : versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getOnlineChatRoomId() {
        // TextUtils.isEmpty is true for null or a zero-length string, so a value made only of
        // spaces is kept as is.
        if (TextUtils.isEmpty(onlineChatRoomId)) {
            // Assigning here makes the fallback stick, so the field is no longer empty after the
            // first call.
            onlineChatRoomId = "88888888";
        }
        return onlineChatRoomId;
    }

    public void setOnlineChatRoomId(String onlineChatRoomId) {
        this.onlineChatRoomId = onlineChatRoomId;
    }

    /**
     * Nested settings object; when it is absent from the data, the outer getter supplies an
     * instance with every field at its default.
     */
    public static class BackConfigParamer {
        /**
         * 0:女q群
         * 1:徐州同城交友群
         */
        private int selectGenderMode;

        public int getSelectGenderMode() {
            return selectGenderMode;
        }

        public void setSelectGenderMode(int selectGenderMode) {
            this.selectGenderMode = selectGenderMode;
        }

    }


    public AdvBannerList getStartPageAdv() {
        return startPageAdv;
    }

    public void setStartPageAdv(AdvBannerList startPageAdv) {
        this.startPageAdv = startPageAdv;
    }

    public String getYinsi() {
        return yinsi;
    }

    public void setYinsi(String yinsi) {
        this.yinsi = yinsi;
    }

    public String getUserxieyi() {
        return userxieyi;
    }

    public void setUserxieyi(String userxieyi) {
        this.userxieyi = userxieyi;
    }

    /**
     * Prints the raw fields, not getter results, so an unset versionCode shows null rather than
     * "0", and isShowAds is not printed.
     */
    @Override
    public String toString() {
        return "SystemConfigBean{" +
                "onlineChatRoomId='" + onlineChatRoomId + '\'' +
                ", backConfigParameters=" + backConfigParameters +
                ", versionCode='" + versionCode + '\'' +
                ", startPageAdv=" + startPageAdv +
                ", showPhoneLogin=" + showPhoneLogin +
                ", isExamine=" + isExamine +
                ", yinsi='" + yinsi + '\'' +
                ", userxieyi='" + userxieyi + '\'' +
                '}';
    }
}
