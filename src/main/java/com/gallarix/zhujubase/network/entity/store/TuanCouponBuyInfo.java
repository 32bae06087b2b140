package com.gallarix.zhujubase.network.entity.store;

/**
 * <pre>
 *   desc   : 团购券确认购买信息
 * </pre>
 */
public class TuanCouponBuyInfo {

}
