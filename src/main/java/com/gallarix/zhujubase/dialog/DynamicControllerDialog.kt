/*
 * A bottom sheet with two actions: tv_report sends code 1 and tv_black sends code 2 to the
 * listener, and each then dismisses the sheet.
 */
package com.gallarix.zhujubase.dialog

import android.os.Bundle
import android.view.View
import com.gallarix.zhujubase.R

class DynamicControllerDialog : BottomBaseDialog() {
    companion object {
        /**
         * Takes no parameters, and the bundle it attaches is empty.
         */
        fun instance(): DynamicControllerDialog {
            val bundle = Bundle()
            val dialog = DynamicControllerDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    private var listener: OnSelectOnClickListener? = null
    override fun getLayoutRes(): Int {
        return R.layout.dialog_dynamic_controller
    }

    override fun bindView(v: View) {
        findViewById<View>(R.id.tv_report).setOnClickListener {
            // setListener must be called before a tap, otherwise listener!! throws
            // NullPointerException and the dismiss below never runs.
            listener!!.onSelectClick(1)
            dismissAllowingStateLoss()
        }

        findViewById<View>(R.id.tv_black).setOnClickListener {
            listener!!.onSelectClick(2)
            dismissAllowingStateLoss()
        }

    }

    fun setListener(listener: OnSelectOnClickListener?) {
        this.listener = listener
    }

    interface OnSelectOnClickListener {
        fun onSelectClick(type: Int)
    }
}
