/*
 * Shows the account's balance history as a paged list with pull-to-refresh and load-more. Both
 * gestures adjust the shared currentPage and then call pageData, which asks for 15 records of that
 * page. On success, page 1 replaces the list and later pages are appended. A page shorter than 15
 * records switches load-more off. A failed page 1 shows a full-screen empty view. A failed later
 * page rolls currentPage back so the same page is requested again.
 */
package com.gallarix.dynamicmodule.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.gallarix.dynamicmodule.R
import com.gallarix.dynamicmodule.adapter.BalanceDetailListAdapter
import com.gallarix.dynamicmodule.databinding.ActivityBalanceDetailListBinding
import com.gallarix.zhujubase.activity.BaseViewBindingActivity
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.store.BalanceBaseInfo

class BalanceDetailListActivity :
    BaseViewBindingActivity<ActivityBalanceDetailListBinding>() {

    override fun generateViewBinding(): ActivityBalanceDetailListBinding {
        return ActivityBalanceDetailListBinding.inflate(layoutInflater)
    }

    private lateinit var mAdapter: BalanceDetailListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initRecycle()

    }

    private fun initRecycle() {
        mAdapter = BalanceDetailListAdapter();
        viewBinding.commonRecyclerview.adapter = mAdapter
        viewBinding.commonRecyclerview.layoutManager = LinearLayoutManager(this)
        // Pull-to-refresh always restarts from page 1 so the reloaded data replaces the whole
        // list.
        viewBinding.commonSmartRefreshLayout.setOnRefreshListener { //刷新事件回调
            currentPage = 1
            onRefresh()
        }
        // Load-more advances the page before the request; onError undoes this if the request
        // fails.
        viewBinding.commonSmartRefreshLayout.setOnLoadMoreListener { refreshLayout ->
            currentPage++
            onLoadMore(currentPage);
        };
        // Loads the first page as soon as the screen opens, using the initial currentPage of 1.
        onRefresh()
    }

    /**
     * This is the page number sent in every request, starting at 1. It is changed by the refresh
     * and load-more listeners and by onError.
     */
    protected var currentPage = 1
    fun onLoadMore(page: Int) {
        pageData();
    }


    fun onRefresh() {
        // Re-enables load-more, which an earlier short page may have disabled.
        setNoMore(false)
        pageData();
    }

    fun setNoMore(noMore: Boolean) {
        viewBinding.commonSmartRefreshLayout.setNoMoreData(noMore)
    }

    private fun pageData(){
        var json = JSONObject();
        // With current 3 and pageSize 15, the server is asked for records 31 to 45.
        json["current"] = currentPage
        json["pageSize"] = 15
        BizLayer.getInstance().mineModule.getBalanceDetailList(json,object : AresSubscriber<BalanceBaseInfo>(){
            override fun onFinallyEnd() {
                super.onFinallyEnd()
                viewBinding.commonSmartRefreshLayout.finishRefresh()
            }

            override fun onErrorToast() = true

            override fun onSuccess(mData: BalanceBaseInfo) {
                // Page 1 replaces the adapter's contents. It also switches the empty view on or
                // off depending on whether any records came back.
                if (currentPage == 1){
                    if (mData.list.isEmpty()){
                        var emptyView = LayoutInflater.from(this@BalanceDetailListActivity).inflate(R.layout.base_layout_full_screen_empty,null)
                        mAdapter.setEmptyView(emptyView)
                    }else{
                        mAdapter.removeEmptyView()
                    }
                    mAdapter.setList(mData.list);
                }else{
                    mData.list.let { mAdapter.addData(it) }
                }
                onLoadComplete()
                // If the page has fewer than 15 records, for example 9, it is the last one, so
                // further load-more requests are stopped.
                if (mData.list.size < 15){
                    mAdapter.loadMoreModule.loadMoreEnd(false);
                    setNoMore(true)
                }
            }

            override fun onError(code: Int, info: String?) {
                super.onError(code, info)
                if (currentPage == 1){
                    var emptyView = LayoutInflater.from(this@BalanceDetailListActivity).inflate(R.layout.base_layout_full_screen_empty,null)
                    mAdapter.setEmptyView(emptyView)
                }else{
                    // If page 3 fails, currentPage goes back to 2, so the next load-more asks for
                    // page 3 again.
                    currentPage--
                    viewBinding.commonSmartRefreshLayout.finishLoadMore()
                }
            }

        })

    }

    fun onLoadComplete() {
        // Stops whichever indicator is active, so the spinner ends after either a refresh or a
        // load-more.
        if (viewBinding.commonSmartRefreshLayout.isRefreshing) {
            viewBinding.commonSmartRefreshLayout.finishRefresh()
        }
        if (viewBinding.commonSmartRefreshLayout.isLoading) {
            viewBinding.commonSmartRefreshLayout.finishLoadMore()
        }
    }

}
