/*
 * Shows a store listing screen, reachable through an ARouter route, with a city picker, an image
 * banner and one tab page per store category loaded from the network. Once the view exists,
 * installViews wires the city label and the banner, then getStoreCategory starts two independent
 * requests: the category reply builds the ViewPager2 adapter and tabs, and the banner reply fills
 * the album URLs and shows them. A chosen city updates the label and cityCode and is posted as an
 * EventBus event. Tab text colors follow the selected page through IndexPageChangeCallback.
 */
package com.gallarix.dynamicmodule.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarix.zhujubase.arouter.RouterDynamic
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.fastjson.JSONObject
import com.google.android.material.tabs.TabLayoutMediator
import com.gallarix.dynamicmodule.R
import com.gallarix.dynamicmodule.banner.BannerViewHolder
import com.gallarix.dynamicmodule.databinding.FragmentStoreTabBinding
import com.gallarix.dynamicmodule.fragment.StoreListChildFragment
import com.gallarix.zhujubase.base.BaseViewBindingFragment
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.store.StoreCategory
import com.gallarix.zhujubase.network.entity.store.StoreCategoryBase
import com.gallarix.zhujubase.network.entity.store.StoreTabBanner
import com.zaaach.citypicker.CityPicker
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.model.City
import com.zhouwei.mzbanner.MZBannerView
import org.greenrobot.eventbus.EventBus

