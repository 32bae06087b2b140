/*
 * Wraps a list of Gift objects that is stored and returned by reference and is null until set.
 */
package com.gallarix.zhujubase.network.entity.gift;

import java.util.List;

public class GiftResponse {
    private List<Gift> giftList;

    public List<Gift> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<Gift> giftList) {
        this.giftList = giftList;
    }
}
