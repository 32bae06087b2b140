/*
 * Describes one listed user by uidRel, username, bio, gender, age and avatar, each through a plain
 * getter and setter with no checks.
 */
package com.gallarix.zhujubase.network.entity.mine;

public class BlackListBean {
    private String uidRel;
    private String username;
    private String bio;
    /**
     * Gender and age are primitive ints with no range check, so negative values pass through
     * unchanged, and an unset value reads as 0.
     */
    private int gender;
    private int age;
    private String avatar;

    public String getUidRel() {
        return uidRel;
    }

    public void setUidRel(String uidRel) {
        this.uidRel = uidRel;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
