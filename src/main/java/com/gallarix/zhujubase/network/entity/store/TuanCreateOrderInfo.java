/*
 * Holds an order number, user name, path and an int order status as plain fields set through
 * setters. The status is a bare code with no meaning defined here and reads 0 when unset.
 */
package com.gallarix.zhujubase.network.entity.store;

public class TuanCreateOrderInfo {
    private String orderNo;
    private String userName;
    private String path;
    private int orderStatus;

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
}
