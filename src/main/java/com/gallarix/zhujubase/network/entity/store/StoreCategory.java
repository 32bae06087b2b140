/*
 * Holds one category id and its display name through plain accessors; an unset id reads as 0 and
 * an unset name as null.
 */
package com.gallarix.zhujubase.network.entity.store;

public class StoreCategory {
    private int shopTypeId;
    private String shopTypeName;

    public int getShopTypeId() {
        return shopTypeId;
    }

    public void setShopTypeId(int shopTypeId) {
        this.shopTypeId = shopTypeId;
    }

    public String getShopTypeName() {
        return shopTypeName;
    }

    public void setShopTypeName(String shopTypeName) {
        this.shopTypeName = shopTypeName;
    }
}
