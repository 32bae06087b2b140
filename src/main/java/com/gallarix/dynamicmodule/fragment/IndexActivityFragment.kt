/*
 * Shows a screen of partner activities: a swipeable header with up to two featured cards, a
 * horizontal row of type tabs, and a paged list that supports pull-to-refresh and load-more. City,
 * date range and type tab each set a filter field; any change resets to page 1 and calls pageData,
 * which builds the request from the non-default filters. Load-more raises currentPage before
 * pageData runs, and the response callback rolls it back if the request fails. When the header has
 * two cards, a Handler advances it every five seconds, and a manual swipe restarts that timer.
 * EventBus events reload the list or the header.
 */
package com.gallarix.dynamicmodule.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.fastjson.JSONObject
import com.gallarix.dynamicmodule.R
import com.gallarix.dynamicmodule.adapter.IndexActivityAdapter
import com.gallarix.dynamicmodule.adapter.IndexLabelAdapter
import com.gallarix.dynamicmodule.databinding.FragmentIndexActivityBinding
import com.gallarix.zhujubase.arouter.RouterDynamic
import com.gallarix.zhujubase.base.BaseViewBindingFragment
import com.gallarix.zhujubase.dialog.TimeSelectDialog
import com.gallarix.zhujubase.event.main.UpdateIndexActivityInfoEvent
import com.gallarix.zhujubase.event.user.GameAddEvent
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.game.PartnerBaseBean
import com.gallarix.zhujubase.network.entity.store.IndexHomeListInfo
import com.gallarix.zhujubase.network.entity.store.PartnerTypeInfo
import com.gallarix.zhujubase.network.entity.store.StoreCategoryBase
import com.gallarix.zhujubase.widget.PageIndicatorView
import com.gallarix.zhujubase.widget.refreshHeader.WaterDropHeader
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.zaaach.citypicker.CityPicker
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.model.City
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IndexActivityFragment : BaseViewBindingFragment() {
    private lateinit var viewBinding: FragmentIndexActivityBinding
    private lateinit var indicatorView: PageIndicatorView
    private var pagerAdapter: NextActivityPagerAdapter? = null
    private lateinit var indexLabelAdapter: IndexLabelAdapter
    private lateinit var indexActivityAdapter: IndexActivityAdapter
    protected var currentPage = 1
    /**
     * An empty string means no date filter, so pageData leaves the key out; endDate is also
     * cleared when the user picks a single day.
     */
    private var startDate = ""
    private var endDate = ""
    /**
     * Zero means no city chosen, so no bdCode is sent. A picked city replaces it with the parsed
     * picker code.
     */
    private var cityCode = 0
    /**
     * Zero means the "全部" tab, whose id is 0, so pageData sends no activityTypeId.
     */
    private var activityTypeId = 0

    /**
     * Both are created on the first startAutoSwitch call and reused after that, so removeCallbacks
     * always targets the same Runnable instance.
     */
    private var autoSwitchHandler: Handler? = null
    private var autoSwitchRunnable: Runnable? = null

    /**
     * A single shared instance lets setupViewPager unregister it before registering it again.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            indicatorView.setPersonalSelectedPage(position)
            // 页面切换时重置自动切换计时器
            resetAutoSwitch()
        }
    }

    companion object {
        private const val AUTO_SWITCH_DELAY = 5000L
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentIndexActivityBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guard prevents a second register call when the view is recreated while the fragment,
        // still registered, stays alive until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        installViews()
    }


    fun installViews() {
        indicatorView = viewBinding.indicator

        //选择城市
        viewBinding.tvCity.setOnClickListener {
            selectCity()
        }

        //选择日期
        viewBinding.tvDate.setOnClickListener {
            selectDate()
        }

        indexActivityAdapter = IndexActivityAdapter()
        viewBinding.commonRecyclerview.layoutManager = LinearLayoutManager(viewBinding.commonRecyclerview.context)
        viewBinding.commonRecyclerview.adapter = indexActivityAdapter

        // Opens the detail screen, passing the tapped item's id as a string.
        indexActivityAdapter.setOnItemClickListener { adapter, view, position ->
            RouterDynamic.GameDetailActivity(indexActivityAdapter.getItem(position).id.toString())
        }

        //下拉刷新
        viewBinding.commonSmartRefreshLayout.setRefreshHeader(WaterDropHeader(mActivity))
        viewBinding.commonSmartRefreshLayout.setRefreshFooter(ClassicsFooter(mActivity))
        // Pull-to-refresh; onRefresh sets currentPage to 1 again and clears the no-more-data flag.
        viewBinding.commonSmartRefreshLayout.setOnRefreshListener {
            currentPage = 1
            onRefresh()
        }
        //上拉加载
        viewBinding.commonSmartRefreshLayout.setOnLoadMoreListener {
            // The page number is raised before the request. pageData reads the field, not this
            // argument, and undoes the increment if the request fails.
            onLoadMore(++currentPage)
        }

        indexLabelAdapter = IndexLabelAdapter()
        val mLayoutManager = LinearLayoutManager(viewBinding.rvTab.context)
        mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL// 设置为水平布局
        viewBinding.rvTab.layoutManager = mLayoutManager
        viewBinding.rvTab.adapter = indexLabelAdapter

        // Keeps a single selection: every tab is unchecked, then the tapped one is checked and its
        // id becomes the list filter.
        indexLabelAdapter.setOnItemClickListener { adapter, view, position ->
            val item = indexLabelAdapter.getItem(position) as PartnerTypeInfo
            for (datum in indexLabelAdapter.data) {
                datum.isCheck = false
            }
            item.isCheck = true
            indexLabelAdapter.notifyDataSetChanged()
            activityTypeId  = item.id
            onRefresh()
        }

        // These three requests start independently, and each one fills its own view when it
        // returns.
        getPartnerTypeList()
        onRefresh()
        homeActivityList()
    }

    private fun getPartnerTypeList() {
        val params = JSONObject()
        BizLayer.getInstance().dynamicModule.getPartnerTypeList(params, object : AresSubscriber<StoreCategoryBase>() {
                override fun onSuccess(response: StoreCategoryBase) {
                    val list = mutableListOf<PartnerTypeInfo>()
                    // A synthetic "全部" tab with id 0 is put first and pre-checked, so the
                    // unfiltered list starts out selected.
                    list.add(PartnerTypeInfo(true, 0,"全部"))
                    list.addAll(response.items)
                    indexLabelAdapter.setList(list)
                }
            })
    }

    //首页精彩活动
    private fun homeActivityList() {
        val params = JSONObject()

        BizLayer.getInstance().dynamicModule.homeActivityList(params, object : AresSubscriber<IndexHomeListInfo>() {
                override fun onSuccess(response: IndexHomeListInfo) {
                    // A missing card is null, so with both present itemCount is 1 + 1 = 2, and
                    // with only reserveRoomVo it is 0 + 1 = 1.
                    val hasGame = response.partnerActivity != null
                    val hasActivity = response.reserveRoomVo != null
                    val itemCount = (if (hasGame) 1 else 0) + (if (hasActivity) 1 else 0)

                    setupViewPager(response, itemCount)

                    // 如果有两个item，启动自动切换
                    if (itemCount == 2) {
                        startAutoSwitch()
                    }

                    //小圆点显示控制
                    indicatorView.visibility = if (itemCount <= 1) View.GONE else View.VISIBLE
                    indicatorView.initPersonalIndicator(itemCount)
                }
            })
    }

    private fun setupViewPager(response: IndexHomeListInfo, itemCount: Int) {
        // 创建ViewPager2的适配器，用于管理页面
        pagerAdapter = NextActivityPagerAdapter(requireActivity(), response, itemCount)
        viewBinding.viewPagerNextActivity.adapter = pagerAdapter

        // 监听页面滑动事件
        viewBinding.viewPagerNextActivity.unregisterOnPageChangeCallback(pageChangeCallback)
        viewBinding.viewPagerNextActivity.registerOnPageChangeCallback(pageChangeCallback)
    }

    private fun startAutoSwitch() {
        if (autoSwitchHandler == null) {
            autoSwitchHandler = Handler()
        }
        if (autoSwitchRunnable == null) {
            // The Runnable posts itself again after each switch, so once started it keeps firing
            // every AUTO_SWITCH_DELAY milliseconds.
            autoSwitchRunnable = Runnable {
                if (viewBinding.viewPagerNextActivity != null && pagerAdapter != null) {
                    val currentItem = viewBinding.viewPagerNextActivity.currentItem
                    if (pagerAdapter!!.itemCount2 == 0) return@Runnable

                    // With two pages it wraps around: from page 1, (1 + 1) % 2 = 0 returns to the
                    // first card.
                    val nextItem = (currentItem + 1) % pagerAdapter!!.getItemCount()
                    viewBinding.viewPagerNextActivity.setCurrentItem(nextItem, true)

                    // 继续下一次自动切换
                    autoSwitchHandler?.postDelayed(autoSwitchRunnable!!, AUTO_SWITCH_DELAY)
                }
            }
        }
        // Drop any pending switch so repeated starts don't stack up
        autoSwitchHandler?.removeCallbacks(autoSwitchRunnable!!)
        autoSwitchHandler?.postDelayed(autoSwitchRunnable!!, AUTO_SWITCH_DELAY)
    }

    /**
     * Called on every page selection, including automatic ones. It drops the pending post and
     * schedules a full new five-second wait, so a manual swipe never switches again right away.
     */
    private fun resetAutoSwitch() {
        if (autoSwitchHandler != null && autoSwitchRunnable != null) {
            autoSwitchHandler?.removeCallbacks(autoSwitchRunnable!!)
            autoSwitchHandler?.postDelayed(autoSwitchRunnable!!, AUTO_SWITCH_DELAY)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This removes the pending post so the Runnable does not touch viewBinding after the view
        // has been destroyed.
        if (autoSwitchHandler != null && autoSwitchRunnable != null) {
            autoSwitchHandler?.removeCallbacks(autoSwitchRunnable!!)
        }
    }

    /**
     * GAME_PAGE is index 0. When only one card exists, index 0 holds whichever card is present,
     * which may be the activity card.
     */
    fun showGamePage() {
        viewBinding.viewPagerNextActivity.setCurrentItem(NextActivityPagerAdapter.GAME_PAGE, false)
    }

    fun showActivityPage() {
        viewBinding.viewPagerNextActivity.setCurrentItem(NextActivityPagerAdapter.ACTIVITY_PAGE, false)
    }

    /**
     * Builds a request for 15 items per page at currentPage. Each filter is added only when it
     * differs from its default of 0 or an empty string.
     */
    private fun pageData() {
        val params = JSONObject()
        params["current"] = currentPage
        params["pageSize"] = 15
        if (activityTypeId != 0) {
            params["activityTypeId"] = activityTypeId
        }
        if (cityCode != 0) {
            params["bdCode"] = cityCode
        }
        if (startDate != "") {
            params["startDate"] = startDate
        }
        if (endDate != "") {
            params["endDate"] = endDate
        }

        // Captured before the asynchronous call. The failure rollback then only fires if no
        // refresh or later load has changed currentPage in the meantime.
        val requestedPage = currentPage
        BizLayer.getInstance().indexModule.getPartnerList(params, object : AresSubscriber<PartnerBaseBean>() {
                private var succeeded = false

                override fun onSuccess(mData: PartnerBaseBean) {
                    succeeded = true
                    // Reads currentPage when the response arrives. Page 1 replaces the whole list
                    // and shows the empty view when there are no items; later pages append.
                    if (currentPage == 1) {
                        if (mData.items.isEmpty()) {
                            val view =
                                LayoutInflater.from(mActivity).inflate(R.layout.base_layout_full_screen_empty, null)
                            indexActivityAdapter.setEmptyView(view)
                        } else {
                            indexActivityAdapter.removeEmptyView()
                        }
                        indexActivityAdapter.setList(mData.items)
                    } else {
                        indexActivityAdapter.addData(mData.items)
                    }
                    onLoadComplete()
                    // A short page marks the end of the data: for example, 12 items, which is
                    // fewer than 15, stops further load-more until onRefresh clears the flag.
                    if (mData.items.size < 15) {
                        indexActivityAdapter.loadMoreModule.loadMoreEnd()
                        setNoMore(true)
                    }
                }

                override fun onFinallyEnd() {
                    super.onFinallyEnd()
                    viewBinding.commonSmartRefreshLayout.finishRefresh()
                    if (viewBinding.commonSmartRefreshLayout.isLoading) {
                        viewBinding.commonSmartRefreshLayout.finishLoadMore()
                    }
                    // On a failed load of page 3, with currentPage still 3, it drops back to 2 so
                    // the next pull asks for page 3 again.
                    if (!succeeded && requestedPage > 1 && currentPage == requestedPage) {
                        currentPage--
                    }
                }

                override fun onErrorToast(): Boolean {
                    return true
                }
            })
    }

    /**
     * Stops whichever indicator is running. onFinallyEnd also stops them, so calling both does no
     * harm.
     */
    fun onLoadComplete() {
        if (viewBinding.commonSmartRefreshLayout.isRefreshing) {
            viewBinding.commonSmartRefreshLayout.finishRefresh()
        }
        if (viewBinding.commonSmartRefreshLayout.isLoading) {
            viewBinding.commonSmartRefreshLayout.finishLoadMore()
        }
    }

    fun onLoadMore(page: Int) {
        pageData()
    }

    /**
     * Every filter change, tab tap and event comes through here, so the list always restarts from
     * page 1.
     */
    fun onRefresh() {
        currentPage = 1
        setNoMore(false)
        pageData()
    }

    fun setNoMore(noMore: Boolean) {
        viewBinding.commonSmartRefreshLayout.setNoMoreData(noMore)
    }

    //选择城市
    private fun selectCity() {
        CityPicker.from(activity)
            .enableAnimation(true)
            .setAnimationStyle(R.style.DefaultCityPickerAnimation)
            .setLocatedCity(null)
            .setOnPickListener(object : OnPickListener {
                override fun onPick(position: Int, data: City) {
                    viewBinding.tvCity.text = data.name
                    // The picker's code is parsed into an Int for the bdCode parameter.
                    cityCode = Integer.parseInt(data.code)
                    onRefresh()
                }

                override fun onCancel() {}

                override fun onLocate() {}
            })
            .show()
    }

    //选择日期
    private fun selectDate() {
        val dialog = TimeSelectDialog()
        dialog.setTimeClickListener(object : TimeSelectDialog.TimeClickListener {
            override fun onConFirmClick(startTime: String, endTime: String) {
                startDate = startTime
                endDate = endTime
                // Choosing the same start and end day counts as a single day: endDate is cleared,
                // so only startDate is sent and the label shows one date.
                if (startDate == endDate) {
                    endDate = ""
                }

                // Month and day are read from the fixed character positions 5–6 and 8–9, so the
                // dialog's strings must put them there.
                val start = startDate.substring(5, 7) + "月" + startDate.substring(8, 10) + "日"
                var end = ""
                if (endDate.isNotEmpty()) {
                    end = endDate.substring(5, 7) + "月" + endDate.substring(8, 10) + "日"
                }
                viewBinding.tvDate.text = if (end.isNotEmpty()) "$start - $end" else start
                onRefresh()
            }

            // Clears both dates, puts back the default "日期" label and reloads without a date
            // filter.
            override fun onResetClick() {
                startDate = ""
                endDate = ""
                viewBinding.tvDate.text = "日期"
                onRefresh()
            }
        })
        dialog.show(childFragmentManager, "TimeSelectDialog")
    }

    /***
     * 发布活动成功后刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gameAddEvent(baseResp:  GameAddEvent) {
        // Runs on the main thread, so it can touch the views safely while reloading page 1.
        onRefresh()
    }

    /***
     * 活动状态变化刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateIndexActivityInfoEvent(baseResp: UpdateIndexActivityInfoEvent) {
        // Only the header cards are reloaded; this resets the pager adapter and, when there are
        // two cards, restarts auto-switching.
        homeActivityList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters in onDestroy, matching the fragment's lifetime rather than the view's, so
        // events are still received between views.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Builds header pages from one response. itemCount is fixed at construction, so new data needs
     * a new adapter, which setupViewPager creates.
     */
    class NextActivityPagerAdapter(
        fragmentActivity: FragmentActivity,
        response: IndexHomeListInfo,
        itemCount: Int
    ) : FragmentStateAdapter(fragmentActivity) {

        private val responseInfo = response
        val itemCount2 = itemCount

        override fun createFragment(position: Int): Fragment {
            // With one page, it picks whichever card is non-null. With two, position 0 is the game
            // card and any other position is the activity card.
            return if (itemCount2 == 1) {
                if (responseInfo.partnerActivity != null) {
                    NextActivityGameFragment.getInstance(responseInfo.partnerActivity!!)
                } else {
                    NextActivityActivityFragment.getInstance(responseInfo.reserveRoomVo!!)
                }
            } else {
                when (position) {
                    GAME_PAGE -> {
                        NextActivityGameFragment.getInstance(responseInfo.partnerActivity!!)
                    }

                    else -> {
                        NextActivityActivityFragment.getInstance(responseInfo.reserveRoomVo!!)
                    }
                }
            }
        }

        /**
         * Returns 0 when neither card exists, so createFragment is never called and the non-null
         * assertions there are never reached.
         */
        override fun getItemCount(): Int {
            return itemCount2
        }

        companion object {
            /**
             * These are page indices for the two-card layout, used by showGamePage and
             * showActivityPage.
             */
            const val GAME_PAGE = 0
            const val ACTIVITY_PAGE = 1
        }
    }
}
