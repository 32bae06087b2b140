/*
 * Loads pages of users for a discover list through the index module and hands the results to the
 * screen through two LiveData streams. Both getIndexDiscover overloads share the same callback
 * logic. On success, the first user of a non-empty list is marked as checked and the whole list is
 * posted to friendListSuccessEvent. When the subscriber's onFinallyEnd fires,
 * friendListFinallyEndEvent receives true so an observer can end its loading state.
 */
package com.gallarix.dynamicmodule.modle;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.rxjava.rxlife.ScopeViewModel;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.home.IndexBaseBean;
import com.gallarix.zhujubase.network.entity.home.IndexDataBean;

import java.util.List;

public class DiscoverViewModel extends ScopeViewModel {

    public DiscoverViewModel(Application application) {
        super(application);
    }

    /**
     * Written with postValue, so observers receive the list on the main thread. If several posts
     * land before delivery, only the last one is seen.
     */
    public MutableLiveData<List<IndexDataBean>> friendListSuccessEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> friendListFinallyEndEvent = new MutableLiveData<>();

    /**
     * Passes the filter and paging arguments straight to the index module's getIndexUserList.
     */
    public void getIndexDiscover(int filterType, String gender, String ageRange, String sort, int pageNo, int pageSize) {
        BizLayer.getInstance().getIndexModule().getIndexUserList(filterType,gender,ageRange,sort,pageNo,pageSize, new AresSubscriber<IndexBaseBean>() {

            @Override
            protected void onSuccess(IndexBaseBean baseBean) {
                // Preselects the first entry. An empty list is posted unchanged, with nothing
                // marked.
                if (baseBean !=null&&!baseBean.getList().isEmpty()){
                    baseBean.getList().get(0).setCheck(true);
                }
                friendListSuccessEvent.postValue(baseBean.getList());
            }

            @Override
            protected void onFinallyEnd() {
                super.onFinallyEnd();
                friendListFinallyEndEvent.postValue(true);

            }
        });

    }

    /**
     * Keyword and hobby-tag search. It writes to the same two LiveData as the filter overload, so
     * an observer cannot tell which request produced a list.
     */
    public void getIndexDiscover(String keyword, String hobbyTags, int pageNo, int pageSize) {
        BizLayer.getInstance().getIndexModule().getIndexUserList(keyword,hobbyTags,pageNo,pageSize, new AresSubscriber<IndexBaseBean>() {

            @Override
            protected void onSuccess(IndexBaseBean baseBean) {
                if (baseBean !=null&&!baseBean.getList().isEmpty()){
                    baseBean.getList().get(0).setCheck(true);
                }
                friendListSuccessEvent.postValue(baseBean.getList());
            }

            @Override
            protected void onFinallyEnd() {
                super.onFinallyEnd();
                friendListFinallyEndEvent.postValue(true);

            }
        });

    }


}
