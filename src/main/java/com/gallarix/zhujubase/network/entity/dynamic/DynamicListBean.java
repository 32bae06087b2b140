/*
 * Mutable Serializable record for one entry of a list of moments, filled field by field through
 * setters with no validation. Serialization covers the two lists too. This works because their
 * element types, ContentUrlListInfo and String, are Serializable; the List object assigned must be
 * Serializable as well. Getters return the stored lists themselves, so changing a returned list
 * changes the bean.
 */
package com.gallarix.zhujubase.network.entity.dynamic;

import java.io.Serializable;
import java.util.List;

public class DynamicListBean implements Serializable {
    private int momentId;
    /**
     * userId is an int here, while the comment beans hold user ids as Strings.
     */
    private int userId;
    private String avatar;
    private String nickName;
    /**
     * gender and membershipLevel are bare ints; no allowed range is enforced.
     */
    private int gender;
    private int age;
    private boolean authed;
    private int membershipLevel;
    private boolean followed;
    private String content;
    /**
     * contentType and bgColor are stored as given; nothing here ties either one to which of the
     * two lists is filled.
     */
    private int contentType;
    private String bgColor;
    /**
     * Two separate lists, each null until set; nothing keeps contentUrlList and picList in step.
     */
    private List<ContentUrlListInfo> contentUrlList;
    private List<String> picList;
    private String location;
    /**
     * A double with no unit stated by this class; 0.0 is also the value when it is unset.
     */
    private double distance;
    private String createTime;
    /**
     * liked and likeCount are independent: setLiked does not change likeCount, so a toggle must
     * update both, for example liked true and likeCount 4 to 5.
     */
    private boolean liked;
    private int likeCount;
    /**
     * commentCount and commentNum are two separate counters; each setter changes only its own
     * field.
     */
    private int commentCount;
    private int commentNum;

    public int getMomentId() {
        return momentId;
    }

    public void setMomentId(int momentId) {
        this.momentId = momentId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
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

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public boolean isAuthed() {
        return authed;
    }

    public void setAuthed(boolean authed) {
        this.authed = authed;
    }

    public int getMembershipLevel() {
        return membershipLevel;
    }

    public void setMembershipLevel(int membershipLevel) {
        this.membershipLevel = membershipLevel;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public List<ContentUrlListInfo> getContentUrlList() {
        return contentUrlList;
    }

    public void setContentUrlList(List<ContentUrlListInfo> contentUrlList) {
        this.contentUrlList = contentUrlList;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }
}
