/*
 * Android release record carried in VersionBean.androidInfo: an integer version with its string
 * form, a description, a size string, an update URL, a force flag and a separate review version.
 * It holds data only, so unset ints read as 0, the flag as false and strings as null.
 */
package com.gallarix.zhujubase.network.entity.user;

/**
 *  最新版本的版本信息bean
 */
public class LatestVersionBean {
    /**
     * Stays false when the response omits it.
     */
    private boolean force;
    private int reviewVersion;
    private String updateUrl;
    private int version;
    private String versionDesc;
    private String versionSize;
    private String versionStr;

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public int getReviewVersion() {
        return reviewVersion;
    }

    public void setReviewVersion(int reviewVersion) {
        this.reviewVersion = reviewVersion;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public String getVersionSize() {
        return versionSize;
    }

    public void setVersionSize(String versionSize) {
        this.versionSize = versionSize;
    }

    public String getVersionStr() {
        return versionStr;
    }

    public void setVersionStr(String versionStr) {
        this.versionStr = versionStr;
    }
}
