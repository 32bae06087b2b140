/*
 * Shows one shop's detail page for the shop id taken from the intent: a category tab pager, shop
 * info, service labels and a ten-step consumption strip. onCreate wires the click handlers and the
 * strip adapter first, then requests the categories. That request's success builds the tabs and
 * starts the detail request. The detail response is kept in storeDetail; until it arrives, the
 * call and map handlers do nothing and the album handler passes a null list. The open-door and
 * reorder buttons share one room query that opens a time dialog when it succeeds.
 */
package com.gallarix.dynamicmodule.activity

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gallarix.dynamicmodule.R
import com.gallarix.dynamicmodule.adapter.StoreDetailBackMoneyAdapter
import com.gallarix.dynamicmodule.adapter.StoreLabAdapter
import com.gallarix.dynamicmodule.databinding.ActivityStoreDetailBinding
import com.gallarix.dynamicmodule.dialog.StoreOpenDoorTimeDialog
import com.gallarix.dynamicmodule.dialog.StoreWarningTipDialog
import com.gallarix.dynamicmodule.fragment.StoreDetailChildFragment
import com.gallarix.p_base.utils.SharedPreferenceUtil
import com.gallarix.plugin_imageloader.ImageLoadUtil
import com.gallarix.zhujubase.activity.BaseViewBindingActivity
import com.gallarix.zhujubase.dialog.AddressGoOnDialog
import com.gallarix.zhujubase.dialog.BaseDialog
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.store.CashBackInfo
import com.gallarix.zhujubase.network.entity.store.StoreCategory
import com.gallarix.zhujubase.network.entity.store.StoreCategoryBase
import com.gallarix.zhujubase.network.entity.store.StoreDetailInfo
import com.gallarix.zhujubase.network.entity.store.StoreOpenDoorTimeBaseInfo

class StoreDetailActivity :  BaseViewBindingActivity<ActivityStoreDetailBinding>(){

    /**
     * Defaults to 0 when the extra is missing. It goes into every request and is passed to child
     * pages and dialogs.
     */
    var shopId = 0

    /**
     * Null until the detail request succeeds. The click handlers read it.
     */
    private var storeDetail : StoreDetailInfo ?= null

    private var mTabLayoutMediator: TabLayoutMediator? = null
    private var mDynamicPageChangeCallback: IndexPageChangeCallback? = null
    /**
     * Created in initRecycleView before any request is sent, which is why loadPageData can
     * dereference it with !!.
     */
    private var mAdapter: StoreDetailBackMoneyAdapter? = null

    override fun generateViewBinding(): ActivityStoreDetailBinding {
        return ActivityStoreDetailBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        shopId = intent.getIntExtra("extra_shop_id", 0)
        initClickView()
        // Must run before initRequest, because loadPageData, reached at the end of the request
        // chain, uses mAdapter with !!.
        initRecycleView()
        initRequest()
        loadWarningDialog()
    }

    private fun loadWarningDialog() {
        //风险提示
        StoreWarningTipDialog().show(supportFragmentManager, "StoreWarningTipDialog")
        // The dialog is shown without any condition. The flag is only written here, set to false
        // after the show call.
        SharedPreferenceUtil.getInstance().putValue("show_store_Warning_tip", false)
    }

    private fun initRequest() {
        // The same json object is reused for the detail request, so shopId carries over and
        // shopCategoryId is added to it.
        val json= JSONObject()
        json.put("shopId", shopId);
        // Two requests run in a chain. The detail request waits for the categories and uses the
        // first category's id, which is left out when types is empty.
        BizLayer.getInstance().getDynamicModule().getStoreCategory(json, object:
            AresSubscriber<StoreCategoryBase>() {
            override fun onSuccess(response: StoreCategoryBase) {
                // Tabs are built before the detail request starts, so the pager still appears if
                // that request fails.
                initTabView(response.types)
                if (response.types.isNotEmpty())
                    json.put("shopCategoryId", response.types[0].shopTypeId);
                getStoreDetail(json)
            }
        })
    }

    /**
     * Called from the category callback with the json that already holds shopId and, if present,
     * the first category id.
     */
    fun getStoreDetail(json: JSONObject) {
        BizLayer.getInstance().getDynamicModule().getStoreDetailInfo(json, object:
            AresSubscriber<StoreDetailInfo>() {
            override fun onSuccess(response: StoreDetailInfo) {
                loadPageData(response);
            }
        })
    }

