/*
 * Pairs a type int with a Gift, both fixed at construction; this class exposes no accessors.
 */
package com.gallarix.zhujubase.network.entity.gift;

public class GiftCacheInfo {
    private int type;
    private Gift gift;

    public GiftCacheInfo(int type, Gift gift) {
        this.type = type;
        this.gift = gift;
    }
}
