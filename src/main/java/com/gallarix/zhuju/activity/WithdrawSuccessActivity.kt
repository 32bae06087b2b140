/*
 * Shows the withdrawal-success screen: the base class inflates the layout through
 * generateViewBinding, and installViews only clears the title bar text.
 */
package com.gallarix.zhuju.activity

import android.os.Bundle
import com.gallarix.zhuju.databinding.ActivityWithdrawSuccessBinding
import com.gallarix.zhujubase.activity.BaseViewBindingActivity

class WithdrawSuccessActivity : BaseViewBindingActivity<ActivityWithdrawSuccessBinding>() {

    override fun generateViewBinding(): ActivityWithdrawSuccessBinding {
        return ActivityWithdrawSuccessBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installViews()
    }

    fun installViews(){
        // The null second argument leaves any other title bar option unset.
        titleBar.setTitle("",null)
    }
}
