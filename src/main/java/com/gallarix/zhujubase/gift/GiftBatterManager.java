/*
 * Process-wide holder for a diamond balance and for gift info looked up by gift id. initDiamond
 * requests the wallet through BizLayer and, on success, stores its candy count as diamondNum.
 * Until that reply arrives, getDiamondNum returns 0.0. getTimeByGiftId returns null for any id
 * with no entry in TimeMap.
 */
package com.gallarix.zhujubase.gift;

import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.gift.GiftBatterInfo;
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletBean;

import java.util.HashMap;
import java.util.Map;

public class GiftBatterManager {
    private final Map<Integer,GiftBatterInfo> TimeMap=new HashMap<Integer,GiftBatterInfo>();
    private static GiftBatterManager mInstance;
    private double diamondNum = 0.0;

    private GiftBatterManager() {
    }

    public static GiftBatterManager getInstance() {
        if (null == mInstance) {
            synchronized (GiftBatterManager.class) {
                if (null == mInstance) {
                    mInstance = new GiftBatterManager();
                }
            }
        }
        return mInstance;
    }
    public GiftBatterInfo getTimeByGiftId(int giftIid){
        if (TimeMap.containsKey(giftIid)){
            return TimeMap.get(giftIid);
        }else {
            return null;
        }
    }


    private void updateWalletInfo() {
        BizLayer.getInstance().getMineModule().wallet(new AresSubscriber<WalletBean>() {
            @Override
            protected void onSuccess(WalletBean walletBean) {
                // Only a successful reply changes the balance; on failure the previous value
                // stays.
                setDiamondNum(walletBean.getCandyNum());
            }
        });
    }

    public void initDiamond() {
        updateWalletInfo();
    }

    public double getDiamondNum() {
        return diamondNum;
    }

    public void setDiamondNum(double diamondNum) {
        this.diamondNum = diamondNum;
    }

}
