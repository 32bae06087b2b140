/*
 * A centered dialog with one button. instance() stores a title, body text and button label in the
 * arguments, and bindView copies them into the views. Tapping the button reports code 1 to the
 * listener.
 */
package com.gallarix.zhujubase.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.gallarix.zhujubase.R
import com.gallarix.zhujubase.widget.tuiview.TUITextView

class SingleDialog : CenterBaseDialog() {
    companion object {
        fun instance(title: String, content: String, btn: String): SingleDialog {
            val bundle = Bundle()
            bundle.putString("extra_title", title)
            bundle.putString("extra_content", content)
            bundle.putString("extra_btn", btn)
            val dialog = SingleDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    private var listener: OnSelectOnClickListener? = null

    override fun getLayoutRes(): Int {
        return R.layout.dialog_single
    }

    override fun bindView(v: View) {
        // If arguments are null, all three values are null and are passed to the text setters as
        // they are, with no error.
        val title = arguments?.getString("extra_title")
        val content = arguments?.getString("extra_content")
        val btn = arguments?.getString("extra_btn")
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_content).text = content
        findViewById<TUITextView>(R.id.tv_btn).text = btn
        // This does not dismiss the dialog, so the listener decides whether to close it; with no
        // listener set, the button does nothing.
        findViewById<View>(R.id.tv_btn).setOnClickListener {
            listener?.onSelectClick(1)
        }

    }

    fun setListener(listener: OnSelectOnClickListener) {
        this.listener = listener
    }

    interface OnSelectOnClickListener {
        fun onSelectClick(type: Int)
    }
}