@Route(path = RouterDynamic.FRAGMENT_STORE_TAB)
class StoreTabFragment : BaseViewBindingFragment() {
    private lateinit var viewBinding: FragmentStoreTabBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the binding is lateinit and used by every
        // later method, so nothing may touch it before this runs.
        viewBinding = FragmentStoreTabBinding.inflate(inflater, container, false)
        return viewBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        installViews()
        // Views are wired before the requests start, so the banner listeners exist by the time
        // banner data arrives.
        getStoreCategory()
    }

     fun installViews() {
        viewBinding.tvCity.setOnClickListener {
            selectCity()
        }
        initBannerView()
    }

    /** The picked city's code, which category pages made after the pick start with. */
    var cityCode = 0
    /**
     * albums holds only the image URLs handed to the banner; albumsBean keeps the full banner
     * objects, and a click checks only whether it has entries.
     */
    private val albums = ArrayList<String>()
    private var albumsBean: List<StoreTabBanner>? = ArrayList()

    private fun selectCity() {
        // onCancel and onLocate do nothing, so cancelling leaves the label and cityCode unchanged;
        // setLocatedCity(null) passes no located city.
        CityPicker.from(activity)
            .enableAnimation(true) //启用动画效果
            .setAnimationStyle(
                R.style.DefaultCityPickerAnimation
            ) //自定义动画
            .setLocatedCity(null)
            .setOnPickListener(object : OnPickListener {
                override fun onPick(position: Int, data: City) {
                    viewBinding.tvCity.text = data.name
                    cityCode = data.code.toInt()
                    // The City object itself is the event, so any subscriber registered for City
                    // receives it.
                    EventBus.getDefault().post(data)
                }

                override fun onCancel() {
                }

                override fun onLocate() {
                }
            })
            .show()
    }

    private fun getStoreCategory() {
        // The same empty parameter object is sent with both requests, and the two replies may
        // arrive in either order.
        val param = JSONObject()
        BizLayer.getInstance().dynamicModule.getStoreCategory(param, object : AresSubscriber<StoreCategoryBase>() {
                override fun onSuccess(response: StoreCategoryBase) {
                    initViews(response.types)
                }
            })

        BizLayer.getInstance().dynamicModule.getStoreTabBanner(param, object :
                AresSubscriber<StoreCategoryBase>() {
                override fun onSuccess(response: StoreCategoryBase) {
                    albumsBean = response.banners
                    // Cleared first so a repeated reply replaces the URLs rather than appending;
                    // each banner adds its url in order, so albums and albumsBean share positions.
                    albums.clear()
                    for (banner in response.banners) {
                        albums.add(banner.url)
                    }
                    initAlbum()
                }
            })
    }

    private fun initViews(types: MutableList<StoreCategory>) {
        // One title per category, in reply order, so tabs and types stay the same length and
        // position n in both refers to the same category.
        val tabs = mutableListOf<String>()
        for (type in types) {
            tabs.add(type.shopTypeName)
        }
        viewBinding.viewPager.adapter = object :
            FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabs.size
            }

            override fun createFragment(position: Int): Fragment {
                // Each page gets its category's shopTypeId; for example, the third category in the
                // reply becomes page 2 with that category's id. An empty types list gives a pager
                // with no pages.
                return StoreListChildFragment.getInstance(types[position].shopTypeId)
            }

        }
        mTabLayoutMediator = TabLayoutMediator(
            viewBinding.indexTabRoom,
            viewBinding.viewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                val tabView = TextView(mActivity)
                tabView.gravity = Gravity.CENTER
                tabView.text = tabs[position]
                tabView.setTextSize(18F)
                tabView.typeface = Typeface.DEFAULT;
                tab.customView = tabView
            }).apply {
            // attach runs after the adapter is set and creates one custom TextView tab per
            // category.
            this.attach()
        }

        mDynamicPageChangeCallback = IndexPageChangeCallback()
        viewBinding.viewPager.registerOnPageChangeCallback(mDynamicPageChangeCallback)
        // Swiping is off; pages change through tab taps.
        viewBinding.viewPager.isUserInputEnabled = false
    }

    // TAB管理器
    private var mTabLayoutMediator: TabLayoutMediator? = null


    // TAB切换监听
    private lateinit var mDynamicPageChangeCallback: IndexPageChangeCallback

    private inner class IndexPageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The selected tab is white and the others use color_50FFFFFFF; both stay at 18sp, so
            // only the color marks the selection. An index with no tab yields a null view and is
            // passed over by the type check.
            val count = viewBinding.indexTabRoom.tabCount
            for (i in 0..count) {
                val tab = viewBinding.indexTabRoom.getTabAt(i)
                val view = tab?.customView
                if (view is TextView) {
                    if (tab.position == position) {
                        view.setTextSize(18F)
                        view.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
                        view.typeface = Typeface.DEFAULT;
                    } else {
                        view.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.color_50FFFFFFF
                            )
                        )
                        view.setTextSize(18F)
                        view.typeface = Typeface.DEFAULT;
                    }
                }
            }
        }
    }

    private fun initBannerView() {
        /*设置指示器*/
        viewBinding.bannerView.setIndicatorRes(R.drawable.shape_indicator_selected, R.drawable.shape_indicator_normal)
        viewBinding.bannerView.setIndicatorAlign(MZBannerView.IndicatorAlign.CENTER)
        /*当前页面点击事件监听*/
        viewBinding.bannerView.setBannerPageClickListener { view, i ->
            if (albumsBean != null && albumsBean!!.size != 0) {
                startActivity(
                    Intent(
                        mActivity,
                        InviteGiftActivity::class.java
                    )
                )
            }
        }
        /*页面切换监听*/
        viewBinding.bannerView.addPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i2: Int) {}
            override fun onPageSelected(i: Int) {
                // The banner's own indicator is hidden in initAlbum, so this custom indicator is
                // kept in step by hand.
                viewBinding.indicator.setPersonalSelectedPage(i)
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
    }

    private fun initAlbum() {
        // With zero or one image the indicator is hidden; with three it shows and is sized for
        // three pages.
        viewBinding.indicator.visibility = if (albums.size > 1) View.VISIBLE else View.GONE
        viewBinding.indicator.initIndexIndicator(albums.size)
        viewBinding.bannerView.setIndicatorVisible(false)

        viewBinding.bannerView.setPages(albums
        ) { BannerViewHolder() }
        // Looping is turned off after the pages are set, so the banner stops at the first and last
        // images.
        viewBinding.bannerView.setCanLoop(false)
    }
}
