/*
 * Puts a refreshable RecyclerView into BaseActivity's content area and tracks which page is
 * loaded. Pull-to-refresh resets currentPage to 1 and calls onRefresh, while load-more advances it
 * and passes the new page to onLoadMore. Subclasses call onLoadComplete when a request ends and
 * setNoMore when there are no further pages.
 */
package com.gallarix.zhujubase.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gallarix.zhujubase.databinding.BaseLayoutRefreshRecyclerviewBinding

/**
 * Public top-level constant, so it is visible outside this class too.
 */
const val PAGE_SIZE = 15

/**
 * - 添加刷新布局和列表布局的页面基类
 */
abstract class BaseListActivity : BaseViewBindingActivity<BaseLayoutRefreshRecyclerviewBinding>() {

    protected var currentPage = 1

    override fun generateViewBinding(): BaseLayoutRefreshRecyclerviewBinding =
        BaseLayoutRefreshRecyclerviewBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs after super.onCreate, which has already created viewBinding through getContent, so
        // the binding is initialized by this point.
        initViewPage()
    }


    fun initViewPage() {

        viewBinding.commonSmartRefreshLayout.setOnRefreshListener {
            currentPage = 1
            onRefresh()
        }
        viewBinding.commonSmartRefreshLayout.setOnLoadMoreListener {
            // Pre-increment, so the first load-more requests page 2. A failed load sets it back.
            onLoadMore(++currentPage)
        }
        viewBinding.commonRecyclerview.layoutManager = generateLayoutManager()
    }

    open fun generateLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    abstract fun onRefresh()

    abstract fun onLoadMore(page: Int)

    /**
     * Finishes whichever of refresh or load-more is active, so one call serves both paths.
     */
    fun onLoadComplete() {
        if (viewBinding.commonSmartRefreshLayout.isRefreshing) {
            viewBinding.commonSmartRefreshLayout.finishRefresh()
        }
        if (viewBinding.commonSmartRefreshLayout.isLoading) {
            viewBinding.commonSmartRefreshLayout.finishLoadMore()
        }
    }

    fun setNoMore(noMore: Boolean) {
        viewBinding.commonSmartRefreshLayout.setNoMoreData(noMore)
    }


}
