/*
 * Shows a paged list of rooms for one shop and category in a pull-to-refresh layout, fetched
 * through the dynamic module's store-detail request. After the view is created, the arguments
 * written by getInstance are read, then the list, its row buttons and the refresh listeners are
 * set up and a first refresh runs. The refresh and load-more listeners set the shared currentPage
 * counter. pageData reads that counter to decide whether to replace or append rows, and lowers it
 * again on error. Row buttons open a dial dialog, a map navigation dialog, or a booking screen for
 * the tapped room.
 */
package com.gallarix.dynamicmodule.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ToastUtils
import com.gallarix.dynamicmodule.R
import com.gallarix.dynamicmodule.activity.StoreScheduledActivity
import com.gallarix.dynamicmodule.adapter.StoreDetailListAdapter
import com.gallarix.dynamicmodule.databinding.FragmentStoreDetailListBinding
import com.gallarix.zhujubase.base.BaseViewBindingFragment
import com.gallarix.zhujubase.dialog.AddressGoOnDialog
import com.gallarix.zhujubase.dialog.BaseDialog
import com.gallarix.zhujubase.dialog.PhoneCallCheckDialog
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.store.StoreDetailInfo
import com.gallarix.zhujubase.widget.refreshHeader.WaterDropHeader

class StoreDetailChildFragment : BaseViewBindingFragment() {
    private lateinit var viewBinding: FragmentStoreDetailListBinding
    private var extraType: Int = 1
    private var shopId: Int = 0
    private lateinit var mAdapter: StoreDetailListAdapter
    protected var currentPage: Int = 1

    companion object {
        /**
         * The argument keys written here must match the keys read in installViews, or the defaults
         * are used instead.
         */
        fun getInstance(type: Int, shopId: Int): StoreDetailChildFragment {
            val bundle = Bundle()
            bundle.putInt("extra_type", type)
            bundle.putInt("extra_shop_id", shopId)
            val fragment = StoreDetailChildFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentStoreDetailListBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        installViews()
    }

    fun installViews() {
        // The defaults 1 and 0 apply only when a key is missing. The !! throws if the fragment has
        // no arguments bundle at all.
        extraType = arguments?.getInt("extra_type", 1)!!
        shopId = arguments?.getInt("extra_shop_id", 0)!!
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mAdapter = StoreDetailListAdapter()
        val recyclerView = viewBinding.commonRecyclerview
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = mAdapter
        // Only taps on these three child views reach the listener below.
        mAdapter.addChildClickViewIds(R.id.img_call, R.id.img_map, R.id.tv_go_buy)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val info = mAdapter.getItem(position)
            when (view.id) {
                R.id.img_call -> {
                    val dialog = BaseDialog.showDialog(mActivity, PhoneCallCheckDialog::class.java) as PhoneCallCheckDialog
                    // A dialog result of 1 dials the shop's service phone. A result of 2, or any
                    // other value, only shows a toast.
                    dialog.setListener { i ->
                        when (i) {
                            1 -> {
                                val phone = info.shopServicePhone
                                // If the phone string is empty, the tap does nothing.
                                if (phone.isNotEmpty()) {
                                    val intent = Intent(Intent.ACTION_DIAL)
                                    intent.data = Uri.parse("tel:$phone")
                                    startActivity(intent)
                                }
                            }
                            2 -> ToastUtils.showShort("平台电话")
                            else -> ToastUtils.showShort("在线客服")
                        }
                    }
                }
                R.id.img_map -> {
                    val dialog = BaseDialog.showDialog(mActivity, AddressGoOnDialog::class.java) as AddressGoOnDialog
                    // The dialog result i is not read. The URI is built from the item's
                    // coordinates, for example location=30.5,114.3&type=TIME, and the intent is
                    // bound to the Baidu Map package.
                    dialog.setListener { i ->
                        val sb = StringBuffer("baidumap://map/navi?location=").append(info.latitude).append(",").append(info.longitude).append("&type=TIME")
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(sb.toString()))
                        intent.setPackage("com.baidu.BaiduMap")
                        startActivity(intent)
                    }
                }
                R.id.tv_go_buy -> {
                    val intent = Intent(mActivity, StoreScheduledActivity::class.java)
                    // The room id comes from the tapped item, but the shop id is this fragment's
                    // own argument.
                    intent.putExtra("roomId", info.roomId)
                    intent.putExtra("shopId", shopId)
                    startActivity(intent)
                }
            }
        }
        viewBinding.commonSmartRefreshLayout.setRefreshHeader(WaterDropHeader(mActivity))
        viewBinding.commonSmartRefreshLayout.setOnRefreshListener {
            // The page is reset before fetching so that pageData takes the replace branch.
            currentPage = 1
            onRefresh()
        }
        viewBinding.commonSmartRefreshLayout.setOnLoadMoreListener {
            // The page is raised before fetching. onError lowers it again if the request fails.
            currentPage++
            onLoadMore(currentPage)
        }
        // Runs the initial load, which also clears any earlier no-more state.
        onRefresh()
    }

    private fun pageData() {
        val params = JSONObject()
        params["current"] = currentPage
        // The page size must stay equal to the threshold of 15 checked in onSuccess.
        params["pageSize"] = 15
        params["shopCategoryId"] = extraType
        params["shopId"] = shopId
        BizLayer.getInstance().dynamicModule.getStoreDetail(params, object : AresSubscriber<StoreDetailInfo>() {
            override fun onSuccess(t: StoreDetailInfo) {
                val listDatas = t.rooms
                // Page 1 replaces the whole list and shows or removes the full-screen empty view.
                // Later pages append their rows.
                if (currentPage == 1) {
                    if (listDatas.isEmpty()) {
                        val emptyView = LayoutInflater.from(mActivity).inflate(R.layout.base_layout_full_screen_empty, null)
                        mAdapter.setEmptyView(emptyView)
                    } else {
                        mAdapter.removeEmptyView()
                    }
                    mAdapter.setList(listDatas)
                } else {
                    mAdapter.addData(listDatas)
                }
                onLoadComplete()
                // A short page marks the end of the data. With 15 rows, loading continues; with 7
                // rows, no more is set. Only onRefresh clears this flag.
                if (listDatas.size < 15) {
                    mAdapter.loadMoreModule.loadMoreEnd(false)
                    setNoMore(true)
                }
            }

            override fun onError(code: Int, info: String?) {
                super.onError(code, info)
                // The rollback makes the next load-more request the same page again. Page 1 is
                // never lowered below 1.
                if (currentPage > 1) currentPage--
                onLoadComplete()
            }
        })
    }

    /**
     * Called after both success and error, so whichever refresh or load animation is running gets
     * stopped.
     */
    fun onLoadComplete() {
        //停止刷新
        if (viewBinding.commonSmartRefreshLayout.isRefreshing) {
            viewBinding.commonSmartRefreshLayout.finishRefresh()
        }
        //停止加载
        if (viewBinding.commonSmartRefreshLayout.isLoading) {
            viewBinding.commonSmartRefreshLayout.finishLoadMore()
        }
    }

    fun onLoadMore(currentLoadPage: Int) {
        // The request uses the currentPage field, which the load-more listener has already raised.
        pageData()
    }

    fun onRefresh() {
        // Clearing no-more lets paging resume after a refresh, even if the end had been reached
        // earlier.
        setNoMore(false)
        pageData()
    }

    fun setNoMore(noMore: Boolean) {
        viewBinding.commonSmartRefreshLayout.setNoMoreData(noMore)
    }

}
