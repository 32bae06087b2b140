/*
 * Holds one user's profile as private fields, each reached through a plain getter and setter pair
 * with no checks, conversion or side effects. Unset references read as null and gender reads as 0,
 * so a 0 cannot be told apart from a value that was never set.
 */
package com.gallarix.zhujubase.network.entity.home;

import java.util.List;

public class UserInfoBean {
    private String avatar;
    private String nickName;
    private int gender;
    private String phone;
    private String intro;
    /**
     * Birthday, height and weight are kept as text, so any date or number arithmetic needs the
     * caller to parse them first.
     */
    private String birthday;
    private String height;
    private String weight;
    private String city;
    private String job;
    private List<String> photos;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this object; it stays
     * null until setPhotos is called.
     */
    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }
}
