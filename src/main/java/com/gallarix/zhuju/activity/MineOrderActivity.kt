/*
 * Shows a paged list of the user's orders, filtered by an order-status dropdown and a
 * shop-category dropdown, and lets the user open an order's detail, dial its phone number or send
 * an open-door request. Every load calls OrderViewModel.getOrder with the current status,
 * category, page and a page size of 15. Results come back through OrderListSuccessEvent, which
 * replaces or appends list rows depending on mCurrentPage, while OrderListFinallyEndEvent stops
 * the refresh spinner and rolls back a failed load-more. Filter changes, pull-to-refresh and a
 * successful open-door all reset to page 1 before reloading. installViews must run before observe,
 * because observe uses the view model and adapter created there.
 */
package com.gallarix.zhuju.activity

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarix.zhujubase.arouter.RouterMine
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.gallarix.p_base.utils.ToastUtil
import com.gallarix.zhuju.R
import com.gallarix.zhuju.adapter.OrderAdapter
import com.gallarix.zhuju.adapter.TabSelectAdapter
import com.gallarix.zhuju.databinding.FragmentOrderBinding
import com.gallarix.zhuju.vm.OrderViewModel
import com.gallarix.zhujubase.activity.BaseViewBindingActivity
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.mine.set.TabSelectInfo
import com.gallarix.zhujubase.network.entity.mine.wallet.OrderListBean
import com.gallarix.zhujubase.network.entity.store.StoreCategoryBase
import com.gallarix.zhujubase.utils.ViewUtil
import com.gallarix.zhujubase.widget.refreshHeader.WaterDropHeader

@Route(path = RouterMine.ACTIVITY_MINE_ORDER)
class MineOrderActivity : BaseViewBindingActivity<FragmentOrderBinding>(), OnRefreshListener {

    /**
     * Page number sent with each request. A value of 1 means the result replaces the list, and any
     * higher value means it is appended. Load-more raises it before asking, and a load-more that
     * ends without a result lowers it again.
     */
    private var mCurrentPage: Int = 1
    /**
     * Status filter sent to getOrder. It takes the type of the chosen status entry: 0 for "全部",
     * otherwise 10, 20, 30 or 40.
     */
    private var roomOrderStatus = 0
    /**
     * Category filter: 0 matches the "全部" entry of the type dropdown, otherwise it holds a
     * shopTypeId from the store-category response.
     */
    private var shopCategoryId = 0

    /**
     * Assigned in installViews; the !! dereferences elsewhere depend on installViews having run
     * first.
     */
    private var findViewModel: OrderViewModel? = null
    private lateinit var orderAdapter: OrderAdapter
    private lateinit var statusAdapter: TabSelectAdapter
    private lateinit var typeAdapter: TabSelectAdapter
    override fun generateViewBinding(): FragmentOrderBinding {
        return FragmentOrderBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.setTitle("我的订单")
        installViews()
        observe()
    }


    /**
     * Creates the view model and the order adapter, then wires listeners and filter dropdowns;
     * addListener needs orderAdapter to be assigned above it.
     */
    fun installViews() {
        findViewModel = ViewModelProvider(this).get(OrderViewModel::class.java)
        val rvDiscover = findViewById<RecyclerView>(R.id.rv_discover)
        rvDiscover.layoutManager = LinearLayoutManager(this)
        orderAdapter = OrderAdapter()
        rvDiscover.adapter = orderAdapter

        viewBinding.refreshLayout.setRefreshHeader(WaterDropHeader(this))
        addListener()
        initTabCheck()
    }

