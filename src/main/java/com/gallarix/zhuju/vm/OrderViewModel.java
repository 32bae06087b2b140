/*
 * Runs two paged list requests, wallet records and orders, through the mine module of the shared
 * BizLayer. Each request reports through its own pair of LiveData fields. On success the response
 * list is posted to the success field, and onFinallyEnd posts true to the matching end field.
 * postValue works from any thread; if several posts land before the main thread dispatches,
 * observers see only the latest value.
 */
package com.gallarix.zhuju.vm;

import android.app.Application;

import androidx.annotation.NonNull;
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
    //网络请求调用成功
    public MutableLiveData<List<WalletBean>> walletListSuccessEvent = new MutableLiveData<>();
    //网络请求调用终止
    public MutableLiveData<Boolean> walletListFinallyEndEvent = new MutableLiveData<>();


    //网络请求调用成功
    public MutableLiveData<List<OrderListBean>> OrderListSuccessEvent = new MutableLiveData<>();
    //网络请求调用终止
    public MutableLiveData<Boolean> OrderListFinallyEndEvent = new MutableLiveData<>();



    public OrderViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * page and pageSize go unchanged to walletList. Whatever extraId is, the response list is
     * posted as is to walletListSuccessEvent, so only the server's use of extraId affects the
     * result.
     */
    public void getWalletList(int extraId, int page, int pageSize){
        BizLayer.getInstance().getMineModule().walletList(extraId, page, pageSize,new AresSubscriber<WalletBaseBean>() {
            @Override
            protected void onSuccess(WalletBaseBean walletBaseBean) {
                if (extraId == 3){
                    walletListSuccessEvent.postValue(walletBaseBean.getList());
                }else {
                    walletListSuccessEvent.postValue(walletBaseBean.getList());
                }
            }
            @Override
            protected void onFinallyEnd() {
                super.onFinallyEnd();
                // The value is always true, so observers should treat each emission as a signal
                // that the request ended, not read the boolean.
                walletListFinallyEndEvent.postValue(true);
            }
        });
    }

    /**
     * Results go to OrderListSuccessEvent; the end of the request (success or error) is posted to
     * OrderListFinallyEndEvent, which the order page watches to stop its refresh.
     */
    public void getOrder(int tostatus, int channelType, int page, int pageSize){
        // tostatus, channelType, page and pageSize are forwarded in that order to orderList.
        BizLayer.getInstance().getMineModule().orderList(tostatus, channelType,page, pageSize,new AresSubscriber<OrderBaseBean>() {

            @Override
            protected void onSuccess(OrderBaseBean walletBaseBean) {
                    // Each post replaces the previous list rather than appending to it, so
                    // collecting pages across requests is up to the observer.
                    OrderListSuccessEvent.postValue(walletBaseBean.getList());
            }
            @Override
            protected void onFinallyEnd() {
                super.onFinallyEnd();
                OrderListFinallyEndEvent.postValue(true);
            }
        });
    }

}
