/*
 * Fetches system notification messages through BizLayer's message module and exposes the results
 * as LiveData for screens to observe. Each fetch passes an AresSubscriber whose onSuccess posts
 * the result. Nothing is posted on failure, so observers only ever receive successful results.
 * postValue lets the callback run off the main thread; observers are notified on the main thread,
 * and rapid posts may collapse into the latest value.
 */
package com.gallarix.message.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.rxjava.rxlife.ScopeViewModel;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.message.SystemMessageBase;
import com.gallarix.zhujubase.network.entity.message.SystemMessageData;

import java.util.List;

public class MessageViewModel extends ScopeViewModel {

    //系统消息列表
    public MutableLiveData<List<SystemMessageData>> systemNotifyListSuccessEvent = new MutableLiveData<>();
    //系统消息详情
    public MutableLiveData<SystemMessageData> systemNotifyDetailSuccessEvent = new MutableLiveData<>();

    public MessageViewModel(Application application) {
        super(application);
    }

    /**
     * 获取系统消息列表
     * @param page
     * @param pageSize
     */
    public void getSystemNotifyMessages(int page, int pageSize) {
        // page and pageSize are forwarded unchanged. Only the list from SystemMessageBase is
        // posted, so any other fields of the response do not reach observers.
        BizLayer.getInstance().getMessageModule().getSystemNotifyMessages(page,pageSize,new AresSubscriber<SystemMessageBase>(){
            @Override
            protected void onSuccess(SystemMessageBase systemMessageBase) {
                systemNotifyListSuccessEvent.postValue(systemMessageBase.getList());
            }

            @Override
            protected void onFinallyEnd() {
                super.onFinallyEnd();
            }

        });
    }

    /**
     * 获取系统消息详情
     * @param id
     */
    public void getSystemNotifyDetail(String id) {
        // Posts the whole detail object, unlike the list call, which unwraps its response.
        BizLayer.getInstance().getMessageModule().getSystemNotifyDetail(id,new AresSubscriber<SystemMessageData>(){
            @Override
            protected void onSuccess(SystemMessageData systemMessageBase) {
                systemNotifyDetailSuccessEvent.postValue(systemMessageBase);
            }

            @Override
            protected void onFinallyEnd() {
                super.onFinallyEnd();
            }


        });
    }

}