    /**
     * Caches the response for the click handlers, then fills the status icon, cover, text fields,
     * service labels and the consumption strip.
     */
    private fun loadPageData(data: StoreDetailInfo) {
        this.storeDetail = data;
        // A shopStatus other than 0, 1 or 2 matches no branch and leaves the status image
        // unchanged.
        when(data.shopStatus){
            0 ->
                ImageLoadUtil.load(this, R.mipmap.dynamic_icon_wait_open, viewBinding.imgStoreStatus)
            1 ->
                ImageLoadUtil.load(this, R.mipmap.dynamic_icon_test_open, viewBinding.imgStoreStatus)
            2 ->
                ImageLoadUtil.load(this, R.mipmap.dynamic_icon_opening, viewBinding.imgStoreStatus)
        }

        // The first store photo, if any, is the cover.
        Glide.with(this).load(data.storePhotos.firstOrNull()).into(viewBinding.imgCover)
        viewBinding.tvTitle.text = data.shopName
        viewBinding.tvAddress.text = data.address
        // tvDistance shows the idle room count here, not a distance.
        viewBinding.tvDistance.text = "空闲包间：" + data.leisureRoomNum

        // A new horizontal manager and adapter are created on every call and replace any earlier
        // ones on rvDetailLab.
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        val adapter = StoreLabAdapter()
        viewBinding.rvDetailLab.adapter = adapter
        viewBinding.rvDetailLab.layoutManager = linearLayoutManager
        // A null service list becomes an empty one.
        adapter.setList(data.shopServiceList ?: emptyList())

        // 填充Data
        val list = ArrayList<CashBackInfo>()
        // Builds exactly ten steps: the first consumptionCount are marked consumed (true) and the
        // rest are not. Example: a count of 3 gives steps 1-3 true and 4-10 false, and a count of
        // 12 gives ten true steps.
        if (data.consumptionCount < 10) {
            // For a count of 0 the range 1..0 is empty, so nothing is added here.
            for (i in 1 .. data.consumptionCount) {
                list.add(CashBackInfo(true, "已消费", i))
            }
            // This branch gives the same result as the else branch would, because 0 + 1 .. 10 is
            // 1..10.
            if (data.consumptionCount == 0) {
                for (i in 1 .. 10) {
                    list.add(CashBackInfo(false, "未消费", i))
                }
            } else {
                for (i in data.consumptionCount + 1 .. 10) {
                    list.add(CashBackInfo(false, "未消费", i))
                }
            }
        } else {
            for (i in 1 .. 10) {
                list.add(CashBackInfo(true, "已消费", i))
            }
        }
        // The !! relies on initRecycleView having run in onCreate.
        mAdapter!!.setList(list)
    }

    /**
     * Tab titles and fragments both index into type by position, so tabList keeps the same order
     * as type.
     */
    private fun initTabView(type: List<StoreCategory>) {
        val tabList = ArrayList<String>()
        for (i in type){
            tabList.add(i.shopTypeName)
        }

        // Each page is a child fragment for one category id and this shop.
        viewBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return  tabList.size
            }

