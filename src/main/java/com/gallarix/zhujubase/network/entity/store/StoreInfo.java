/*
 * Mutable data holder for one store entry that also carries per-room fields, so the same type
 * serves as a shop in a listing and as a room inside StoreDetailInfo's rooms list. Setters fill
 * the fields and getters read them with no checks or defaults: objects and lists stay null until
 * set, and ints stay 0. Distance and coordinates are kept as strings, and the business-hours
 * bounds as formatted date-time strings, so parsing is left to callers.
 */
package com.gallarix.zhujubase.network.entity.store;

import java.util.List;

/**
 * <pre>
 *   desc   : 门店对象
 * </pre>
 */
public class StoreInfo {

    /**
     * address			商家地址
     * businessHoursEnd	营业时间结束，yyyy-MM-dd HH:mm:ss
     * businessHoursStart	营业时间开始，yyyy-MM-dd HH:mm:ss
     * businessHoursType	营业时间类型，0:未知，1:全天，2：时间范围
     * distance	距离
     * doorImg	门店门脸照
     * latitude	商家纬度
     * leisureRoomNum	休闲房数量
     * longitude	商家经度
     * roomImg	房间封面图，仅麻将馆返回
     * roomName	房间名称，仅麻将馆返回
     * roomServices	房间设施列表，字符串列表，以逗号分隔，仅麻将馆返回
     * shopId	门店ID
     * shopName	门店名称
     * shopServiceList	门店服务信息列表，字符串列表，返回所有非空的服务字段
     * shopServicePhone	门店服务电话，精确至手机号码
     * status	门店状态，0:已打烊，1:营业中
     * roomSizeType	房间大小类别：1大房 2中房 3小房'
     */

    private String address;
    private String businessHoursEnd;
    private String businessHoursStart;
    /**
     * Stays 0 when the data omits it, which is the same as the unknown code in the notes above, so
     * a missing value and an explicit unknown read alike.
     */
    private int businessHoursType;
    private String distance;
    private String doorImg;
    private String latitude;
    private int leisureRoomNum;
    private String longitude;
    private String roomImg;
    private String roomName;
    /**
     * Element type is String here, while StoreDetailInfo.Room declares the same field with a
     * wildcard.
     */
    private List<String> roomServices;
    private int shopId;
    private String shopName;
    private List<String> shopServiceList;
    private String shopServicePhone;
    /**
     * Stays 0 when absent, which equals the closed code, so a store with no status reads as
     * closed.
     */
    private int status;
    /**
     * The notes list only codes 1 to 3; a response without this field leaves it at 0, which
     * matches none of them.
     */
    private int roomSizeType;
    /**
     * endTime, roomId and roomPriceRules are not in the field notes above; they mirror the room
     * fields of StoreDetailInfo.Room, with each StoreProductInfo being one price rule.
     */
    private String endTime;
    private int roomId;
    private List<StoreProductInfo> roomPriceRules;

    public int getRoomSizeType() {
        return roomSizeType;
    }

    public void setRoomSizeType(int roomSizeType) {
        this.roomSizeType = roomSizeType;
    }

    public String getRoomImg() {
        return roomImg;
    }

    public void setRoomImg(String roomImg) {
        this.roomImg = roomImg;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public List<String> getRoomServices() {
        return roomServices;
    }

    public void setRoomServices(List<String> roomServices) {
        this.roomServices = roomServices;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public List<StoreProductInfo> getRoomPriceRules() {
        return roomPriceRules;
    }

    public void setRoomPriceRules(List<StoreProductInfo> roomPriceRules) {
        this.roomPriceRules = roomPriceRules;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBusinessHoursEnd() {
        return businessHoursEnd;
    }

    public void setBusinessHoursEnd(String businessHoursEnd) {
        this.businessHoursEnd = businessHoursEnd;
    }

    public String getBusinessHoursStart() {
        return businessHoursStart;
    }

    public void setBusinessHoursStart(String businessHoursStart) {
        this.businessHoursStart = businessHoursStart;
    }

    public int getBusinessHoursType() {
        return businessHoursType;
    }

    public void setBusinessHoursType(int businessHoursType) {
        this.businessHoursType = businessHoursType;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDoorImg() {
        return doorImg;
    }

    public void setDoorImg(String doorImg) {
        this.doorImg = doorImg;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getLeisureRoomNum() {
        return leisureRoomNum;
    }

    public void setLeisureRoomNum(int leisureRoomNum) {
        this.leisureRoomNum = leisureRoomNum;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public List<String> getShopServiceList() {
        return shopServiceList;
    }

    public void setShopServiceList(List<String> shopServiceList) {
        this.shopServiceList = shopServiceList;
    }

    public String getShopServicePhone() {
        return shopServicePhone;
    }

    public void setShopServicePhone(String shopServicePhone) {
        this.shopServicePhone = shopServicePhone;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
