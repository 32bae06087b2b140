/*
 * Describes one gift as mutable fields, each with a getter and setter, holding values unchanged
 * with no validation or derivation.
 */
package com.gallarix.zhujubase.network.entity.gift;

public class Gift {
    private int id;
    /**
     * id and giftId are separate ints; neither is filled from the other, so code reading one gets
     * 0 if only the other was set.
     */
    private int giftId;
    private String name;
    /**
     * name and giftName, and likewise icon and giftIcon, are independent pairs; an unset member of
     * a pair reads null even when its partner holds a value.
     */
    private String giftName;
    private String icon;
    private String giftIcon;
    private String unit;
    private String giftPlayUrl;
    /**
     * worth and worthUnit are ints, while candyCoin is a String, so any arithmetic with candyCoin
     * needs parsing first.
     */
    private int worth;
    private int worthUnit;
    private String candyCoin;
    /**
     * num is an int set only by its setter, with no lower or upper bound enforced.
     */
    private int num;
    private int tabId;
    private int bigType;
    /**
     * choosed and sendSelf default to false; they are plain flags that the class never sets by
     * itself.
     */
    private boolean choosed;
    private boolean sendSelf;
    /**
     * comboTime is a plain int that defaults to 0; nothing here counts it up or resets it.
     */
    private int comboTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getGiftPlayUrl() {
        return giftPlayUrl;
    }

    public void setGiftPlayUrl(String giftPlayUrl) {
        this.giftPlayUrl = giftPlayUrl;
    }

    public int getWorth() {
        return worth;
    }

    public void setWorth(int worth) {
        this.worth = worth;
    }

    public int getWorthUnit() {
        return worthUnit;
    }

    public void setWorthUnit(int worthUnit) {
        this.worthUnit = worthUnit;
    }

    public String getCandyCoin() {
        return candyCoin;
    }

    public void setCandyCoin(String candyCoin) {
        this.candyCoin = candyCoin;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public int getBigType() {
        return bigType;
    }

    public void setBigType(int bigType) {
        this.bigType = bigType;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public boolean isSendSelf() {
        return sendSelf;
    }

    public void setSendSelf(boolean sendSelf) {
        this.sendSelf = sendSelf;
    }

    public int getComboTime() {
        return comboTime;
    }

    public void setComboTime(int comboTime) {
        this.comboTime = comboTime;
    }
}
