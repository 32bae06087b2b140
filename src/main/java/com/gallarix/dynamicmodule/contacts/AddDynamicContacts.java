/*
 * Contract between a publishing screen and its presenter: the presenter's publicDynamic takes a
 * fastjson JSONObject body, and the view exposes publishSuccess and publishEnd callbacks.
 */
package com.gallarix.dynamicmodule.contacts;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.zhujubase.mvp.BasePresenter;
import com.gallarix.zhujubase.mvp.Contract;

public interface AddDynamicContacts {
    interface View extends Contract.IView {
        void publishSuccess();
        void publishEnd();
    }

    abstract class Presenter extends BasePresenter<AddDynamicContacts.View> {
        abstract public void publicDynamic(JSONObject body);
    }
}
