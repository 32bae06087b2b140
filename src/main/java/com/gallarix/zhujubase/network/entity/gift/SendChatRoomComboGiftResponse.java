/*
 * Response holder whose only content is a nested RewardInfo that carries a diamond count.
 */
package com.gallarix.zhujubase.network.entity.gift;

public class SendChatRoomComboGiftResponse {
    private RewardInfo rewardInfo;

    public RewardInfo getRewardInfo() {
        return rewardInfo;
    }

    public void setRewardInfo(RewardInfo rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    @Override
    public String toString() {
        // Embeds the text from RewardInfo's own toString, or null when rewardInfo has not been
        // set.
        return "SendChatRoomComboGiftResponse{" +
                ", rewardInfo=" + rewardInfo +
                '}';
    }


    /**
     * RewardInfo is a non-static inner class, so creating one in code needs an enclosing response
     * instance, for example response.new RewardInfo().
     */
    public  class RewardInfo{
        private int rewardDiamondNum;

        public int getRewardDiamondNum() {
            return rewardDiamondNum;
        }

        public void setRewardDiamondNum(int rewardDiamondNum) {
            this.rewardDiamondNum = rewardDiamondNum;
        }

        @Override
        public String toString() {
            // Prints, for example, RewardInfo{rewardDiamondNum=0} when the count has not been set.
            return "RewardInfo{" +
                    "rewardDiamondNum=" + rewardDiamondNum +
                    '}';
        }
    }




}
