/*
 * Holds a tag, an authFace flag, an order number, a user name and a path as mutable fields with
 * plain accessors; nothing is validated.
 */
package com.gallarix.zhujubase.network.entity.goods;

public class WeChatPayBean {
    private String tag;
    /**
     * authFace defaults to false and is read through isAuthFace.
     */
    private boolean authFace;
    private String orderNo;
    private String userName;
    /**
     * path is stored as given; no format is checked.
     */
    private String path;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isAuthFace() {
        return authFace;
    }

    public void setAuthFace(boolean authFace) {
        this.authFace = authFace;
    }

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
}
