/*
 * Shows one IndexDiscoverFragment full-screen inside an activity reached through an ARouter route.
 * onCreate first injects the dynamicId and userId extras through ARouter. It then makes the status
 * bar transparent in light mode and wires the back image to finish(). Finally it builds the
 * fragment from the injected ids, passing -1 as the first argument, and shows it. showFragment
 * records the fragment as current, so calling it again does nothing.
 */
package com.gallarix.dynamicmodule.activity

import com.gallarix.zhujubase.arouter.RouterDynamic
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gallarix.dynamicmodule.R
import com.gallarix.dynamicmodule.databinding.ActivityVideoScrollerPageBinding
import com.gallarix.dynamicmodule.fragment.IndexDiscoverFragment
import com.gallarix.zhujubase.activity.BaseViewBindingActivity
import com.gallarix.zhujubase.utils.BarUtils

@Route(path = RouterDynamic.ACTIVITY_DYNAMIC_VIDEO_SCROLLER)
class DynamicVideoScrollerPageActivity : BaseViewBindingActivity<ActivityVideoScrollerPageBinding>() {

    private var mCurrentFragment: Fragment? = null

    private var mDynamicVideoFragment: IndexDiscoverFragment? = null

    /**
     * 由外部跳转过来需要传递 dynamicId
     */
    @JvmField
    var dynamicId: String? = ""

    @JvmField
    var userId: String? = ""

    override fun generateViewBinding(): ActivityVideoScrollerPageBinding {
        return ActivityVideoScrollerPageBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the fragment is built below, or the fragment would receive the
        // fields' empty-string defaults instead of the intent's ids.
        ARouter.getInstance().inject(this)

        // 设置状态栏
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarAlpha(this, 0)

        viewBinding.imgBack.setOnClickListener {
            finish()
        }
        // 创建Fragment
        mDynamicVideoFragment = IndexDiscoverFragment.getInstance(-1, userId = userId, dynamicId = dynamicId)
        showFragment()
    }

    private fun showFragment() {
        // This is true on the first call, because mCurrentFragment starts null.
        if (mCurrentFragment != mDynamicVideoFragment) {
            val fragmentTransition = supportFragmentManager.beginTransaction()
            // When the manager is destroyed, this returns before anything is queued, so the begun
            // transaction is never committed.
            if (supportFragmentManager.isDestroyed) {
                return
            }
            // The fragment is added into the scroller container the first time and only shown
            // afterwards.
            if (!mDynamicVideoFragment!!.isAdded) {
                fragmentTransition.add(R.id.dynamic_fragment_scroller, mDynamicVideoFragment!!).commitAllowingStateLoss()
            } else {
                fragmentTransition.show(mDynamicVideoFragment!!).commitAllowingStateLoss()
            }
            mCurrentFragment = mDynamicVideoFragment
        }
    }

    override fun hideTitleBar(): Boolean {
        return true
    }
}
