/*
 * Describes one entry of a game list as mutable fields, each with a getter and setter that store
 * or return the value unchanged. No field is derived from another, so counts, status values and
 * their text form must be set consistently by whoever fills the bean. Unset ints read 0, foundered
 * reads false, and strings and lists read null.
 */
package com.gallarix.zhujubase.network.entity.game;

import java.util.List;

public class GameListBean {
    private int id;
    /**
     * activityId is a separate int from id; the two are never compared or derived from each other
     * here.
     */
    private int activityId;
    private String title;
    private String activitySubject;
    private String cover;
    private String avatar;
    private String nickName;
    private int status;
    /**
     * status, activityStatus and activityStatusInfo are three independent values; changing the int
     * does not update the text in activityStatusInfo.
     */
    private int activityStatus;
    private String activityStatusInfo;
    /**
     * activityFileType is a plain int stored without any check of its range.
     */
    private int activityFileType;
    /**
     * startTime and startTimeStr are both strings kept side by side; neither is formatted or
     * parsed from the other.
     */
    private String startTime;
    private String startTimeStr;
    private String endTime;
    private String monday;
    /**
     * location and locationAddress are separate strings; setting one leaves the other as it was.
     */
    private String location;
    private String locationAddress;
    private String partnerTypeName;
    /**
     * currentPeopleNum is not computed from users, so it can differ from users.size().
     */
    private int currentPeopleNum;
    private int shareNum;
    /**
     * The users and partnerImages lists are held by reference: the getters return the stored list,
     * or null if it was never set, and the setters keep the list they are given without copying.
     */
    private List<GameUserListBean> users;
    private List<String> partnerImages;
    /**
     * foundered defaults to false and is read through isFoundered, following the boolean is-prefix
     * getter form.
     */
    private boolean foundered;
    private int createUserId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getActivitySubject() {
        return activitySubject;
    }

    public void setActivitySubject(String activitySubject) {
        this.activitySubject = activitySubject;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public String getActivityStatusInfo() {
        return activityStatusInfo;
    }

    public void setActivityStatusInfo(String activityStatusInfo) {
        this.activityStatusInfo = activityStatusInfo;
    }

    public int getActivityFileType() {
        return activityFileType;
    }

    public void setActivityFileType(int activityFileType) {
        this.activityFileType = activityFileType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getMonday() {
        return monday;
    }

    public void setMonday(String monday) {
        this.monday = monday;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public String getPartnerTypeName() {
        return partnerTypeName;
    }

    public void setPartnerTypeName(String partnerTypeName) {
        this.partnerTypeName = partnerTypeName;
    }

    public int getCurrentPeopleNum() {
        return currentPeopleNum;
    }

    /**
     * Accepts any int, including negatives; no bound is checked.
     */
    public void setCurrentPeopleNum(int currentPeopleNum) {
        this.currentPeopleNum = currentPeopleNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public List<GameUserListBean> getUsers() {
        return users;
    }

    public void setUsers(List<GameUserListBean> users) {
        this.users = users;
    }

    public List<String> getPartnerImages() {
        return partnerImages;
    }

    public void setPartnerImages(List<String> partnerImages) {
        this.partnerImages = partnerImages;
    }

    public boolean isFoundered() {
        return foundered;
    }

    public void setFoundered(boolean foundered) {
        this.foundered = foundered;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }
}
