/*
 * Holds a reward multiplier as an int and an effect URL. Until they are set, multiple is 0 and
 * rewardEffectUrl is null.
 */
package com.gallarix.zhujubase.network.entity.gift;

public class RewardData {
    private int multiple;
    private String rewardEffectUrl;
    public String getRewardEffectUrl() {
        return rewardEffectUrl;
    }

    public void setRewardEffectUrl(String rewardEffectUrl) {
        this.rewardEffectUrl = rewardEffectUrl;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }
}
