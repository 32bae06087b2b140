/*
 * Gathers one room's booking view into a single object: shop and room names, image, size and
 * status codes, unit price, duration, the booked window, business hours and three lists. Times and
 * business hours are Strings with no parsing, and the status codes are ints whose values are not
 * defined here. The list getters return the stored reference, so a caller that edits a returned
 * list changes this object's list. Each list stays null until its setter is called.
 */
package com.gallarix.zhujubase.network.entity.store;

import java.util.List;

public class StoreReserveInfo {
    private String shopName;
    private String roomName;
    private String roomImg;
    private int roomSizeType;
    /**
     * Room status is a bare int, kept beside the roomStatusInfo text and the separate status
     * field; nothing here keeps the three in step.
     */
    private int roomStatus;
    private String roomStatusInfo;
    private int status;
    /**
     * Unit price is a double while duration is an int, and this class computes no total from the
     * two.
     */
    private double unitPrice;
    private int duration;
    private String startTime;
    private String endTime;
    /**
     * Business hours start and end are Strings, and nothing checks that the booked start and end
     * fall inside them.
     */
    private String businessHoursStart;
    private String businessHoursEnd;
    private List<String> services;
    /**
     * Each RoomReserveInfo gives a start time and a duration; each RoomPriceRule carries its own
     * check flag.
     */
    private List<RoomReserveInfo> roomReserveInfos;
    private List<RoomPriceRule> roomPriceRules;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomImg() {
        return roomImg;
    }

    public void setRoomImg(String roomImg) {
        this.roomImg = roomImg;
    }

    public int getRoomSizeType() {
        return roomSizeType;
    }

    public void setRoomSizeType(int roomSizeType) {
        this.roomSizeType = roomSizeType;
    }

    public int getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

    public String getRoomStatusInfo() {
        return roomStatusInfo;
    }

    public void setRoomStatusInfo(String roomStatusInfo) {
        this.roomStatusInfo = roomStatusInfo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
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

    public String getBusinessHoursStart() {
        return businessHoursStart;
    }

    public void setBusinessHoursStart(String businessHoursStart) {
        this.businessHoursStart = businessHoursStart;
    }

    public String getBusinessHoursEnd() {
        return businessHoursEnd;
    }

    public void setBusinessHoursEnd(String businessHoursEnd) {
        this.businessHoursEnd = businessHoursEnd;
    }

    public List<String> getServices() {
        return services;
    }

    public void setServices(List<String> services) {
        this.services = services;
    }

    public List<RoomReserveInfo> getRoomReserveInfos() {
        return roomReserveInfos;
    }

    public void setRoomReserveInfos(List<RoomReserveInfo> roomReserveInfos) {
        this.roomReserveInfos = roomReserveInfos;
    }

    public List<RoomPriceRule> getRoomPriceRules() {
        return roomPriceRules;
    }

    public void setRoomPriceRules(List<RoomPriceRule> roomPriceRules) {
        this.roomPriceRules = roomPriceRules;
    }
}
