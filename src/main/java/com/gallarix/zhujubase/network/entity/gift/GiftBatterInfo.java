/*
 * Holds the numbers for one gift combo. Values come from one of the two constructors and can be
 * changed later through setters. sendNum has no getter or setter, so it can only be set in the
 * four-argument constructor and is otherwise seen only through toString.
 */
package com.gallarix.zhujubase.network.entity.gift;

/**
 * Describe: 礼物连送信息存储类
 */

public class GiftBatterInfo {

    /**
     * 礼物连送的数量
     */
    private int number;
    /**
     * 礼物连送的时间
     */
    private long time;
    /**
     * 礼物ID
     */
    private int giftId;
    /**
     * 当前发送的数量
     */
    private int sendNum;


    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    /**
     * The three-argument constructor leaves sendNum at 0.
     */
    public GiftBatterInfo(int giftId, int number, long time) {
        this.giftId = giftId;
        this.number = number;
        this.time = time;
    }

    /**
     * This form also sets sendNum. Note that the argument order is giftId, number, time, which
     * differs from the order the fields are declared in.
     */
    public GiftBatterInfo(int giftId, int number, long time, int sendNum) {
        this.giftId = giftId;
        this.number = number;
        this.time = time;
        this.sendNum = sendNum;
    }

    @Override
    public String toString() {
        return "GiftBatterInfo{" +
                "giftId=" + giftId +
                ", number=" + number +
                ", time=" + time +
                ", sendNum=" + sendNum +
                '}';
    }
}
