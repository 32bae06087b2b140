/*
 * Describes one user entry with a type code, content, identity fields and two view flags, all
 * mutable.
 */
package com.gallarix.zhujubase.network.entity.game;

public class GameUserListBean {
    private int type;
    private String content;
    private String userId;
    private String avatar;
    private String nickName;
    private int gender;
    /**
     * checked and showed start false and change only through their setters.
     */
    private boolean checked;
    private boolean showed;

    public GameUserListBean() {
    }

    /**
     * Sets only type and content; userId, avatar, nickName and the two flags keep their defaults
     * of null or false, and gender stays 0. content can only be given here, since this class has
     * no getter or setter for it.
     */
    public GameUserListBean(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isShowed() {
        return showed;
    }

    public void setShowed(boolean showed) {
        this.showed = showed;
    }
}
