/*
 * Pairs one ReserveRoomVo with one PartnerActivity; each is set and read independently, and either
 * stays null until its setter runs, since nothing is set at construction.
 */
package com.gallarix.zhujubase.network.entity.store;

public class IndexHomeListInfo {
    private ReserveRoomVo reserveRoomVo;
    private PartnerActivity partnerActivity;

    public PartnerActivity getPartnerActivity() {
        return partnerActivity;
    }

    public void setPartnerActivity(PartnerActivity partnerActivity) {
        this.partnerActivity = partnerActivity;
    }

    public ReserveRoomVo getReserveRoomVo() {
        return reserveRoomVo;
    }

    public void setReserveRoomVo(ReserveRoomVo reserveRoomVo) {
        this.reserveRoomVo = reserveRoomVo;
    }
}
