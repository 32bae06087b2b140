/*
 * Response of AccountService.newVersion: a flag for showing password login and the Android release
 * record, which stays null until it is set.
 */
package com.gallarix.zhujubase.network.entity.user;

public class VersionBean {
    private boolean showPassWorldLogin;
    private LatestVersionBean androidInfo;

    public boolean isShowPassWorldLogin() {
        return showPassWorldLogin;
    }

    public void setShowPassWorldLogin(boolean showPassWorldLogin) {
        this.showPassWorldLogin = showPassWorldLogin;
    }

    public LatestVersionBean getAndroidInfo() {
        return androidInfo;
    }

    public void setAndroidInfo(LatestVersionBean androidInfo) {
        this.androidInfo = androidInfo;
    }
}
