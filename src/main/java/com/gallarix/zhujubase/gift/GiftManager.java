/*
 * Process-wide state for the gift panel: the diamond gift list from the server, cached gift info,
 * tab ids and four selection arrays. getGiftListData refills the same list object, and only when
 * the response has at least one gift, so holders of the list see the new contents.
 * getDiamondGiftList clears each gift's chosen flag before returning that shared list. The getters
 * hand out the stored arrays and lists themselves, so a caller's change is seen by every other
 * user.
 */
package com.gallarix.zhujubase.gift;

import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.gift.Gift;
import com.gallarix.zhujubase.network.entity.gift.GiftCacheInfo;
import com.gallarix.zhujubase.network.entity.gift.GiftResponse;

import java.util.ArrayList;
import java.util.List;

public class GiftManager {

    private static GiftManager mInstance;
    public List<Gift> mDiamondGiftList = new ArrayList<>(); //钻石礼物列表

    private GiftCacheInfo giftCacheInfo;
    /**
     * Each selection array has four slots, all starting at -1.
     */
    private int[] selectIndex = {-1,-1,-1,-1};//礼物选中的索引
    private int[] selectTab = {-1,-1,-1,-1};//礼物选中的tab
    private int[] selectUbiIndex = {-1,-1,-1,-1};//Ubi币礼物选中的索引
    private int[] selectUbiTab = {-1,-1,-1,-1};//Ubi币礼物选中的tab
    private List<Integer> tabId;

    private GiftManager() {

    }

    public static GiftManager getInstance() {
        // Creates the instance on the first call and returns the same one afterwards.
        if (null == mInstance) {
            mInstance = new GiftManager();
        }
        return mInstance;
    }


    public List<Integer> getTabId(){
        return tabId;
    }

    public void setTabId(List<Integer> tabId){
        this.tabId = tabId;
    }

    public GiftCacheInfo getGiftCacheInfo() {
        return giftCacheInfo;
    }

    public void setGiftCacheInfo(GiftCacheInfo giftCacheInfo) {
        this.giftCacheInfo = giftCacheInfo;
    }

    public int[] getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int[] selectIndex) {
        this.selectIndex = selectIndex;
    }

    public int[] getSelectUbiIndex() {
        return selectUbiIndex;
    }

    public void setSelectUbiIndex(int[] selectUbiIndex) {
        this.selectUbiIndex = selectUbiIndex;
    }

    public int[] getSelectTab() {
        return selectTab;
    }

    public void setSelectTab(int[] selectTab) {
        this.selectTab = selectTab;
    }

    public int[] getSelectUbiTab() {
        return selectUbiTab;
    }

    public void setSelectUbiTab(int[] selectUbiTab) {
        this.selectUbiTab = selectUbiTab;
    }

    /**
     * Resets the chosen flag on each gift, so each caller starts with nothing selected. The list
     * returned is the live field, not a copy.
     */
    public List<Gift> getDiamondGiftList(){
        for (Gift gift : mDiamondGiftList){
            gift.setChoosed(false);
        }
        return mDiamondGiftList;
    }

    public void getGiftListData(){
        BizLayer.getInstance().getGiftModule().getGiftList(
                new AresSubscriber<GiftResponse>(){

                    @Override
                    public void onSuccess(GiftResponse response) {
                        // A null response or an empty gift list leaves the previous gifts in
                        // place.
                        if (response != null && !response.getGiftList().isEmpty()){
                            mDiamondGiftList.clear();
                            mDiamondGiftList.addAll(response.getGiftList());
                        }
                    }

                    @Override
                    protected void onFinallyEnd() {
                        super.onFinallyEnd();
                    }
                });
    }

}
