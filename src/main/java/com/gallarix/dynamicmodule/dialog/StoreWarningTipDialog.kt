/*
 * Shows a fixed centered warning tip. Its only action is the confirm button, which just dismisses
 * the dialog.
 */
package com.gallarix.dynamicmodule.dialog

import android.view.View
import com.gallarix.dynamicmodule.R
import com.gallarix.zhujubase.dialog.CenterBaseDialog

class StoreWarningTipDialog : CenterBaseDialog() {

    override fun getLayoutRes(): Int {
        return R.layout.dialog_store_warning_tip
    }

    override fun bindView(v: View) {
        findViewById<View>(R.id.tv_confirm).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
