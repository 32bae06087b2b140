/*
 * A fragment where the user picks one of three coupon sources, then types or scans a coupon code
 * and presses a button that checks a code is present. The three source rows act as a radio group:
 * each click marks its own row and label selected, clears the other two, and stores 1, 2 or 3 in
 * checkType. Scanned codes arrive as QRCodeInfo events on the main thread and are written into the
 * text field. For that, the fragment stays registered on the default EventBus from onViewCreated
 * until onDestroy.
 */
package com.gallarix.dynamicmodule.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.gallarix.dynamicmodule.databinding.FragmentStoreSelfUsedCouponBinding
import com.gallarix.zhujubase.arouter.RouterMine
import com.gallarix.zhujubase.base.BaseViewBindingFragment
import com.gallarix.zhujubase.network.entity.mine.QRCodeInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 门店自用券
 */
class StoreSelfUsedCouponFragment : BaseViewBindingFragment() {
    /**
     * Assigned in onCreateView. Because it is lateinit, any access before that throws.
     */
    private lateinit var viewBinding: FragmentStoreSelfUsedCouponBinding

    //1 美团券   2 大众点评  3抖音券
    private var checkType = 1
    /**
     * Read from the "extra_type" argument written by getInstance. It falls back to 0 when there
     * are no arguments or no such key.
     */
    private var shopId = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentStoreSelfUsedCouponBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The isRegistered guard matters when onViewCreated runs again for a recreated view while
        // the same fragment instance lives. A second register call on an already registered
        // subscriber makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        shopId = arguments?.getInt("extra_type")?:0
        // Marks the first row as chosen on start, matching the initial checkType of 1.
        viewBinding.llMeituan.isSelected = true
        viewBinding.tvMeituan.isSelected = true
        initClick()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQRCodeInfo(baseResp: QRCodeInfo) {
        // Overwrites whatever the user had typed with the scanned code.
        viewBinding.etContent.setText(baseResp.qrCode)
    }

    override fun onDestroy() {
        // Pairs with the register call in onViewCreated.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun initClick() {
        // Each handler sets both the container and its label, so selector-based styling on both
        // changes together.
        viewBinding.llMeituan.setOnClickListener {
            viewBinding.llMeituan.isSelected = true
            viewBinding.tvMeituan.isSelected = true
            viewBinding.llDazong.isSelected = false
            viewBinding.tvDazong.isSelected = false
            viewBinding.llDoouyin.isSelected = false
            viewBinding.tvDouyin.isSelected = false
            checkType = 1
        }

        viewBinding.llDazong.setOnClickListener {
            viewBinding.llMeituan.isSelected = false
            viewBinding.tvMeituan.isSelected = false
            viewBinding.llDazong.isSelected = true
            viewBinding.tvDazong.isSelected = true
            viewBinding.llDoouyin.isSelected = false
            viewBinding.tvDouyin.isSelected = false
            checkType = 2
        }

        viewBinding.llDoouyin.setOnClickListener {
            viewBinding.llMeituan.isSelected = false
            viewBinding.tvMeituan.isSelected = false
            viewBinding.llDazong.isSelected = false
            viewBinding.tvDazong.isSelected = false
            viewBinding.llDoouyin.isSelected = true
            viewBinding.tvDouyin.isSelected = true
            checkType = 3
        }

        viewBinding.imgScan.setOnClickListener {
            RouterMine.NewQRScanActivity()
        }

        viewBinding.tvExchange.setOnClickListener {
            // The check uses isEmpty and does not trim, so a code made only of spaces passes.
            if (viewBinding.etContent.text.toString().isEmpty()) {
                ToastUtils.showShort("请输入券码")
                return@setOnClickListener
            }
        }
    }

    companion object {
        /**
         * The given value is stored under "extra_type", which onViewCreated reads back into
         * shopId.
         */
        fun getInstance(type: Int): StoreSelfUsedCouponFragment {
            val bundle = Bundle()
            bundle.putInt("extra_type", type)
            val fragment = StoreSelfUsedCouponFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
