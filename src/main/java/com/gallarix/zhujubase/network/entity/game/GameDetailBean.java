/*
 * Carries one game's detail as mutable fields, each with a getter and setter and no logic between
 * them. Nothing is checked or converted on the way in, so ints and booleans left unset read as 0
 * and false, and object fields read as null. Times, coordinates and the price are kept as strings
 * exactly as given. The three lists are held by reference, so a caller that changes a returned
 * list changes the bean's list too.
 */
package com.gallarix.zhujubase.network.entity.game;

import java.util.List;

public class GameDetailBean {
    private int id;
    private String title;
    private String activitySubject;
    private String dsc;
    private int status;
    private int activityStatus;
    private String startTime;
    private String endTime;
    private String monday;
    private String locationAddress;
    /**
     * lat and lon are strings, so any numeric use has to parse them, and an unset value is null
     * rather than 0.
     */
    private String lat;
    private String lon;
    private int peopleNum;
    private String partnerActivityPrice;
    private List<String> partnerImages;
    /**
     * users and list have the same element type but are separate fields; setting one leaves the
     * other untouched, and each stays null until set.
     */
    private List<GameUserListBean> users;
    private List<GameUserListBean> list;
    /**
     * userCount is stored on its own and is not computed from either list, so it can differ from
     * their sizes.
     */
    private int userCount;
    /**
     * These flags all default to false when not set, and each is read through an is-prefixed
     * getter.
     */
    private boolean hosted;
    private boolean showPoint;
    private boolean showJoinButton;
    private boolean createUser;
    private boolean joinPartner;
    /**
     * createUserId is an int, unlike groupId which is a String; nothing here links createUserId to
     * the createUser flag.
     */
    private int createUserId;
    private String groupId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getDsc() {
        return dsc;
    }

    public void setDsc(String dsc) {
        this.dsc = dsc;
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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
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

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    public String getPartnerActivityPrice() {
        return partnerActivityPrice;
    }

    public void setPartnerActivityPrice(String partnerActivityPrice) {
        this.partnerActivityPrice = partnerActivityPrice;
    }

    /**
     * Returns the stored list itself, not a copy, so it may be null and edits to it show up in the
     * bean.
     */
    public List<String> getPartnerImages() {
        return partnerImages;
    }

    public void setPartnerImages(List<String> partnerImages) {
        this.partnerImages = partnerImages;
    }

    public List<GameUserListBean> getUsers() {
        return users;
    }

    /**
     * Keeps the passed list reference as it is; null is accepted, and later reads then return
     * null.
     */
    public void setUsers(List<GameUserListBean> users) {
        this.users = users;
    }

    public List<GameUserListBean> getList() {
        return list;
    }

    public void setList(List<GameUserListBean> list) {
        this.list = list;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public boolean isHosted() {
        return hosted;
    }

    public void setHosted(boolean hosted) {
        this.hosted = hosted;
    }

    public boolean isShowPoint() {
        return showPoint;
    }

    public void setShowPoint(boolean showPoint) {
        this.showPoint = showPoint;
    }

    public boolean isShowJoinButton() {
        return showJoinButton;
    }

    public void setShowJoinButton(boolean showJoinButton) {
        this.showJoinButton = showJoinButton;
    }

    public boolean isCreateUser() {
        return createUser;
    }

    public void setCreateUser(boolean createUser) {
        this.createUser = createUser;
    }

    public boolean isJoinPartner() {
        return joinPartner;
    }

    public void setJoinPartner(boolean joinPartner) {
        this.joinPartner = joinPartner;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
