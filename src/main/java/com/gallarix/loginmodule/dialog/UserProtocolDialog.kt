/*
 * A centered dialog shows a consent sentence in which the two bracketed titles are clickable
 * spans, and each span opens its web page through RouterMain. Confirm passes the tap to a listener
 * set by the caller, while cancel only dismisses the dialog.
 */
package com.gallarix.loginmodule.dialog

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import com.gallarix.loginmodule.R
import com.gallarix.zhujubase.arouter.RouterMain
import com.gallarix.zhujubase.dialog.CenterBaseDialog
import com.gallarix.zhujubase.utils.SpannableFactory
import com.gallarix.zhujubase.widget.LoginTextPaint

class UserProtocolDialog : CenterBaseDialog() {

    private var onClickListener: DialogCallbackListener? = null

    override fun getLayoutRes(): Int {
        return R.layout.dialog_user_protocol
    }

    override fun bindView(v: View) {

        // Each anonymous LoginTextPaint handles its own span click, and getString reads the URL
        // from resources when the span is tapped.
        val userAgreementLink: LoginTextPaint = object : LoginTextPaint() {
            public override fun onClick(widget: View) {
                RouterMain.goToWeb(getString(R.string.user_agreement_url))
            }
        }
        val privacyPolicyLink: LoginTextPaint = object : LoginTextPaint() {
            public override fun onClick(widget: View) {
                RouterMain.goToWeb(getString(R.string.privacy_policy_url))
            }
        }
        val mTvContent: TextView = findViewById(R.id.tv_content)
        // Without LinkMovementMethod, the TextView does not pass taps on to the clickable spans.
        mTvContent.movementMethod = LinkMovementMethod.getInstance()
        val userProtocolSpan = SpannableFactory.create("我已阅读并同意")
                .append("《用户服务协议》").click(userAgreementLink)
                .append("和").append("《隐私权政策》").click(privacyPolicyLink)
                .build()

        mTvContent.text = userProtocolSpan

        val tvCancel = findViewById<View>(R.id.tv_cancel)
        // Allowing state loss lets the dismiss go through even after the host has saved its state.
        tvCancel.setOnClickListener { dismissAllowingStateLoss() }

        val tvConfirm = findViewById<View>(R.id.tv_confirm)
        // Does nothing if no listener was set, and does not close the dialog itself.
        tvConfirm.setOnClickListener { onClickListener?.onConfirmClick() }
    }

    fun setOnDialogCallbackListener(listener: DialogCallbackListener) {
        onClickListener = listener
    }

    interface DialogCallbackListener {
        fun onCancelClick()
        fun onConfirmClick()

    }

}
