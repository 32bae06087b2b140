/*
 * Holds one recharge option, mostly as strings plus a boolean selection flag, and can be handed
 * between Android components through a Parcel. CREATOR rebuilds an instance by calling the
 * protected Parcel constructor, which must read the seven fields in the same order writeToParcel
 * writes them.
 */
package com.gallarix.zhujubase.network.entity.goods;

import android.os.Parcel;
import android.os.Parcelable;

public class RechargeBean implements Parcelable {
    private boolean isCheck;
    private String packId;
    private String price;//金额
    private String candyCoin;//糖果币
    private String amount;
    private String packetId;
    private String receiveAmount;

    /**
     * Adding a field here without giving it the same position in writeToParcel shifts every later
     * read onto the wrong field.
     */
    protected RechargeBean(Parcel in) {
        // The flag travels as one byte: 1 is written for true, and any nonzero byte reads back as
        // true.
        isCheck = in.readByte() != 0;
        packId = in.readString();
        price = in.readString();
        candyCoin = in.readString();
        amount = in.readString();
        packetId = in.readString();
        receiveAmount = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeString(packId);
        dest.writeString(price);
        dest.writeString(candyCoin);
        dest.writeString(amount);
        dest.writeString(packetId);
        dest.writeString(receiveAmount);
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPacketId() {
        return packetId;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public String getReceiveAmount() {
        return receiveAmount;
    }

    public void setReceiveAmount(String receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }



    public boolean isCheck()
    {
        return isCheck;
    }


    public void setCheck(boolean check)
    {
        isCheck = check;
    }

    public String getPackId()
    {
        return packId;
    }

    public void setPackId(String packId)
    {
        this.packId = packId;
    }

    public String getPrice()
    {
        return price;
    }

    public void setPrice(String price)
    {
        this.price = price;
    }

    public String getCandyCoin()
    {
        return candyCoin;
    }

    public void setCandyCoin(String candyCoin)
    {
        this.candyCoin = candyCoin;
    }

    /**
     * Android locates this field by the name CREATOR, and newArray returns an array of the
     * requested size holding nulls.
     */
    public static final Creator<RechargeBean> CREATOR = new Creator<RechargeBean>() {
        @Override
        public RechargeBean createFromParcel(Parcel in) {
            return new RechargeBean(in);
        }

        @Override
        public RechargeBean[] newArray(int size) {
            return new RechargeBean[size];
        }
    };

    /**
     * Leaves the strings null and isCheck false, for callers that fill the fields through setters.
     */
    public RechargeBean()
    {
    }
}
