/*
 * Describes one user in a list through identity and profile fields (userId, nickName, avatar,
 * gender, age, constellation, intro) plus three display fields: buttonType, showButton and showed.
 * Every accessor simply reads or writes its field, with no validation.
 */
package com.gallarix.zhujubase.network.entity.mine;

public class FriendUserBean {
    private String userId;
    private String nickName;
    private String avatar;
    private int gender;
    private int age;
    private String constellation;
    private String intro;
    /**
     * An int with no mapping in this class; an unset value reads as 0, so callers must treat 0 as
     * a real case.
     */
    private int buttonType;
    /**
     * These two flags are independent: nothing here ties showButton to buttonType or to showed,
     * and both start false.
     */
    private boolean showButton;
    private boolean showed;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getButtonType() {
        return buttonType;
    }

    public void setButtonType(int buttonType) {
        this.buttonType = buttonType;
    }

    public boolean isShowButton() {
        return showButton;
    }

    public void setShowButton(boolean showButton) {
        this.showButton = showButton;
    }

    public boolean isShowed() {
        return showed;
    }

    public void setShowed(boolean showed) {
        this.showed = showed;
    }
}
