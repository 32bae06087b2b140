/*
 * Describes one order as twenty flat fields: identifiers, shop and room details, prices, times, a
 * status code and several display texts. Every accessor only reads or writes its field, with no
 * parsing, validation or derived values, so any formatting belongs to the caller.
 */
package com.gallarix.zhujubase.network.entity.mine.wallet;

public class OrderListBean {
    /**
     * orderId is an int while orderNo is text; the two are stored separately and nothing here
     * keeps them consistent.
     */
    private int orderId;
    private String orderNo;
    private String itemTitle;
    private String shopName;
    private String roomName;
    private String roomImg;
    /**
     * Prices are Strings, so sums or comparisons need parsing first: compared as text, "10.5"
     * sorts before "9.9", the reverse of their numeric order.
     */
    private String realPrice;
    private String totalPrice;
    /**
     * Start, end and order times and createDate are text too; durationStr is stored as given
     * rather than computed from startTime and endTime.
     */
    private String startTime;
    private String endTime;
    private String orderTime;
    private String durationStr;
    private String tag;
    /**
     * An int status with no mapping in this class; unset reads as 0, so callers must treat 0 as a
     * possible value.
     */
    private int roomOrderStatus;
    private String phone;
    private String cover;
    private String subject;
    private String info;
    private String createDate;
    /**
     * amount is text like the prices; it is stored separately from realPrice and totalPrice, and
     * no code here relates them.
     */
    private String amount;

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

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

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

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getRoomOrderStatus() {
        return roomOrderStatus;
    }

    public void setRoomOrderStatus(int roomOrderStatus) {
        this.roomOrderStatus = roomOrderStatus;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
