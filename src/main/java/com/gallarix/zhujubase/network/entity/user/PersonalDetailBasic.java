/*
 * Holds one user's profile: id, nickname, avatar, gender and age, constellation, intro, background
 * image, photos, four counters and a follow status. Because it implements Serializable, each field
 * is written when an instance is serialized, and the photos list serializes only if the list
 * object assigned to it is itself serializable. With no explicit serialVersionUID, Java computes
 * one from the class structure, so adding or removing fields changes it.
 */
package com.gallarix.zhujubase.network.entity.user;

import java.io.Serializable;
import java.util.List;

public class PersonalDetailBasic implements Serializable {
    private String userId;
    private String nickName;
    private String avatar;
    /**
     * Gender is an int code and age an int, and this class defines no values or range for either.
     */
    private int gender;
    private int age;
    private String constellation;
    private String intro;
    private String bgImage;
    private List<String> photos;
    /**
     * Follow, fan, friend and like counts are separate ints set by their setters; nothing here
     * increments them or derives friendNum from the others.
     */
    private int followNum;
    private int fansNum;
    private int friendNum;
    private int likeNum;
    /**
     * Follow status is an int code that reads 0 until set.
     */
    private int followStatus;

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

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getFriendNum() {
        return friendNum;
    }

    public void setFriendNum(int friendNum) {
        this.friendNum = friendNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }
}
