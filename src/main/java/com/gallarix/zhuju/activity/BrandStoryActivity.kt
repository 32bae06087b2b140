/*
 * Shows a static brand story page with its own back button and a submit button that opens
 * JoinUsActivity. hideTitleBar turns off the base title bar, so imgBack takes the title bar's
 * place.
 */
package com.gallarix.zhuju.activity

import android.content.Intent
import android.os.Bundle

import com.gallarix.zhuju.databinding.ActivityBrandStoryBinding
import com.gallarix.zhujubase.activity.BaseViewBindingActivity

/**
 * 品牌故事
 */
class BrandStoryActivity : BaseViewBindingActivity<ActivityBrandStoryBinding>() {

    override fun generateViewBinding(): ActivityBrandStoryBinding {
        return ActivityBrandStoryBinding.inflate(layoutInflater)
    }

    /**
     * Returning true hides the base title bar, so imgBack is the on-screen way back.
     */
    override fun hideTitleBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        viewBinding.imgBack.setOnClickListener {
            finish()
        }

        viewBinding.tvSubmit.setOnClickListener {
            startActivity(Intent(this,JoinUsActivity::class.java))
        }
    }


}