    private fun initTabCheck() {

        viewBinding.llOrderStatus.setOnClickListener {
            // Toggles the status dropdown and hides the type dropdown, so a header click never
            // leaves both open.
            viewBinding.llRvOrderStatus.visibility = if (viewBinding.llRvOrderStatus.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            viewBinding.llRvOrderType.visibility = View.GONE
        }
        viewBinding.llOrderType.setOnClickListener {
            viewBinding.llRvOrderType.visibility = if (viewBinding.llRvOrderType.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            viewBinding.llRvOrderStatus.visibility = View.GONE
        }
        viewBinding.rvOrderStatus.layoutManager = LinearLayoutManager(this@MineOrderActivity)
        statusAdapter = TabSelectAdapter()
        viewBinding.rvOrderStatus.adapter = statusAdapter
        val list: List<TabSelectInfo> = listOf(TabSelectInfo(0, "全部", true),
                TabSelectInfo(10, "待使用", false), TabSelectInfo(20, "进行中", false),
                TabSelectInfo(30, "已完成", false), TabSelectInfo(40, "已取消", false))

        statusAdapter.setList(list)
        // Single-select: clears every check flag, marks the tapped entry, shows its title in the
        // header, then reloads page 1 with the new status and closes the dropdown. For example,
        // tapping "进行中" sets roomOrderStatus to 20 and requests page 1 with size 15.
        statusAdapter.setOnItemClickListener { adapter, view, position ->
            val item = statusAdapter.getItem(position)
            for (data in statusAdapter.data) {
                data.check = false
            }
            item.check = true
            viewBinding.tvOrderStatus.text = item.title
            statusAdapter.notifyDataSetChanged()
            roomOrderStatus = item.type

            mCurrentPage = 1
            findViewModel!!.getOrder(roomOrderStatus, shopCategoryId, mCurrentPage, 15)
            viewBinding.llRvOrderStatus.visibility = View.GONE
        }

        viewBinding.rvOrderType.layoutManager = LinearLayoutManager(this@MineOrderActivity)
        typeAdapter = TabSelectAdapter()
        viewBinding.rvOrderType.adapter = typeAdapter

        // Same single-select flow as the status list, except that the chosen type is written to
        // shopCategoryId.
        typeAdapter.setOnItemClickListener { adapter, view, position ->
            val item = typeAdapter.getItem(position)
            for (data in typeAdapter.data) {
                data.check = false
            }
            item.check = true
            viewBinding.tvOrderType.text = item.title
            typeAdapter.notifyDataSetChanged()
            shopCategoryId = item.type

            mCurrentPage = 1
            findViewModel!!.getOrder(roomOrderStatus, shopCategoryId, mCurrentPage, 15)
            viewBinding.llRvOrderType.visibility = View.GONE
        }

        // Category entries load asynchronously with an empty request object, so the type dropdown
        // stays empty until onSuccess runs. Its list always starts with a checked "全部" entry of
        // type 0, followed by one unchecked entry per returned type.
        val mObject = JSONObject()
        BizLayer.getInstance().dynamicModule.getStoreCategory(mObject, object : AresSubscriber<StoreCategoryBase>() {
            override fun onSuccess(response: StoreCategoryBase) {
                val list = mutableListOf<TabSelectInfo>()
                list.add(TabSelectInfo(0, "全部", true))
                response.types.forEach { item ->
                    list.add(TabSelectInfo(item.shopTypeId, item.shopTypeName, false))
                }
                typeAdapter.setList(list)
            }
        })

    }

    private fun observe() {
        findViewModel!!.OrderListSuccessEvent.observe(
                this
        ) { mData: List<OrderListBean> ->
            val list1: Collection<OrderListBean> = mData
            // Non-empty result: page 1 replaces the rows and removes any empty view, while later
            // pages append. Both cases stop the refresh and mark load-more complete.
            if (!list1.isEmpty()) {
                if (mCurrentPage == 1) {
                    orderAdapter.removeEmptyView()
                    orderAdapter.setList(list1)
                } else {
                    orderAdapter.addData(list1)
                }
                viewBinding.refreshLayout.finishRefresh()
                orderAdapter.loadMoreModule.loadMoreComplete()
            } else {
                // Empty result: on page 1 the rows are cleared and a full-screen empty view is
                // shown. On any page, load-more is marked ended so no further pages are requested.
                if (mCurrentPage == 1) {
                    orderAdapter.setList(list1)
                    val rootView = LayoutInflater.from(this@MineOrderActivity).inflate(R.layout.base_layout_full_screen_empty, null)
                    orderAdapter.setEmptyView(rootView)
                    viewBinding.refreshLayout.finishRefresh()
                }
                orderAdapter.loadMoreModule.loadMoreEnd()
            }
        }
        findViewModel!!.OrderListFinallyEndEvent.observe(
                this
        ) { aBoolean ->
            viewBinding.refreshLayout.finishRefresh()
            // A load-more request that ended without a result is marked failed and its page is
            // handed back, so the next attempt asks for the same page again.
            if (orderAdapter.loadMoreModule.isLoading) {
                mCurrentPage--
                orderAdapter.loadMoreModule.loadMoreFail()
            }
        }
        // First load, sent after both observers are registered; with the defaults it asks for page
        // 1, status 0 and category 0.
        findViewModel!!.getOrder(roomOrderStatus, shopCategoryId, mCurrentPage, 15)
    }

    private fun addListener() {
        viewBinding.refreshLayout.setOnRefreshListener(this)
        // Advances the page before requesting it. After page 1 the next request is for page 2, and
        // if that attempt fails the finally-end observer sets it back to 1.
        orderAdapter.loadMoreModule.setOnLoadMoreListener {
            mCurrentPage++
            findViewModel!!.getOrder(roomOrderStatus, shopCategoryId, mCurrentPage, 15)
        }
        orderAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (ViewUtil.isFastDoubleClick()) {
                return@setOnItemClickListener
            }
            val bean = orderAdapter.getItem(position)
            // The order id is passed to the detail screen as a string.
            OrderDetailActivity.startSelf(this@MineOrderActivity, bean.orderId.toString())
        }
        // Only these two child views report child clicks; the handler below branches on the view
        // id.
        orderAdapter.addChildClickViewIds(R.id.img_call, R.id.tv_open_door)
        orderAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (ViewUtil.isFastDoubleClick()) {
                return@setOnItemChildClickListener
            }
            val bean = orderAdapter.getItem(position)
            if (view.id == R.id.img_call) {
                val phone = bean.phone
                // No intent is started for an empty phone number. ACTION_DIAL opens the dialer
                // with the number filled in but does not place the call.
                if (phone.isNotEmpty()) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:$phone")
                    startActivity(intent)
                }
            }
            if (view.id == R.id.tv_open_door) {
                openDoor(bean.orderId)
            }
        }
    }

    /**
     * Sends the order id under "orderId". On success it shows a toast and reloads page 1 so the
     * list reflects the new state; on error it shows the returned message.
     */
    private fun openDoor(orderNumber: Int) {
        val mObject = JSONObject()
        mObject["orderId"] = orderNumber
        BizLayer.getInstance().dynamicModule.operateOpenDoor(mObject, object : AresSubscriber<Any?>() {
            override fun onSuccess(bean: Any?) {
                showToast("包间开启成功～")
                mCurrentPage = 1
                findViewModel!!.getOrder(roomOrderStatus, shopCategoryId, mCurrentPage, 15)
            }

            override fun onError(code: Int, info: String) {
                super.onError(code, info)
                ToastUtil.showMessage(info)
            }

            override fun onFinallyEnd() {
                super.onFinallyEnd()
            }
        })
    }

    /**
     * Pull-to-refresh reloads page 1 with the current filters; the spinner is stopped by the
     * observers set up in observe.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mCurrentPage = 1
        findViewModel!!.getOrder(roomOrderStatus, shopCategoryId, mCurrentPage, 15)
    }

}
