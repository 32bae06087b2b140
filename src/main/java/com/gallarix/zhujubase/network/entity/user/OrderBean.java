/*
 * Holds one order's details in a single flat object: ids and order number, shop and room,
 * location, time window, status codes, a set of payment Strings, display fields and a list of
 * label and info rows. Coordinates, prices and times are Strings stored as given with no parsing,
 * so a caller must convert them before doing any math. Each accessor is a plain get or set with no
 * check. Unset references read as null, ints as 0 and the lock-button flag as false.
 */
package com.gallarix.zhujubase.network.entity.user;

import java.util.List;

public class OrderBean {
    /**
     * Order id is an int, separate from the String orderNo; the two are set independently and
     * nothing here checks that they match.
     */
    private int orderId;
    private String orderNo;
    private int roomId;
    private String shopName;
    private String shopServicePhone;
    /**
     * Coordinates are kept as Strings, and Double.parseDouble throws for null or non-numeric text,
     * so numeric use needs a check first.
     */
    private String latitude;
    private String longitude;
    private String roomName;
    private String roomImg;
    /**
     * Start, end and order times are Strings with no format enforced. No duration is derived from
     * them; durationStr is its own field.
     */
    private String startTime;
    private String endTime;
    private String orderTime;
    private String durationStr;
    /**
     * Room order status is an int code, independent of the later status field, and this class
     * defines no values for either.
     */
    private int roomOrderStatus;
    /**
     * Read by isShowOpenLockButton and false until set; nothing here ties it to roomOrderStatus.
     */
    private boolean showOpenLockButton;
    /**
     * totalPrice, couponPayStr, balancePayStr and realPayStr are separate Strings. No sum is
     * computed, so nothing keeps the total equal to coupon plus balance plus real pay.
     */
    private String totalPrice;
    private String couponPayStr;
    private String balancePayStr;
    private String realPayStr;
    private String payTypeStr;
    private String payTime;
    private String payStatusStr;
    private String refundTime;
    private String cover;
    private String subject;
    private String info;
    /**
     * Amount is a String separate from totalPrice, and both are stored as given.
     */
    private String amount;
    private int status;
    /**
     * List of ItemList rows, null until setItemList is called; getItemList hands back this same
     * list object.
     */
    private List<ItemList> itemList;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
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

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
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

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getDurationStr() {
        return durationStr;
    }

    public void setDurationStr(String durationStr) {
        this.durationStr = durationStr;
    }

    public int getRoomOrderStatus() {
        return roomOrderStatus;
    }

    public void setRoomOrderStatus(int roomOrderStatus) {
        this.roomOrderStatus = roomOrderStatus;
    }

    public boolean isShowOpenLockButton() {
        return showOpenLockButton;
    }

    public void setShowOpenLockButton(boolean showOpenLockButton) {
        this.showOpenLockButton = showOpenLockButton;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getCouponPayStr() {
        return couponPayStr;
    }

    public void setCouponPayStr(String couponPayStr) {
        this.couponPayStr = couponPayStr;
    }

    public String getBalancePayStr() {
        return balancePayStr;
    }

    public void setBalancePayStr(String balancePayStr) {
        this.balancePayStr = balancePayStr;
    }

    public String getRealPayStr() {
        return realPayStr;
    }

    public void setRealPayStr(String realPayStr) {
        this.realPayStr = realPayStr;
    }

    public String getPayTypeStr() {
        return payTypeStr;
    }

    public void setPayTypeStr(String payTypeStr) {
        this.payTypeStr = payTypeStr;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayStatusStr() {
        return payStatusStr;
    }

    public void setPayStatusStr(String payStatusStr) {
        this.payStatusStr = payStatusStr;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ItemList> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemList> itemList) {
        this.itemList = itemList;
    }

    /**
     * Holds one label and info pair. It has the same two fields as OrderDetailItemList but is a
     * separate type, so neither can be used where the other is expected.
     */
    public static class ItemList {
        private String label;
        private String info;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }
}
