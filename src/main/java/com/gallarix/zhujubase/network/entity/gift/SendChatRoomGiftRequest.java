/*
 * Request holder for sending a gift in a chat room: the gift id and count, the recipients as a
 * single uidList string, the room id, a tab id and two warehouse fields. Unset ints default to 0
 * and unset strings to null, and nothing here checks their values.
 */
package com.gallarix.zhujubase.network.entity.gift;

public class SendChatRoomGiftRequest {

    private int giftId;
    private String uidList;
    private int giftNum;
    /**
     * isWareHouse is an int flag rather than a boolean, and this class does not limit which values
     * it takes.
     */
    private int isWareHouse;
    private String roomId;
    private int tabId;

    public  int getWareHouseId(){
        return wareHouseId;
    }

    public void setWareHouseId(int wareHouseId) {
        this.wareHouseId = wareHouseId;
    }

    /**
     * wareHouseId is declared after its accessors and is left out of toString, so printed requests
     * do not show it.
     */
    private int wareHouseId;

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getUidList() {
        return uidList;
    }

    public void setUidList(String uidList) {
        this.uidList = uidList;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public int getIsWareHouse() {
        return isWareHouse;
    }

    public void setIsWareHouse(int isWareHouse) {
        this.isWareHouse = isWareHouse;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    @Override
    public String toString() {
        // Quotes the two String fields and leaves the ints bare. For example:
        // SendChatRoomGiftRequest{giftId=1, uidList='u1', giftNum=2, isWareHouse=0, roomId='r1',
        // tabId=0}.
        return "SendChatRoomGiftRequest{" +
                "giftId=" + giftId +
                ", uidList='" + uidList + '\'' +
                ", giftNum=" + giftNum +
                ", isWareHouse=" + isWareHouse +
                ", roomId='" + roomId + '\'' +
                ", tabId=" + tabId +
                '}';
    }
}
