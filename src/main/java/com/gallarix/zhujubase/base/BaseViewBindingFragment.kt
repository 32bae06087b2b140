/*
 * Gives fragments three things: the host activity, captured when the fragment attaches; a handler
 * on the main thread; and one progress dialog, created lazily and reused by the show and dismiss
 * calls. Both show methods build the dialog from mActivity, so they must run after onAttach.
 */
package com.gallarix.zhujubase.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.gallarix.zhujubase.widget.ProgressDialog

abstract class BaseViewBindingFragment : Fragment() {

    lateinit var mActivity: FragmentActivity
        protected set

    /**
     * The handler is created on first access and is bound to the main looper, whatever thread
     * touches it first.
     */
    val mHandler by lazy { Handler(Looper.getMainLooper()) }

    private var mProgressDialog: ProgressDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This cast throws ClassCastException if the host context is not a FragmentActivity.
        mActivity = context as FragmentActivity
    }

    open fun showMProgress() {
        if (null == mProgressDialog) {
            mProgressDialog = ProgressDialog(mActivity)
        }
        mProgressDialog!!.setShowContent("")
        if (!mProgressDialog?.isShowing!!) {
            mProgressDialog?.show()
        }
    }

    /**
     * Unlike the no-argument overload, this one makes the dialog non-cancelable, but only when it
     * creates the dialog. The message is applied only while the dialog is hidden, so a second call
     * while it is visible keeps the old text.
     */
    open fun showMProgress(msg: String?) {
        if (null == mProgressDialog) {
            mProgressDialog = ProgressDialog(mActivity).apply {
                setCancelable(false)
            }
        }
        if (!mProgressDialog?.isShowing!!) {
            mProgressDialog?.setShowContent(msg)
            mProgressDialog?.show()
        }
    }

    open fun dismissMProgress() {
        // If no show method ever ran, there is no dialog and this call does nothing.
        if (null != mProgressDialog) {
            if (mProgressDialog?.isShowing!!) {
                mProgressDialog?.dismiss()
            }
        }
    }
}
