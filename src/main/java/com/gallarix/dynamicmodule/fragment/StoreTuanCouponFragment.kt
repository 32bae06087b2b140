/*
 * Shows a paged list of group-buy coupons for one shop and opens a purchase screen for a tapped
 * item. Pull-to-refresh, load-more and every onResume all lead to pageData, which sends shopId,
 * currentPage and a page size of 15 to the store coupon list request. The shared currentPage
 * decides how each reply is applied: page 1 replaces the list and may show an empty view, while
 * later pages are appended. A reply shorter than 15 items marks the list as ended. A failed later
 * page steps currentPage back, so the next load-more asks for that page again.
 */
package com.gallarix.dynamicmodule.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.gallarix.dynamicmodule.R
import com.gallarix.dynamicmodule.activity.TuanCouponBuyActivity
import com.gallarix.dynamicmodule.adapter.StoreCouponAdapter
import com.gallarix.dynamicmodule.databinding.FragmentStoreTuanCouponBinding
import com.gallarix.zhujubase.base.BaseViewBindingFragment
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.store.CouponBaseInfo
import com.gallarix.zhujubase.widget.refreshHeader.WaterDropHeader

/**
 * 门店团购券
 */
class StoreTuanCouponFragment : BaseViewBindingFragment() {
    private lateinit var viewBinding: FragmentStoreTuanCouponBinding
    /**
     * Read from the "extra_type" argument set by getInstance, with 0 when it is absent.
     */
    private var shopId = 0
    /**
     * A 1-based page index. It is reset to 1 on refresh and on resume, and incremented before each
     * load-more.
     */
    protected var currentPage = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentStoreTuanCouponBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shopId = arguments?.getInt("extra_type")?:0
        initRecycle()
    }

    private fun initRecycle() {
        // Assigns the nullable tuanAdapter property declared further down in the class.
        tuanAdapter = StoreCouponAdapter()
        viewBinding.rvStoreCoupon.adapter = tuanAdapter
        viewBinding.rvStoreCoupon.layoutManager = LinearLayoutManager(viewBinding.rvStoreCoupon.context)

        // Child clicks reach the listener only for view ids registered here, so the buy button has
        // to be added first.
        tuanAdapter?.addChildClickViewIds(R.id.tv_go_buy)
        tuanAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_go_buy) {
                val item = tuanAdapter!!.getItem(position)
                val intent = Intent(context, TuanCouponBuyActivity::class.java)
                // The cast requires the adapter's item type to implement Parcelable. Otherwise the
                // tap throws ClassCastException.
                intent.putExtra("extra_coupon_info", item as Parcelable)
                startActivity(intent)
            }
        }

        viewBinding.commonSmartRefreshLayout.setRefreshHeader(WaterDropHeader(mActivity))
        viewBinding.commonSmartRefreshLayout.setOnRefreshListener {
            currentPage = 1
            onRefresh()
        }

        //加载更多
        viewBinding.commonSmartRefreshLayout.setOnLoadMoreListener {
            // Pre-increment: with page 1 shown, pulling up requests page 2. onLoadMore does not
            // use its argument, and pageData reads currentPage directly.
            onLoadMore(++currentPage)
        }
    }


    override fun onResume() {
        super.onResume()
        currentPage = 1
        // Reloads from page 1 every time the fragment returns to the foreground, so any appended
        // pages are replaced.
        onRefresh()
    }

    private var tuanAdapter: StoreCouponAdapter? = null
    fun onLoadMore(page: Int) {
        pageData()
    }

    fun onRefresh() {
        // Clears an earlier no-more-data flag, so load-more works again after a refresh.
        setNoMore(false)
        pageData()
    }

    fun setNoMore(noMore: Boolean) {
        viewBinding.commonSmartRefreshLayout.setNoMoreData(noMore)
    }

    private fun pageData() {
        val body = JSONObject()
        body["shopId"] = shopId
        body["current"] = currentPage
        // Must match the 15 used as the end threshold in onSuccess.
        body["pageSize"] = 15
        BizLayer.getInstance().systemModule.getStoreCouponList(body, object : AresSubscriber<CouponBaseInfo>() {
            override fun onSuccess(response: CouponBaseInfo) {
                // currentPage is read when the reply arrives, not when the request was sent.
                if (currentPage == 1) {
                    if (response.list.isEmpty()) {
                        val empty = LayoutInflater.from(mActivity).inflate(R.layout.base_layout_full_screen_empty, null)
                        tuanAdapter?.setEmptyView(empty)
                    } else {
                        tuanAdapter?.removeEmptyView()
                    }
                    tuanAdapter?.setList(response.list)
                    viewBinding.commonSmartRefreshLayout.finishRefresh()
                } else {
                    tuanAdapter?.addData(response.list)
                    viewBinding.commonSmartRefreshLayout.finishLoadMore()
                }
                val loadMoreModule = tuanAdapter!!.loadMoreModule
                loadMoreModule.loadMoreComplete()

                // Example: a page of 15 items leaves load-more enabled, while 7 items ends it. If
                // the last page holds exactly 15 items, the next request returns 0 items, which
                // then ends the list.
                if (response.list.size < 15) {
                    tuanAdapter!!.loadMoreModule.loadMoreEnd()
                    setNoMore(true)
                }
            }

            override fun onError(code: Int, info: String?) {
                super.onError(code, info)
                // A failure on page 1 leaves currentPage at 1. A failure on page 3 steps it back
                // to 2, so the next pull asks for page 3 again.
                if (currentPage > 1) {
                    currentPage--
                    viewBinding.commonSmartRefreshLayout.finishLoadMore(false)
                }
            }
        })
    }


    companion object {
        /**
         * Same argument scheme as the self-used coupon fragment: the value is stored under
         * "extra_type" and read into shopId.
         */
        fun getInstance(type: Int): StoreTuanCouponFragment {
            val bundle = Bundle()
            bundle.putInt("extra_type", type)
            val fragment = StoreTuanCouponFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
