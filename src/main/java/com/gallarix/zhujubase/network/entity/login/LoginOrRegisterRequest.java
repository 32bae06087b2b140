/*
 * Holds the mobile number, password, nation code and shumeiDeviceId as private fields behind plain
 * accessors, with no validation or formatting.
 */
package com.gallarix.zhujubase.network.entity.login;

public class LoginOrRegisterRequest {
    private String mobile;
    private String passWord;
    /**
     * Stored as an int, so a leading zero is lost (086 becomes 86), and an unset code reads as 0.
     */
    private int nationCode;
    private String shumeiDeviceId;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public int getNationCode() {
        return nationCode;
    }

    public void setNationCode(int nationCode) {
        this.nationCode = nationCode;
    }

    public String getShumeiDeviceId() {
        return shumeiDeviceId;
    }

    public void setShumeiDeviceId(String shumeiDeviceId) {
        this.shumeiDeviceId = shumeiDeviceId;
    }
}
