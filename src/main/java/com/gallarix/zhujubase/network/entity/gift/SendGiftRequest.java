/*
 * Request holder for sending a gift to one receiver: an amount as a String, the receiver's uid, a
 * count, an int warehouse flag and a tab id. No field is checked. Unset ints are 0 and unset
 * strings are null.
 */
package com.gallarix.zhujubase.network.entity.gift;

public class SendGiftRequest {

    private String amount;
    private String incomeUid;
    private int num;
    /**
     * isWareHouse is an int rather than a boolean, the same as in SendChatRoomGiftRequest.
     */
    private int isWareHouse;
    private int tabId;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getIncomeUid() {
        return incomeUid;
    }

    public void setIncomeUid(String incomeUid) {
        this.incomeUid = incomeUid;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getIsWareHouse() {
        return isWareHouse;
    }

    public void setIsWareHouse(int isWareHouse) {
        this.isWareHouse = isWareHouse;
    }

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }
}
