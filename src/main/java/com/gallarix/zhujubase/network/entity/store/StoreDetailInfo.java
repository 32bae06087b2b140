/*
 * Mutable data holder for one store's detail response: shop-level fields, the store's rooms, a
 * photo list, a service list and three int counters (current, pages, total). Every getter returns
 * the stored reference as is and every setter replaces it, so unset objects read as null, unset
 * ints read as 0, and callers that share a returned list share its contents. Rooms are held as
 * StoreInfo entries, while the nested Room class models a single room with its price rules as
 * StoreProductInfo. Coordinates and business hours are kept as strings, so callers must parse them
 * before any numeric or time use.
 */
package com.gallarix.zhujubase.network.entity.store;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *   desc   : 门店商品信息
 * </pre>
 */
public class StoreDetailInfo {
    /**
     * address :
     * businessHoursEnd :
     * businessHoursStart :
     * businessHoursType : 0
     * consumptionCount : 0
     * current : 0
     * latitude :
     * leisureRoomNum : 0
     * longitude :
     * pages : 0
     * rooms : [{“roomSizeType":"0","endTime":"结束时间","roomId":36,"roomImg":"门店图片",
     *          "roomName":"门店名称","roomPriceRules":[{"roomServices":"服务名称，逗号分隔","selectCount":"选择次数","usageName":"价格类型","usagePrice":"选择价格（服务费）"}],
     *          "roomServices":[],
     *          "roomSizeType":0,"roomStatusInfo":"门店状态描述，消费爆场的","status":0}]
     * shopId : 0
     * shopName :
     * shopServicePhone :
     * shopStatus : 0
     */

    private String address;
    private String businessHoursEnd;
    private String businessHoursStart;
    /**
     * Stored as a raw int code with no validation here, so any mapping of values to meanings is
     * left to callers.
     */
    private int businessHoursType;
    private int consumptionCount;
    /**
     * Like pages and total, this plain int stays 0 when the response omits it, so a real 0 cannot
     * be told apart from an absent value.
     */
    private int current;
    /**
     * Latitude and longitude are strings rather than numbers, and an empty or absent value is kept
     * exactly as given.
     */
    private String latitude;
    private int leisureRoomNum;
    private String longitude;
    private int pages;
    /**
     * Elements are StoreInfo, not the nested Room type; StoreInfo carries the same room fields
     * (roomId, roomName, roomPriceRules and others) alongside its shop fields.
     */
    private List<StoreInfo> rooms;
    private int shopId;
    private String shopName;
    private String shopServicePhone;
    private int shopStatus;
    /**
     * Declared as the concrete ArrayList, so setStorePhotos only accepts an ArrayList and
     * getStorePhotos hands back that same list object.
     */
    private ArrayList<String> storePhotos;
    private int total;
    private List<String> shopServiceList;

    public List<String> getShopServiceList() {
        return shopServiceList;
    }

    public void setShopServiceList(List<String> shopServiceList) {
        this.shopServiceList = shopServiceList;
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

    public int getConsumptionCount() {
        return consumptionCount;
    }

    public void setConsumptionCount(int consumptionCount) {
        this.consumptionCount = consumptionCount;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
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

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * Returns null, not an empty list, when no rooms were set, so check before iterating.
     */
    public List<StoreInfo> getRooms() {
        return rooms;
    }

    public void setRooms(List<StoreInfo> rooms) {
        this.rooms = rooms;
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

    public String getShopServicePhone() {
        return shopServicePhone;
    }

    public void setShopServicePhone(String shopServicePhone) {
        this.shopServicePhone = shopServicePhone;
    }

    public int getShopStatus() {
        return shopStatus;
    }

    public void setShopStatus(int shopStatus) {
        this.shopStatus = shopStatus;
    }

    public ArrayList<String> getStorePhotos() {
        return storePhotos;
    }

    public void setStorePhotos(ArrayList<String> storePhotos) {
        this.storePhotos = storePhotos;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Per-room record holding its price rules; unlike StoreInfo, it leaves the element type of
     * roomServices open as a wildcard.
     */
    public static class Room {
        /**
         * roomSizeType : 0
         * endTime : 结束时间
         * roomId : 36
         * roomImg : 门店图片
         * roomName : 门店名称
         * roomPriceRules : [{"roomServices":"服务名称，逗号分隔","selectCount":"选择次数","usageName":"价格类型","usagePrice":"选择价格（服务费）"}]
         * roomServices : []
         * roomSizeType : 0
         * roomStatusInfo : 门店状态描述，消费爆场的
         * status : 0
         */

        private String endTime;
        private int roomId;
        private String roomImg;
        private String roomName;
        /**
         * Each StoreProductInfo entry is one price rule for this room.
         */
        private List<StoreProductInfo> roomPriceRules;
        /**
         * With the wildcard element type, callers reading entries get Object and must cast them to
         * whatever the parser produced.
         */
        private List<?> roomServices;
        private int roomSizeType;
        private String roomStatusInfo;
        private int status;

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

        public List<StoreProductInfo> getRoomPriceRules() {
            return roomPriceRules;
        }

        public void setRoomPriceRules(List<StoreProductInfo> roomPriceRules) {
            this.roomPriceRules = roomPriceRules;
        }

        public List<?> getRoomServices() {
            return roomServices;
        }

        public void setRoomServices(List<?> roomServices) {
            this.roomServices = roomServices;
        }

        public int getRoomSizeType() {
            return roomSizeType;
        }

        public void setRoomSizeType(int roomSizeType) {
            this.roomSizeType = roomSizeType;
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

    }
}
