/*
 * Collects a partnership application. The user picks one of three venue types, fills in city, name
 * and phone, and submits them through the mine module. The three type tabs act as a single choice
 * held in their selected flags, which the submit handler reads to choose the type code.
 */
package com.gallarix.zhuju.activity

import android.os.Bundle

import com.gallarix.zhuju.databinding.ActivityJoinUsBinding
import com.gallarix.zhujubase.activity.BaseViewBindingActivity
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.AresSubscriber

/**
 * 加入我们
 */
class JoinUsActivity : BaseViewBindingActivity<ActivityJoinUsBinding>() {

    override fun generateViewBinding(): ActivityJoinUsBinding {
        return ActivityJoinUsBinding.inflate(layoutInflater)
    }

    override fun hideTitleBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPage()
    }

    private fun initPage() {
        // KTV starts selected, and each tab handler sets exactly one flag, so one type is always
        // chosen when submit reads them.
        viewBinding.tvKtv.isSelected = true

        viewBinding.imgBack.setOnClickListener {
            finish()
        }

        // Each tab clears the other two flags, so the choice stays exclusive.
        viewBinding.tvKtv.setOnClickListener {
            viewBinding.tvKtv.isSelected = true
            viewBinding.tvTea.isSelected = false
            viewBinding.tvPoker.isSelected = false
        }

        viewBinding.tvTea.setOnClickListener {
            viewBinding.tvKtv.isSelected = false
            viewBinding.tvTea.isSelected = true
            viewBinding.tvPoker.isSelected = false
        }

        viewBinding.tvPoker.setOnClickListener {
            viewBinding.tvKtv.isSelected = false
            viewBinding.tvTea.isSelected = false
            viewBinding.tvPoker.isSelected = true
        }


        viewBinding.tvSubmit.setOnClickListener {
            // The fields are read as typed and are not trimmed, so a field that holds only spaces
            // passes the empty checks below.
            val city = viewBinding.etCity.text.toString()
            val name = viewBinding.etName.text.toString()
            val phone = viewBinding.etPhone.text.toString()

            // The checks run in the order city, name, phone. The first empty field shows its
            // prompt and stops the submit, so at most one prompt appears per tap.
            if (city.isEmpty()) {
                showToast("请输入城市信息")
                return@setOnClickListener
            }

            if (name.isEmpty()) {
                showToast("请输入您的姓名")
                return@setOnClickListener
            }

            if (phone.isEmpty()) {
                showToast("请输入您的联系电话")
                return@setOnClickListener
            }

            // The chosen type: 1 KTV, 2 茶室, 3 棋牌. On success only a toast appears, and the form
            // stays open.
            val type = if (viewBinding.tvTea.isSelected) "2" else if (viewBinding.tvPoker.isSelected) "3" else "1"
            // Only onSuccess is overridden, so a failed request falls to AresSubscriber's default
            // handling.
            BizLayer.getInstance().mineModule.joinUsInfoSubmit(city,name,phone,type, object :AresSubscriber<Any>(){
                override fun onSuccess(personalDetail: Any?) {
                    showToast("信息提交成功～")
                }
            })
        }
    }


}
