/*
 * Holds one record that mixes balances, amounts, dates and names as strings, three float figures,
 * int type codes and two boolean flags, with a getter and a setter for each field. It implements
 * Parcelable, so an instance can be written into an Android Parcel and rebuilt by CREATOR through
 * the protected Parcel constructor. Only 18 of its 28 fields take part in that round trip; the
 * rest come back at their Java defaults after unparcelling. No method checks or converts the
 * values it stores.
 */
package com.gallarix.zhujubase.network.entity.mine.wallet;

import android.os.Parcel;
import android.os.Parcelable;

public class WalletBean implements Parcelable {
    private String bankCardNo;
    private float candyNum;
    private float giftIncome;
    private float rate;
    /**
     * Parcelable contract: the framework calls createFromParcel to rebuild one instance from the
     * Parcel's current position, and newArray to allocate a typed array of the given size whose
     * slots all start as null.
     */
    public static final Creator<WalletBean> CREATOR = new Creator<WalletBean>() {
        @Override
        public WalletBean createFromParcel(Parcel source) {
            return new WalletBean(source);
        }

        @Override
        public WalletBean[] newArray(int size) {
            return new WalletBean[size];
        }
    };
    private String amount;

    /**
     * price is declared further down the class; Java lets a method refer to a field declared after
     * it.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * availableBalance, balance, id, plus, showIncome and unavailableBalance are not written by
     * writeToParcel, so after a Parcel round trip they are null or false.
     */
    private String availableBalance;
    private String balance;
    private String id;
    private boolean plus;
    private String showIncome;
    private String unavailableBalance;
    private String date;
    private String info;
    private String titleDate;
    private int type;
    private String transactionsId;
    private boolean showTitle;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    private String activityId;
    private int candyParticularsType;

    public int getCandyParticularsType() {
        return candyParticularsType;
    }

    public void setCandyParticularsType(int candyParticularsType) {
        this.candyParticularsType = candyParticularsType;
    }

    public String getCandyParticularsTypeInfo() {
        return candyParticularsTypeInfo;
    }

    public void setCandyParticularsTypeInfo(String candyParticularsTypeInfo) {
        this.candyParticularsTypeInfo = candyParticularsTypeInfo;
    }

    /**
     * candyParticularsTypeInfo, price and walletOpenStatus, like candyParticularsType above, are
     * outside the Parcel format too and read back as null or 0.
     */
    private String candyParticularsTypeInfo;
    private String price;
    private int walletOpenStatus;

    public int getWalletOpenStatus() {
        return walletOpenStatus;
    }

    public void setWalletOpenStatus(int walletOpenStatus) {
        this.walletOpenStatus = walletOpenStatus;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getUnavailableBalance() {
        return unavailableBalance;
    }

    public void setUnavailableBalance(String unavailableBalance) {
        this.unavailableBalance = unavailableBalance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isPlus() {
        return plus;
    }

    public void setPlus(boolean plus) {
        this.plus = plus;
    }

    public String getShowIncome() {
        return showIncome;
    }

    public void setShowIncome(String showIncome) {
        this.showIncome = showIncome;
    }
    private String titleInfo;
    private String particularsDate;
    private String nickName;
    private String candyCoin;
    private String avatar;
    private String title;
    public String getParticularsDate() {
        return particularsDate;
    }

    public void setParticularsDate(String particularsDate) {
        this.particularsDate = particularsDate;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCandyCoin() {
        return candyCoin;
    }

    public void setCandyCoin(String candyCoin) {
        this.candyCoin = candyCoin;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }


    public String getTitleInfo() {
        return titleInfo;
    }

    public void setTitleInfo(String titleInfo) {
        this.titleInfo = titleInfo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getTitleDate() {
        return titleDate;
    }

    public void setTitleDate(String titleDate) {
        this.titleDate = titleDate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTransactionsId() {
        return transactionsId;
    }

    public void setTransactionsId(String transactionsId) {
        this.transactionsId = transactionsId;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so adding, dropping or moving a read on one side without the same change on the other
     * shifts every later value into the wrong field; for example, swapping the first two float
     * reads would put giftIncome into candyNum.
     */
    protected WalletBean(Parcel in) {
        bankCardNo = in.readString();
        candyNum = in.readFloat();
        giftIncome = in.readFloat();
        rate = in.readFloat();
        amount = in.readString();
        date = in.readString();
        info = in.readString();
        titleDate = in.readString();
        type = in.readInt();
        transactionsId = in.readString();
        // showTitle travels as one byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        showTitle = in.readByte() != 0;
        activityId = in.readString();
        title = in.readString();
        titleInfo = in.readString();
        particularsDate = in.readString();
        nickName = in.readString();
        candyCoin = in.readString();
        avatar = in.readString();

    }

    /**
     * Writes 18 fields in a fixed order that the Parcel constructor mirrors. A string may be null:
     * Parcel.writeString accepts it and readString gives back null. The flags argument is not
     * consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankCardNo);
        dest.writeFloat(candyNum);
        dest.writeFloat(giftIncome);
        dest.writeFloat(rate);
        dest.writeString(amount);
        dest.writeString(date);
        dest.writeString(info);
        dest.writeString(titleDate);
        dest.writeInt(type);
        dest.writeString(transactionsId);
        dest.writeByte((byte) (showTitle ? 1 : 0));
        dest.writeString(activityId);
        dest.writeString(title);
        dest.writeString(titleInfo);
        dest.writeString(particularsDate);
        dest.writeString(nickName);
        dest.writeString(candyCoin);
        dest.writeString(avatar);

    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public float getCandyNum() {
        return candyNum;
    }

    public void setCandyNum(float candyNum) {
        this.candyNum = candyNum;
    }

    public float getGiftIncome() {
        return giftIncome;
    }

    public void setGiftIncome(float giftIncome) {
        this.giftIncome = giftIncome;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    /**
     * Leaves every field at its Java default (null, 0 or false) until setters run.
     */
    public WalletBean() {
    }
}
