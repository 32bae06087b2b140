/*
 * Fetches paged wallet records and order lists from the mine module of BizLayer and hands them to
 * observers through LiveData. Each fetch method has a pair of events: one carries the list from a
 * successful response, and the other gets true from the subscriber's onFinallyEnd. Values go
 * through postValue, so the callbacks may run off the main thread. If several values land before
 * dispatch, observers see only the latest.
 */
package com.gallarix.minemodule.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.rxjava.rxlife.ScopeViewModel;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.mine.wallet.OrderBaseBean;
import com.gallarix.zhujubase.network.entity.mine.wallet.OrderListBean;
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletBaseBean;
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletBean;

import java.util.List;

public class OrderViewModel extends ScopeViewModel {

    /**
     * Despite the name, this carries wallet records: the transactions list when type is 3,
     * otherwise the plain list.
     */
    public MutableLiveData<List<WalletBean>> friendListSuccessEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> friendListFinallyEndEvent = new MutableLiveData<>();

    public MutableLiveData<List<OrderListBean>> OrderListSuccessEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> OrderListFinallyEndEvent = new MutableLiveData<>();

    public OrderViewModel(Application application) {
        super(application);
    }


    public  void getWalletList(int type, int currentPage, int pageSize){
        BizLayer.getInstance().getMineModule().walletList(type,currentPage,pageSize, new AresSubscriber<WalletBaseBean>() {
            @Override
            protected void onSuccess(WalletBaseBean result) {
                // Type 3 reads getTransactionsList and any other type, e.g. 1, reads getList, so
                // both response shapes arrive on the same event.
                if(type == 3){
                    friendListSuccessEvent.postValue(result.getTransactionsList());
                }else{
                    friendListSuccessEvent.postValue(result.getList());
                }
            }

            @Override
            protected void onFinallyEnd() {
                // The base implementation runs first, then true is posted as the end signal on its
                // own event, apart from the list.
                super.onFinallyEnd();
                friendListFinallyEndEvent.postValue(true);
            }
        });
    }

    /**
     * Orders are posted to OrderListSuccessEvent, and the end signal is posted on
     * OrderListFinallyEndEvent.
     */
    public  void getOrder(int status, int currentPage, int pageSize){
        BizLayer.getInstance().getMineModule().orderList(status,currentPage,pageSize, new AresSubscriber<OrderBaseBean>() {
            @Override
            protected void onSuccess(OrderBaseBean result) {
                // The list is posted as returned, so a null or empty list reaches observers
                // unchanged.
                OrderListSuccessEvent.postValue(result.getOrderList()  );
            }

            @Override
            protected void onFinallyEnd() {
                super.onFinallyEnd();
                OrderListFinallyEndEvent.postValue(true);
            }
        });
    }
}
