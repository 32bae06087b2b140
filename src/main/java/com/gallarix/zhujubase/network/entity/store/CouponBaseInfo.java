/*
 * Groups coupon data: a general list, three more CouponInfo lists, a single newcomerCoupon and a
 * bannerUrl string. Every field is a plain reference stored by its setter without copying or
 * checks, so each getter returns null until its setter runs, and a caller's later changes to a
 * stored list show through the getter.
 */
package com.gallarix.zhujubase.network.entity.store;

import java.util.List;

public class CouponBaseInfo {

    private List<CouponInfo> list;
    private String bannerUrl;
    private CouponInfo newcomerCoupon;

    public CouponInfo getNewcomerCoupon() {
        return newcomerCoupon;
    }

    public void setNewcomerCoupon(CouponInfo newcomerCoupon) {
        this.newcomerCoupon = newcomerCoupon;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public List<CouponInfo> getCouponGroupList() {
        return couponGroupList;
    }

    public void setCouponGroupList(List<CouponInfo> couponGroupList) {
        this.couponGroupList = couponGroupList;
    }

    public List<CouponInfo> getCouponWelfareList() {
        return couponWelfareList;
    }

    public void setCouponWelfareList(List<CouponInfo> couponWelfareList) {
        this.couponWelfareList = couponWelfareList;
    }

    public List<CouponInfo> getInviteCouponList() {
        return inviteCouponList;
    }

    public void setInviteCouponList(List<CouponInfo> inviteCouponList) {
        this.inviteCouponList = inviteCouponList;
    }

    /**
     * These three lists are declared below the accessors that use them, which Java allows inside
     * method bodies.
     */
    private List<CouponInfo> couponGroupList;
    private List<CouponInfo> couponWelfareList;
    private List<CouponInfo> inviteCouponList;

    public List<CouponInfo> getList() {
        return list;
    }

    public void setList(List<CouponInfo> list) {
        this.list = list;
    }
}
