/*
 * Presenter that sends a publish-dynamic JSON body to the dynamic module's dynamicAdd call. On
 * success the view gets publishSuccess, and on failure it gets publishEnd before the default error
 * handling runs. Each callback first checks that a view is still attached.
 */
package com.gallarix.dynamicmodule.presenter;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.dynamicmodule.contacts.AddDynamicContacts;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;

public class AddDynamicPresenter extends AddDynamicContacts.Presenter {
    @Override
    public void publicDynamic(JSONObject jsonObject) {
        BizLayer.getInstance().getDynamicModule().dynamicAdd(jsonObject, new AresSubscriber<Object>() {

            @Override
            protected void onSuccess(Object o) {
                if (mView != null){
                    mView.publishSuccess();
                }
            }

            @Override
            protected void onError(int code, String msg) {
                // publishEnd runs before super.onError, so the view can end its publishing state
                // before the inherited error handling.
                if (mView != null){
                    mView.publishEnd();
                }
                super.onError(code, msg);
            }
        });
    }
}
