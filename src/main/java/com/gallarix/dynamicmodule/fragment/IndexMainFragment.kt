/*
 * Hosts a two-page home screen: a ViewPager2 with swiping turned off, paired with a TabLayout
 * whose tabs are custom TextViews, so pages change only by tab taps or from code. installViews
 * binds the views, builds the adapter and tab mediator, then asks the server whether to pop the
 * new-user coupon dialog. If that answer arrives after the state is saved, a flag defers the
 * dialog to the next onResume. A GameAddEvent on RxBus jumps back to the first page, and every
 * page change is broadcast as an IndexMainSwitchEvent while the inner callback restyles the tab
 * labels.
 */
package com.gallarix.dynamicmodule.fragment

import com.gallarix.zhujubase.arouter.RouterSayu
import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gallarix.dynamicmodule.R
import com.gallarix.zhujubase.RXingUtils
import com.gallarix.zhujubase.arouter.RouterAccount
import com.gallarix.zhujubase.base.BaseFragment
import com.gallarix.zhujubase.dialog.NewUserCouponDialog
import com.gallarix.zhujubase.event.RxBus
import com.gallarix.zhujubase.event.main.IndexMainSwitchEvent
import com.gallarix.zhujubase.event.user.GameAddEvent
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.home.CouponTipInfo

@Route(path = RouterSayu.FRAGMENT_INDEX_MAIN)
class IndexMainFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_index
    }

    private lateinit var mTabLayout: TabLayout
    private lateinit var mViewPager: ViewPager2
    private lateinit var mTabLayoutMediator: TabLayoutMediator
    private lateinit var mDynamicPageChangeCallback: IndexPageChangeCallback
    /**
     * Set only when the coupon reply arrives after the state is saved; onResume clears it before
     * showing the dialog, so the dialog appears once.
     */
    private var newUserCouponPending = false

    override fun installViews() {
        // Both views must be bound here before initViews, because initViews reads these lateinit
        // fields.
        mTabLayout = findViewById(R.id.index_tab_room) as TabLayout
        mViewPager = findViewById(R.id.viewPager) as ViewPager2
        initViews()

        // 初始化的时候展示
        getNewUserCoupon()

        // Any GameAddEvent switches back to page 0, the 找搭子 page.
        observerRxBus(GameAddEvent::class.java){
           mViewPager.currentItem=0
        }
    }

    override fun netWorkRequest() {

    }

    override fun onResume() {
        super.onResume()
        if (newUserCouponPending) {
            newUserCouponPending = false
            showNewUserCoupon()
        }
    }

    private fun getNewUserCoupon() {
        // The dialog is shown or deferred only when the reply sets isPopNewcomerWindow and the
        // fragment is still attached.
        BizLayer.getInstance().indexModule.getNewUserCoupon(object : AresSubscriber<CouponTipInfo>() {
            override fun onSuccess(info: CouponTipInfo) {
                if (info.isPopNewcomerWindow && isAdded) {
                    // After the state is saved the dialog cannot be shown; onResume shows it.
                    if (isStateSaved) newUserCouponPending = true else showNewUserCoupon()
                }
            }
        })
    }

    /**
     * 展示新人优惠弹窗
     */
    private fun showNewUserCoupon() {
        val mDialog = NewUserCouponDialog()
        // The click toasts success and dismisses with state loss allowed, so dismissing does not
        // throw if the state is already saved.
        mDialog.setOnClickListener {
            ToastUtils.showShort("领取成功，请到门店预定-我的券查看")
            mDialog.dismissAllowingStateLoss()
        }
        mDialog.show(childFragmentManager, "newUserCouponDialog")
    }

    private fun initViews() {
        // The size of this list sets getItemCount, and its entries give the tab texts.
        // createFragment returns IndexDynamicFragment for every position but 0, so a new title
        // also needs its own branch there.
        val list = ArrayList<String>()
        list.add("找搭子")
        list.add("动态")

        //构建viewPager2
        mViewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return list.size
            }

            override fun createFragment(position: Int): Fragment {
                return if (position == 0) {
                    IndexActivityFragment()
                } else {
                    //动态
                    IndexDynamicFragment()
                }
            }
        }
        // The mediator calls this once per tab and swaps the default label for a 16sp TextView.
        // onPageSelected later sets the size to 18sp.
        mTabLayoutMediator = TabLayoutMediator(mTabLayout, mViewPager) { tab, position ->
            val tabTextView = TextView(mActivity)
            tabTextView.gravity = Gravity.CENTER
            tabTextView.text = list[position]
            tabTextView.textSize = 16F
            tabTextView.typeface = Typeface.DEFAULT
            tab.customView = tabTextView
        }
        // Attach must come after the adapter is set, because TabLayoutMediator throws if the pager
        // has no adapter.
        mTabLayoutMediator.attach()
        mDynamicPageChangeCallback = IndexPageChangeCallback()
        mViewPager.registerOnPageChangeCallback(mDynamicPageChangeCallback)

        //禁止viewPager滑动
        mViewPager.isUserInputEnabled = false
    }


    private inner class IndexPageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Posted before the login check, so listeners see every selection, including one that
            // leads to the login redirect.
            RxBus.getDefault().post(IndexMainSwitchEvent(position))
            // When the user is not logged in and the third page is selected, this opens login,
            // finishes the host activity and skips the restyling.
            if (!RXingUtils.isLogin() && position == 2) {
                RouterAccount.LoginActivity()
                activity!!.finish()
                return
            }
            var i = 0
            val len = mTabLayout.tabCount
            // i runs from 0 up to tabCount inclusive. getTabAt gives null for the index past the
            // last tab, and the safe call turns that pass into a no-op.
            while (i <= len) {
                val view: View? = mTabLayout.getTabAt(i)?.customView
                if (view != null && view is TextView) {
                    // Both branches use 18sp and the default typeface, so the selected tab differs
                    // only by being white; the others get color_50FFFFFFF.
                    if (mTabLayout.getTabAt(i)!!.position == position) {
                        view.textSize = 18f
                        view.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
                        view.typeface = Typeface.DEFAULT
                    } else {
                        view.setTextColor(ContextCompat.getColor(mActivity, R.color.color_50FFFFFFF))
                        view.textSize = 18f
                        view.typeface = Typeface.DEFAULT
                    }
                }
                i++
            }
        }
    }
}
