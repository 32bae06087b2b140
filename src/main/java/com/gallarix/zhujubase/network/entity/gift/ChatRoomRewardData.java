/*
 * Data holder for a reward tied to a gift sent in a chat room: the gift's id and name, a reward
 * uid, an effect URL, a multiplier, a user id and the sender and receiver names. It only stores
 * these values; no field is checked or derived from another.
 */
package com.gallarix.zhujubase.network.entity.gift;

public class ChatRoomRewardData {
    /**
     * giftId and rewardMultiple default to 0 when never set, while the String fields default to
     * null.
     */
    private int giftId;

    private String rewardUid;

    private String rewardEffectUrl;

    /**
     * rewardMultiple is a whole number, and this class applies no range check to it.
     */
    private int rewardMultiple;

    private String userId;

    private String sendNickName;

    private String receiveName;

    private String giftName;

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }
    public String getRewardUid() {
        return rewardUid;
    }

    public void setRewardUid(String rewardUid) {
        this.rewardUid = rewardUid;
    }

    public String getRewardEffectUrl() {
        return rewardEffectUrl;
    }

    public void setRewardEffectUrl(String rewardEffectUrl) {
        this.rewardEffectUrl = rewardEffectUrl;
    }

    public int getRewardMultiple() {
        return rewardMultiple;
    }

    public void setRewardMultiple(int rewardMultiple) {
        this.rewardMultiple = rewardMultiple;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSendNickName() {
        return sendNickName;
    }

    public void setSendNickName(String sendNickName) {
        this.sendNickName = sendNickName;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }
}
