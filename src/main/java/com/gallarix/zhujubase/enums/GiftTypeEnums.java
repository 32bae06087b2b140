/*
 * Integer type codes: 1 for gifts, 2 for backpack items.
 */
package com.gallarix.zhujubase.enums;

public interface GiftTypeEnums {
    int GIFT_TYPE = 1;// 礼物
    int PACK_TYPE = 2;// 背包
}
