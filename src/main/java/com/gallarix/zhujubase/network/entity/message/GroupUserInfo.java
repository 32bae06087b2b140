/*
 * Describes one group member by userId, avatar, gender, memberAlias and type, all through plain
 * accessors.
 */
package com.gallarix.zhujubase.network.entity.message;

public class GroupUserInfo {
    private String userId;
    private String avatar;
    /**
     * Gender and type are bare ints with no mapping in this class; both read as 0 when unset, so
     * callers must decide what 0 means.
     */
    private int gender;
    private String memberAlias;
    private int type;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getMemberAlias() {
        return memberAlias;
    }

    public void setMemberAlias(String memberAlias) {
        this.memberAlias = memberAlias;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
