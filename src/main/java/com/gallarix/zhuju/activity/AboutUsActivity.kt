/*
 * Shows the about page: it fills in the app name, the version and the update label from the
 * running app and the cached config, then wires each row to its screen. Everything runs once in
 * installViews, called from onCreate. That method reads viewBinding, which the class supplies
 * through generateViewBinding, and titleBar, both from the base class.
 */
package com.gallarix.zhuju.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gallarix.p_base.utils.AppInfoUtils
import com.gallarix.zhujubase.config.AppConfigCacheManager

import com.gallarix.zhuju.R
import com.gallarix.zhuju.databinding.ActivityAboutUsBinding
import com.gallarix.zhujubase.activity.BaseViewBindingActivity

class AboutUsActivity : BaseViewBindingActivity<ActivityAboutUsBinding>() {

    override fun generateViewBinding(): ActivityAboutUsBinding {
        return ActivityAboutUsBinding.inflate(layoutInflater)
    }

    companion object{
        /**
         * Opens the screen with no extras and no result. Nothing in this class reads an extra.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, AboutUsActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come after super.onCreate, because installViews uses viewBinding and titleBar.
        installViews()
    }


    fun installViews() {
        titleBar.setTitle(getString(R.string.setting_about_us))
        // the version and the update label, as minemodule's AboutUsActivity fills them
        viewBinding.aboutUsAppVersion.text = "v" + AppInfoUtils.getAppVersionName(this)
        viewBinding.tvAppName.text = AppInfoUtils.getAppName(this)
        // The default label is set first, so the new-version branch below only has to replace it.
        // When isNewVersion is false, the label keeps this default and the marker is hidden.
        viewBinding.titLabelIv.setText(R.string.setting_check_update)
        // The flag is read once, when the page is built. A later change to the cached value does
        // not update this screen.
        if (AppConfigCacheManager.getInstance().isNewVersion) {
            viewBinding.msgView.visibility = View.VISIBLE
            viewBinding.titLabelIv.setText(R.string.setting_check_update_new)
        } else {
            viewBinding.msgView.visibility = View.GONE
        }
        // The brand story screen can itself open JoinUsActivity, which is also the target of the
        // business mate row below.
        viewBinding.rlBrandStory.setOnClickListener {
            startActivity(Intent(this,BrandStoryActivity::class.java))
        }

        viewBinding.rlBusinessMate.setOnClickListener {
            startActivity(Intent(this,JoinUsActivity::class.java))
        }

        viewBinding.rlCustomerPhone.setOnClickListener {

        }

        viewBinding.rlUpdateApp.setOnClickListener {

        }

        viewBinding.rlNormalQuestion.setOnClickListener {

        }

        viewBinding.rlFeedBack.setOnClickListener {
            // The feedback screen comes from the minemodule package and is referenced by its full
            // name.
            startActivity(Intent(this, com.gallarix.minemodule.activity.FeedbackActivity::class.java))

        }



    }

}
