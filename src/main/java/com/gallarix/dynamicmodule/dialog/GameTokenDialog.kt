/*
 * Centered dialog that shows a token string passed in through its arguments and closes on confirm.
 * Build it with instance so the token is stored in the arguments Bundle. The fragment framework
 * keeps that Bundle when it recreates the dialog.
 */
package com.gallarix.dynamicmodule.dialog

import android.os.Bundle
import android.view.View
import com.gallarix.dynamicmodule.R
import com.gallarix.zhujubase.dialog.CenterBaseDialog
import com.gallarix.zhujubase.widget.tuiview.TUITextView

class GameTokenDialog : CenterBaseDialog() {
    override fun getLayoutRes() = R.layout.dialog_game_token

    override fun bindView(v: View) {
        // Reads the "token" key written by instance. A missing key yields null.
        val token = arguments?.getString("token")
        findViewById<TUITextView>(R.id.tv_token).text = token
        findViewById<View>(R.id.tv_confirm).setOnClickListener {
            this.dismissAllowingStateLoss()
        }
    }

    companion object {
        /**
         * Stores the token under the same "token" key that bindView reads.
         */
        fun instance(token: String): GameTokenDialog {
            val dialog = GameTokenDialog()
            val args = Bundle()
            args.putString("token", token)
            dialog.arguments = args
            return dialog
        }
    }
}
