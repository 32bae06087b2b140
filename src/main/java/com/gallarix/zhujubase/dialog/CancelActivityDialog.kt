/*
 * A centered confirmation dialog: confirm reports code 1 to an optional listener, and cancel
 * dismisses.
 */
package com.gallarix.zhujubase.dialog

import android.view.View
import com.gallarix.zhujubase.R

class CancelActivityDialog : CenterBaseDialog() {
    private var listener: OnSelectOnClickListener? = null

    override fun getLayoutRes(): Int {
        return R.layout.dialog_cancel_activity
    }

    override fun bindView(v: View) {
        findViewById<View>(R.id.tv_confirm).setOnClickListener {
            // Confirm does not dismiss the dialog, so whoever holds the listener must close it;
            // with no listener set, the tap does nothing.
            listener?.onSelectClick(1)
        }

        findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dismissAllowingStateLoss()
        }

    }

    fun setListener(listener: OnSelectOnClickListener) {
        this.listener = listener
    }

    interface OnSelectOnClickListener {
        fun onSelectClick(type: Int)
    }
}
