/*
 * Holds a static list of observers and forwards each gift selection, with its position, to every
 * registered observer in registration order. The instance lives in a holder class, which the JVM
 * initializes on the first getInstance call. Registration ignores null and any observer already in
 * the list, compared with equals.
 */
package com.gallarix.zhujubase.gift;

import com.gallarix.zhujubase.network.entity.gift.Gift;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:礼物选中状态被观察者管理类
 */
public class GiftSelectManager {

    public static List<GiveGiftSelectChangedObservable> giveGiftObservers = new ArrayList<>();

    static class InstanceHolder {
        static final GiftSelectManager INSTANCE = new GiftSelectManager();
    }

    private GiftSelectManager() {
    }

    public static GiftSelectManager getInstance() {
        return GiftSelectManager.InstanceHolder.INSTANCE;
    }

    //注册
    public void registerGiveGiftChangedObservable(GiveGiftSelectChangedObservable observer) {
        if (observer != null && !giveGiftObservers.contains(observer)) {
            giveGiftObservers.add(observer);
        }
    }

    //注销
    public void unRegisterGiveGiftChangedObservable(GiveGiftSelectChangedObservable observer) {
        if (observer != null) {
            // Matched with equals; removing an observer that is not registered changes nothing.
            giveGiftObservers.remove(observer);
        }
    }

    //循环添加选中送礼数据
    public void selectGiftData(int pos, Gift gift) {
        for (GiveGiftSelectChangedObservable observer : giveGiftObservers) {
            observer.selectGiftData(pos, gift);
        }
    }

    public interface GiveGiftSelectChangedObservable {
        void selectGiftData(int pos, Gift gift);
    }

}
