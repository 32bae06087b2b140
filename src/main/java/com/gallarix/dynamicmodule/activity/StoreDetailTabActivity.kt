/*
 * Hosts a store's four coupon and recharge pages in a ViewPager2 with custom text tabs, each page
 * built for the shop id read from the launching intent. onCreate registers with EventBus, reads
 * the id, then builds the pager, the tabs and a page callback that recolors the tabs on each
 * selection. Swiping is off, so pages change through tab taps, the start page taken from the
 * intent's extra_shop_type, or a TuanCouponBuyInfo event that jumps to the last page. The
 * registration made in onCreate is undone in onDestroy.
 */
package com.gallarix.dynamicmodule.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.gallarix.dynamicmodule.R
import com.gallarix.dynamicmodule.databinding.ActivityStoreDetailTabBinding
import com.gallarix.dynamicmodule.fragment.StoreMineCouponFragment
import com.gallarix.dynamicmodule.fragment.StoreSelfUsedCouponFragment
import com.gallarix.dynamicmodule.fragment.StoreTuanCouponFragment
import com.gallarix.dynamicmodule.fragment.StoreVipRechargeFragment
import com.gallarix.zhujubase.activity.BaseViewBindingActivity
import com.gallarix.zhujubase.network.entity.store.TuanCouponBuyInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StoreDetailTabActivity : BaseViewBindingActivity<ActivityStoreDetailTabBinding>() {

    /**
     * Shop id from extra_shop_id, 0 when absent; every page fragment is created with it, so it
     * must be set before initViews builds the adapter.
     */
    var shopId: Int = 0

    override fun generateViewBinding(): ActivityStoreDetailTabBinding {
       return ActivityStoreDetailTabBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the pager exists, so the subscriber can be invoked at any time until
        // onDestroy unregisters it.
        EventBus.getDefault().register(this)
        shopId = intent.getIntExtra("extra_shop_id", 0)
        initViews()
    }

    // TAB管理器
    private var mTabLayoutMediator: TabLayoutMediator? = null

    // TAB切换监听
    private lateinit var mDynamicPageChangeCallback: IndexPageChangeCallback

    private fun initViews() {
        // Tab titles; their order must match the positions handled in createFragment, and their
        // count sets the page count.
        val tabs = mutableListOf<String>().apply {
            add("会员充值")
            add("团购券")
            add("自助验券")
            add("我的券")
        }
        viewBinding.viewPager.adapter = object :
            FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabs.size
            }

            // Positions 0 to 2 map to their own fragments; position 3, and any other, falls to the
            // else branch, which is the page the purchase event selects.
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 ->StoreVipRechargeFragment.getInstance(shopId)
                    1 ->StoreTuanCouponFragment.getInstance(shopId)
                    2 ->StoreSelfUsedCouponFragment.getInstance(shopId)
                    else -> StoreMineCouponFragment.getInstance(shopId)
                }
            }

        }
        mTabLayoutMediator = TabLayoutMediator(
            viewBinding.indexTabRoom,
            viewBinding.viewPager
        ) { tab, position ->
            val tabView = TextView(this)
            tabView.gravity = Gravity.CENTER
            tabView.text = tabs[position]
            tabView.setTextSize(16F)
            tabView.typeface = Typeface.DEFAULT;
            tabView.isSingleLine = true
            tabView.maxLines = 1
            tab.customView = tabView
        }
        // attach needs the adapter set first; it then builds each tab through the lambda above,
        // using the title at the same position.
        mTabLayoutMediator!!.attach()

        mDynamicPageChangeCallback = IndexPageChangeCallback()
        viewBinding.viewPager.registerOnPageChangeCallback(mDynamicPageChangeCallback)
        // Swiping is disabled, yet tab taps and setCurrentItem still change pages.
        viewBinding.viewPager.isUserInputEnabled = false
        // The extra is used directly as a page index, defaulting to the first page; a jump to
        // another page reaches the callback registered above, which recolors the tabs.
        val type = intent.getIntExtra("extra_shop_type", 0)
        viewBinding.viewPager.setCurrentItem(type)
    }


    /**
     * tab切换监听
     */
    private inner class IndexPageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Every tab is restyled on each selection: the selected one white, the rest text_c1;
            // both get 18sp, which replaces the 16sp set when the tab was built. An index with no
            // tab gives a null view and is skipped by the type check.
            val count = viewBinding.indexTabRoom.tabCount
            for (i in 0..count) {
                val tab = viewBinding.indexTabRoom.getTabAt(i)
                val view = tab?.customView
                if (view is TextView) {
                    if (tab.position == position) {
                        view.setTextSize(18F)
                        view.isSingleLine = true
                        view.maxLines = 1
                        view.setTextColor(ContextCompat.getColor(this@StoreDetailTabActivity, R.color.white))
                        view.typeface = Typeface.DEFAULT;
                    } else {
                        view.isSingleLine = true
                        view.maxLines = 1
                        view.setTextColor(ContextCompat.getColor(this@StoreDetailTabActivity, R.color.text_c1))
                        view.setTextSize(18F)
                        view.typeface = Typeface.DEFAULT;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTuanCouponBuyInfo(baseResp: TuanCouponBuyInfo) {
        // Runs on the main thread; index 3 is the fragment from the else branch of createFragment.
        viewBinding.viewPager.setCurrentItem(3)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
