/*
 * Carries a phone number and two integer codes, smsType and type, through getters and setters;
 * both ints read as 0 until set, and nothing here checks their values.
 */
package com.gallarix.zhujubase.network.entity.login;

public class GetSMSCodeRequest {
    private String phone;
    private int smsType;
    private int type;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSmsType() {
        return smsType;
    }

    public void setSmsType(int smsType) {
        this.smsType = smsType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