            override fun createFragment(position: Int): Fragment {
                return StoreDetailChildFragment.getInstance(type[position].shopTypeId, shopId);
            }
        }
        // Each tab gets a centered 16sp TextView as its custom view. IndexPageChangeCallback later
        // looks for that TextView to restyle it.
        mTabLayoutMediator = TabLayoutMediator(viewBinding.indexTabRoom, viewBinding.viewPager){ tab: TabLayout.Tab, position: Int ->
            val textView = TextView(this@StoreDetailActivity)
            textView.gravity = Gravity.CENTER
            textView.text = tabList[position]
            textView.textSize = 16f
            textView.typeface = Typeface.DEFAULT
            tab.customView = textView
        }.apply { attach() }

        // Registered after the mediator attaches, so the custom TextViews exist when the callback
        // restyles them.
        mDynamicPageChangeCallback = IndexPageChangeCallback()
        viewBinding.viewPager.registerOnPageChangeCallback(mDynamicPageChangeCallback!!)
        // Swiping is disabled, so pages change only through tab taps or code.
        viewBinding.viewPager.isUserInputEnabled = false
    }

    /**
     * Sets up the horizontal consumption strip with an empty adapter. loadPageData fills it later.
     */
    private fun initRecycleView() {
        mAdapter = StoreDetailBackMoneyAdapter()
        val recyclerView = viewBinding.rvBackMoney
        //创建布局管理
        val linearLayoutManager = LinearLayoutManager(recyclerView.context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        //设置布局管理器
        recyclerView.layoutManager = linearLayoutManager
        //设置Adapter
        recyclerView.adapter = mAdapter
    }


    private fun initClickView() {
        viewBinding.tvAlbum.setOnClickListener {
            var intent = Intent(this@StoreDetailActivity, StoreAlbumActivity::class.java)
            // Before the detail loads, storePhotos is null here and the album page receives no
            // list.
            intent.putStringArrayListExtra("extra_album_list", storeDetail?.storePhotos)
            startActivity(intent)
        }

        // 店铺电话
        viewBinding.imgCall.setOnClickListener {
            // Does nothing until the detail loads. An empty phone string also does nothing.
            val phoneStr = storeDetail?.shopServicePhone ?: return@setOnClickListener
            if (phoneStr.isNotEmpty()) {
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:$phoneStr")
                this@StoreDetailActivity.startActivity(intent)//启动
            }

        }

        viewBinding.imgMap.setOnClickListener {
            // The coordinates are read at click time and captured by the dialog listener.
            val detail = storeDetail ?: return@setOnClickListener
            val lat = detail.latitude
            val log = detail.longitude
            (BaseDialog.showDialog(this, AddressGoOnDialog::class.java) as AddressGoOnDialog).setListener { type ->
                navigateToStore(lat, log, this@StoreDetailActivity, type)
            }
        }

        // This only closes the current screen.
        viewBinding.tvCheckStore.setOnClickListener {
            finish()
        }

        viewBinding.tvOpenDoor.setOnClickListener {
            openDoor()
        }

        viewBinding.tvAddOrder.setOnClickListener {
            recorderOrder()
        }

        // This and the next three handlers open the same tab activity for this shop and differ
        // only in extra_shop_type: 2 here, 0 for recharge, 1 for coupon and 3 for my coupon.
        viewBinding.flUsedCoupon.setOnClickListener {
            startActivity(Intent(this@StoreDetailActivity, StoreDetailTabActivity::class.java).apply {
                putExtra("extra_shop_id", shopId)
                putExtra("extra_shop_type", 2)
            })
        }

        viewBinding.tvRecharge.setOnClickListener {
            startActivity(Intent(this@StoreDetailActivity, StoreDetailTabActivity::class.java).apply {
                putExtra("extra_shop_id", shopId)
                putExtra("extra_shop_type", 0)
            })
        }

        viewBinding.tvCoupon.setOnClickListener {
            startActivity(Intent(this@StoreDetailActivity, StoreDetailTabActivity::class.java).apply {
                putExtra("extra_shop_id", shopId)
                putExtra("extra_shop_type", 1)
            })
        }

        viewBinding.tvMineCoupon.setOnClickListener {
            startActivity(Intent(this@StoreDetailActivity, StoreDetailTabActivity::class.java).apply {
                putExtra("extra_shop_id", shopId)
                putExtra("extra_shop_type", 3)
            })
        }

        viewBinding.tvActivityDesc.setOnClickListener {
            ToastUtils.showShort("活动说明")
        }
    }

    /**
     * Builds a navigation deep link from lat and log, where a null value is appended as the text
     * null. setPackage restricts the link to one map app, and startActivity throws
     * ActivityNotFoundException if that app is not installed.
     */
    private fun navigateToStore(lat: String?, log: String?, context: StoreDetailActivity, type: Int){
        val stringBuffer = StringBuffer("baidumap://map/navi?location=").append(lat).append(",").append(log).append("&type=TIME")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()))
        intent.setPackage("com.baidu.BaiduMap")
        context.startActivity(intent)
    }

    private fun recorderOrder() {
        getPageData(2)
    }

    private fun openDoor() {
        getPageData(1)
    }

    /**
     * A shopType of 2 (reorder) sends reordered true and a shopType of 1 (open door) sends false.
     * The same shopType is passed to the dialog shown on success.
     */
    private fun getPageData(shopType: Int) {
        val json = JSONObject()
        json.put("shopId", shopId);
        json.put("reordered", shopType == 2);
        BizLayer.getInstance().getDynamicModule()
            .operateQueryRoom(json, object : AresSubscriber<StoreOpenDoorTimeBaseInfo>() {
                override fun onErrorToast(): Boolean {
                    return true
                }

                override fun onSuccess(mData: StoreOpenDoorTimeBaseInfo) {
                    StoreOpenDoorTimeDialog.instance(shopId, shopType).show(supportFragmentManager, "StoreOpenDoorTimeDialog")
                }
            })
    }

    /**
     * Restyles every tab's TextView when a page is selected: the selected tab turns white and the
     * others turn text_c1. Both use 18sp, so only the color differs. Tabs whose custom view is not
     * a TextView are skipped.
     */
    private inner class IndexPageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val count = viewBinding.indexTabRoom.tabCount
            if (count >= 0) {
                for (i in 0 until count) {
                    val tab = viewBinding.indexTabRoom.getTabAt(i)
                    tab?.customView?.takeIf { it is TextView }?.let {
                        val textView = it as TextView
                        if (tab.position == position) {
                            textView.textSize = 18.0f
                            textView.setTextColor(ContextCompat.getColor(this@StoreDetailActivity, R.color.white))
                            textView.typeface = Typeface.DEFAULT
                        } else {
                            textView.setTextColor(ContextCompat.getColor(this@StoreDetailActivity, R.color.text_c1))
                            textView.textSize = 18.0f
                            textView.typeface = Typeface.DEFAULT
                        }
                    }
                }
            }
        }
    }
}
