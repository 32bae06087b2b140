/*
 * Holds a gift record with counts, names and storage identifiers as mutable fields, each read and
 * written unchanged through its own accessor pair.
 */
package com.gallarix.zhujubase.network.entity.gift;

import java.util.List;

public class SelfSendGiftInfo {
    private int giftId;
    private String giftName;
    private String giftIcon;
    /**
     * giftNum is an int with no bound check; 0 is both the default and a value the setter can
     * store.
     */
    private int giftNum;
    private String userName;
    private String unit;
    /**
     * expired is a String, so it is neither parsed as a time nor compared here.
     */
    private String expired;
    private String ktId;
    /**
     * list holds strings by reference: getList returns the stored list or null, and setList keeps
     * the caller's list without copying.
     */
    private List<String> list;
    private int tabId;
    /**
     * type, typeId and tabId are three separate ints with no link enforced between them.
     */
    private int type;
    private int typeId;
    private int wareHouseId;
    /**
     * isWareHouse is an int rather than a boolean, so any flag reading must compare it with a
     * number. Its getter is getIsWareHouse, and it is separate from wareHouseId.
     */
    private int isWareHouse;

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getExpired() {
        return expired;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public String getKtId() {
        return ktId;
    }

    public void setKtId(String ktId) {
        this.ktId = ktId;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getWareHouseId() {
        return wareHouseId;
    }

    public void setWareHouseId(int wareHouseId) {
        this.wareHouseId = wareHouseId;
    }

    public int getIsWareHouse() {
        return isWareHouse;
    }

    public void setIsWareHouse(int isWareHouse) {
        this.isWareHouse = isWareHouse;
    }
}
