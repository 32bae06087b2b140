/*
 * Serializable record pairing a user's avatar and nickname with candyCoin, openTime and the
 * largest flag. Each value is stored as given through its setter.
 */
package com.gallarix.zhujubase.network.entity.dynamic;

import java.io.Serializable;

public class RedPkgUserBean implements Serializable {
    private String avatar;
    private String nickName;
    /**
     * candyCoin and openTime are Strings, so any arithmetic or time ordering needs parsing first.
     */
    private String candyCoin;
    private String openTime;
    /**
     * largest is just a stored flag; the class does not compare amounts to set it.
     */
    private boolean largest;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCandyCoin() {
        return candyCoin;
    }

    public void setCandyCoin(String candyCoin) {
        this.candyCoin = candyCoin;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public boolean isLargest() {
        return largest;
    }

    public void setLargest(boolean largest) {
        this.largest = largest;
    }
}
