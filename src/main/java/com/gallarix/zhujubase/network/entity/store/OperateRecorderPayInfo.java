/*
 * Holds an orderNo, userName, path, an int orderStatus and two flags, payed and goPayed, each
 * behind a plain getter and setter.
 */
package com.gallarix.zhujubase.network.entity.store;

public class OperateRecorderPayInfo {
    private String orderNo;
    private String userName;
    private String path;
    /**
     * No mapping for orderStatus appears here; unset reads as 0.
     */
    private int orderStatus;
    /**
     * payed and goPayed are separate fields; nothing here derives either one from the other or
     * from orderStatus, so callers must set each one, and both start false.
     */
    private boolean payed;
    private boolean goPayed;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public boolean isPayed() {
        return payed;
    }

    public void setPayed(boolean payed) {
        this.payed = payed;
    }

    public boolean isGoPayed() {
        return goPayed;
    }

    public void setGoPayed(boolean goPayed) {
        this.goPayed = goPayed;
    }
}
