/*
 * Lets subclasses supply a typed view binding whose root becomes BaseActivity's content.
 * viewBinding is assigned when getContent runs during onCreate and must not be read before then.
 */
package com.gallarix.zhujubase.activity

import android.view.MotionEvent
import android.view.View

import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingActivity<VB : ViewBinding> : BaseActivity() {

    lateinit var viewBinding: VB
    override fun getContent(): View {
        viewBinding = generateViewBinding()
        return viewBinding.root
    }

    abstract fun generateViewBinding(): VB

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only delegates, which keeps BaseActivity's keyboard hiding.
        return super.dispatchTouchEvent(ev)
    }
}
