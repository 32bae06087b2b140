/*
 * Groups four lists, PartnerTypeInfo items, StoreInfo shops, StoreTabBanner banners and
 * StoreCategory types, each with its own getter and setter. Setters store the caller's list
 * reference without copying, so later changes to that list show through the getter, and each list
 * is null until it is set.
 */
package com.gallarix.zhujubase.network.entity.store;

import java.util.List;

public class StoreCategoryBase {

    private List<PartnerTypeInfo> items;
    private List<StoreInfo> shops;
    private List<StoreTabBanner> banners;
    private List<StoreCategory> types;

    public List<PartnerTypeInfo> getItems() {
        return items;
    }

    public void setItems(List<PartnerTypeInfo> items) {
        this.items = items;
    }

    public List<StoreInfo> getShops() {
        return shops;
    }

    public void setShops(List<StoreInfo> shops) {
        this.shops = shops;
    }

    public List<StoreTabBanner> getBanners() {
        return banners;
    }

    public void setBanners(List<StoreTabBanner> banners) {
        this.banners = banners;
    }

    public List<StoreCategory> getTypes() {
        return types;
    }

    public void setTypes(List<StoreCategory> types) {
        this.types = types;
    }
}
