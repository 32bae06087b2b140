/*
 * Holds one coupon choice together with a balance and an amount to pay. Coupon amount, balance and
 * pay money are Strings stored as given, so no arithmetic ties them together here.
 */
package com.gallarix.zhujubase.network.entity.store;

public class StoreScheduledDefaultConfig {
    /**
     * User coupon id is an int that reads 0 until set, and it sits beside couponType, an int code
     * with no values defined in this class.
     */
    private int userCouponId;
    private int couponType;
    private String couponName;
    private String couponAmount;
    private String balance;
    private String payMoney;

    public int getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(int userCouponId) {
        this.userCouponId = userCouponId;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }
}
