/*
 * Shows a paged list of stores for one category inside a parent tab fragment. Users can pull to
 * refresh or load more, dial a store, open navigation in the Baidu Maps app, or open a store's
 * detail screen. The category comes from the fragment arguments and the city code from the parent
 * fragment. City change events arriving over EventBus reset the list to page one. Every load goes
 * through pageData, which reads the shared currentPage, extraType and cityCode fields, so callers
 * must set the page before calling it.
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
import com.gallarix.dynamicmodule.activity.StoreDetailActivity
import com.gallarix.dynamicmodule.activity.StoreTabFragment
import com.gallarix.dynamicmodule.adapter.StoreListAdapter
import com.gallarix.dynamicmodule.databinding.FragmentStoreListBinding
import com.gallarix.zhujubase.base.BaseViewBindingFragment
import com.gallarix.zhujubase.dialog.AddressGoOnDialog
import com.gallarix.zhujubase.dialog.BaseDialog
import com.gallarix.zhujubase.dialog.PhoneCallCheckDialog
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.store.StoreCategoryBase
import com.gallarix.zhujubase.network.entity.store.StoreInfo
import com.gallarix.zhujubase.widget.refreshHeader.WaterDropHeader
import com.zaaach.citypicker.model.City

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StoreListChildFragment : BaseViewBindingFragment() {

    private lateinit var viewBinding: FragmentStoreListBinding
    private lateinit var indexActivityAdapter: StoreListAdapter
    /**
     * Replaced from the arguments in installViews and sent as shopCategoryId on every request.
     */
    private var extraType = 1
    /**
     * Zero means no city filter, so pageData leaves bdCode out of the request.
     */
    private var cityCode = 0
    /**
     * One-based page index shared by refresh, load-more and the request callbacks; pageData reads
     * it at call time rather than taking it as a parameter.
     */
    protected var currentPage: Int = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentStoreListBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        installViews()
        // EventBus throws if the same subscriber registers twice, and onViewCreated can run again
        // while the instance lives, since unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    fun installViews() {
        // The !! throws if the fragment was built without arguments; getInstance always sets them.
        extraType = arguments?.getInt("extra_type", 1)!!
        // Read only once here; later city changes reach this fragment through onCityChange. The
        // cast throws if the parent is any other fragment type.
        cityCode = (parentFragment as StoreTabFragment).cityCode
        initRecyclerView()
    }

    private fun initRecyclerView() {
        indexActivityAdapter = StoreListAdapter()
        viewBinding.commonRecyclerview.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = indexActivityAdapter
        }
        // Only these two views trigger the child click listener below.
        indexActivityAdapter.addChildClickViewIds(R.id.img_call, R.id.img_map)
        indexActivityAdapter.setOnItemChildClickListener { adapter, view, position ->
            val storeCategoryBase: StoreInfo = indexActivityAdapter.getItem(position)
            when (view.id) {
                R.id.img_call -> {
                    (BaseDialog.showDialog(
                        mActivity,
                        PhoneCallCheckDialog::class.java
                    ) as PhoneCallCheckDialog).apply {
                        setListener {
                            when (it) {
                                1 -> {
                                    // An empty phone number does nothing, so no dial screen opens.
                                    val shopPhoneNumber: String = storeCategoryBase.shopServicePhone
                                    if (shopPhoneNumber.isNotEmpty()) {
                                        // ACTION_DIAL only pre-fills the dialer and places no call
                                        // itself.
                                        val phoneIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shopPhoneNumber))
                                        this@StoreListChildFragment.startActivity(phoneIntent)
                                    }
                                }
                                // The second and any other choice only show a short toast.
                                2 -> {
                                    ToastUtils.showShort("平台电话")
                                }
                                else -> {
                                    ToastUtils.showShort("在线客服")
                                }
                            }
                        }
                    }
                }
                R.id.img_map -> {
                    (BaseDialog.showDialog(
                        mActivity,
                        AddressGoOnDialog::class.java
                    ) as AddressGoOnDialog).apply {
                        setListener {
                            // Navigate with the Baidu Maps app
                            var stringBuffer = StringBuffer()
                            stringBuffer.append("baidumap://map/navi?location=")
                                .append(storeCategoryBase.latitude).append(",")
                                .append(storeCategoryBase.longitude)
                                .append("&type=TIME")
                            var intent = Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()))
                            // Restricting the intent to this package means startActivity throws
                            // ActivityNotFoundException when that app is not installed.
                            intent.`package` = "com.baidu.BaiduMap"
                            this@StoreListChildFragment.startActivity(intent)
                        }
                    }
                }
            }
        }
        indexActivityAdapter.setOnItemClickListener { adapter, view, position ->
            val storeCategoryBase: StoreInfo = indexActivityAdapter.getItem(position)
            // Stores with status 0 ignore taps and open no detail screen.
            if (storeCategoryBase.status == 0) {
                return@setOnItemClickListener
            }
            val intent = Intent(mActivity, StoreDetailActivity::class.java)
            intent.putExtra("extra_shop_id", storeCategoryBase.shopId)
            startActivity(intent)
        }
        viewBinding.commonSmartRefreshLayout.run {
            setRefreshHeader(WaterDropHeader(mActivity))
            setOnRefreshListener {
                // Must be reset before onRefresh because pageData reads currentPage directly.
                currentPage = 1
                onRefresh()
            }
            setOnLoadMoreListener {
                // The page is incremented before the request. On failure, onFinallyEnd steps it
                // back.
                onLoadMore(++currentPage)
            }
        }
        // Initial load of page one once the views are wired.
        onRefresh()
    }

    private fun pageData() {
        val paramsMap = JSONObject()
        paramsMap["current"] = currentPage
        // Matches the threshold of 15 used in onSuccess to detect the last page.
        paramsMap["pageSize"] = 15
        paramsMap["shopCategoryId"] = extraType
        if (cityCode != 0) paramsMap["bdCode"] = cityCode
        // Set only in onSuccess, so onFinallyEnd can tell a successful load from a failed one.
        var loaded = false
        BizLayer.getInstance().dynamicModule.getStoreList(
            paramsMap, object : AresSubscriber<StoreCategoryBase>() {
                override fun onSuccess(mData: StoreCategoryBase) {
                    loaded = true
                    // Page one replaces the list and toggles the empty view; later pages are
                    // appended.
                    if (currentPage == 1) {
                        if (mData.shops.isEmpty()) {
                            val emptyView = LayoutInflater.from(mActivity)
                                .inflate(R.layout.base_layout_full_screen_empty, null)
                            indexActivityAdapter.setEmptyView(emptyView)
                        } else {
                            indexActivityAdapter.removeEmptyView()
                        }
                        indexActivityAdapter.setList(mData.shops)
                    } else {
                        indexActivityAdapter.addData(mData.shops)
                    }
                    onLoadComplete()
                    // A page with fewer than 15 items ends paging; for example, 7 items stops it.
                    // A last page with exactly 15 items leads to one more request, which returns
                    // fewer and then ends paging.
                    if (mData.shops.size < 15) {
                        indexActivityAdapter.loadMoreModule.loadMoreEnd()
                        setNoMore(true)
                    }
                }

                override fun onErrorToast(): Boolean {
                    return true
                }

                override fun onFinallyEnd() {
                    super.onFinallyEnd()
                    viewBinding.commonSmartRefreshLayout.finishRefresh()
                    // After a failed load-more, the page is rolled back, so a currentPage of 3
                    // becomes 2 and the next load-more asks for 3 again.
                    if (!loaded) {
                        if (currentPage > 1) currentPage--
                        viewBinding.commonSmartRefreshLayout.finishLoadMore(false)
                    }
                }
            }
        )
    }

    /**
     * The page argument is unused; the page comes from currentPage.
     */
    fun onLoadMore(page: Int) {
        pageData()
    }

    fun onRefresh() {
        // Clears the no-more flag so load-more works again after a previous end of list.
        setNoMore(false)
        pageData()
    }

    fun setNoMore(isNoMore: Boolean) {
        viewBinding.commonSmartRefreshLayout.setNoMoreData(isNoMore)
    }

    fun onLoadComplete() {
        // Finishes only the gesture that is actually running.
        if (viewBinding.commonSmartRefreshLayout.isRefreshing) {
            viewBinding.commonSmartRefreshLayout.finishRefresh()
        }
        if (viewBinding.commonSmartRefreshLayout.isLoading) {
            viewBinding.commonSmartRefreshLayout.finishLoadMore()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCityChange(baseResp: City) {
        // The new code replaces the filter for the following requests; a code of 0 drops bdCode
        // again.
        cityCode = baseResp.code.toInt()
        currentPage = 1
        onRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the guarded register in onViewCreated.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * The type becomes extra_type, which installViews reads back and pageData sends as
         * shopCategoryId.
         */
        fun getInstance(type: Int): StoreListChildFragment {
            val args = Bundle()
            args.putInt("extra_type", type)
            val fragment = StoreListChildFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
