/*
 * A bottom sheet of actions for an activity. instance() stores the isFounded flag in the
 * arguments, and that flag decides which options are visible. Each action button reports a numeric
 * code to the listener and then dismisses the sheet; the plain cancel button only dismisses.
 */
package com.gallarix.zhujubase.dialog

import android.os.Bundle
import android.view.View
import com.gallarix.zhujubase.R

class ActivityControllerDialog : BottomBaseDialog() {
    companion object {
        /**
         * Use this factory instead of the constructor so the flag is kept in the arguments when
         * the fragment is recreated.
         */
        fun instance(isFounded: Boolean): ActivityControllerDialog {
            val bundle = Bundle()
            bundle.putBoolean("isFounded", isFounded)
            val dialog = ActivityControllerDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    private var isFounded = false
    private var listener: OnSelectOnClickListener? = null
    override fun getLayoutRes(): Int {
        return R.layout.dialog_activity_controller
    }

    override fun bindView(v: View) {
        // This throws if arguments are null, for example when the dialog was built with the
        // constructor instead of instance().
        isFounded = arguments?.getBoolean("isFounded")!!
        // When true, only cancel-activity (code 3) stays visible among the actions; when false,
        // contact-host (1) and quit (2) stay visible.
        if (isFounded) {
            findViewById<View>(R.id.tv_contact_host).visibility = View.GONE
            findViewById<View>(R.id.tv_quit_activity).visibility = View.GONE
        } else {
            findViewById<View>(R.id.tv_cancel_activity).visibility = View.GONE
        }

        findViewById<View>(R.id.tv_contact_host).setOnClickListener {
            // setListener must be called before any tap here, or listener!! throws
            // NullPointerException.
            listener!!.onSelectClick(1)
            dismissAllowingStateLoss()
        }

        findViewById<View>(R.id.tv_quit_activity).setOnClickListener {
            listener!!.onSelectClick(2)
            dismissAllowingStateLoss()
        }

        findViewById<View>(R.id.tv_cancel_activity).setOnClickListener {
            listener!!.onSelectClick(3)
            dismissAllowingStateLoss()
        }

        findViewById<View>(R.id.tv_cancel).setOnClickListener {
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
