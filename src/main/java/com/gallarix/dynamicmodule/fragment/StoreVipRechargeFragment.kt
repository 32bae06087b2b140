/*
 * Shows the user's balance and a horizontal list of recharge packages, lets the user pick one,
 * and, once the agreement box is ticked, creates a balance pay order and opens a WeChat mini
 * program to pay it. onCreateView inflates the binding, onViewCreated runs initData to wire the
 * listeners and the adapter, and every onResume runs initRequest to reload the list. The selected
 * package lives in rechargeBean. It is written by both the list fetch and item taps, and read by
 * the recharge button.
 */
package com.gallarix.dynamicmodule.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ToastUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.gallarix.dynamicmodule.R
import com.gallarix.dynamicmodule.activity.BalanceDetailListActivity
import com.gallarix.dynamicmodule.adapter.StoreVipRechargeAdapter
import com.gallarix.dynamicmodule.databinding.FragmentVipRechargeBinding
import com.gallarix.zhujubase.arouter.RouterDynamic
import com.gallarix.zhujubase.arouter.RouterMain
import com.gallarix.zhujubase.base.BaseViewBindingFragment
import com.gallarix.zhujubase.config.AppConfig
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.goods.RechargeBaseBean
import com.gallarix.zhujubase.network.entity.goods.RechargeBean
import com.gallarix.zhujubase.network.entity.store.OperateRecorderPayInfo

/**
 * 商店充值
 * 或者是
 * 商店vip用户充值
 */
@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class StoreVipRechargeFragment : BaseViewBindingFragment() {
    /**
     * Set in onCreateView, so every listener and network callback below runs only after inflation.
     */
    private lateinit var viewBinding: FragmentVipRechargeBinding

    /**
     * Null until initData creates it, which is why initRequest reaches it through a safe call.
     */
    var rechargeAdapter: StoreVipRechargeAdapter? = null

    /**
     * The package the recharge button will pay for. While it is null, tapping recharge does
     * nothing.
     */
    private var rechargeBean: RechargeBean? = null

    companion object {
        /**
         * Puts the given type into the arguments under "extra_type".
         */
        fun getInstance(type: Int): StoreVipRechargeFragment {
            val fragment = StoreVipRechargeFragment()
            val args = Bundle()
            args.putInt("extra_type", type)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = FragmentVipRechargeBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    /**
     * Marks the first package as checked, shows its amount and makes it the selection. This
     * replaces whatever the user picked before, so returning from the balance detail screen resets
     * the choice to the first package.
     */
    private fun initRequest() {
        BizLayer.getInstance().systemModule.getRechargeList(JSONObject(), object :
            AresSubscriber<com.gallarix.zhujubase.network.entity.goods.RechargeBaseBean>() {
            override fun onSuccess(response: RechargeBaseBean) {
                viewBinding.tvBalance.text = response.balance.toString()
                response.list[0].isCheck = true
                viewBinding.tvRechargeMoney.text = response.list[0].amount
                rechargeAdapter?.setList(response.list)
                rechargeBean = response.list[0]
            }
        })
    }

    private fun initData() {
        viewBinding.tvBalanceDetail.setOnClickListener {
            startActivity(Intent(requireActivity(), BalanceDetailListActivity::class.java))
        }

        // An order is created only when imgCheck is selected and a package is held. Otherwise a
        // toast asks the user to accept the agreement.
        viewBinding.tvRecharge.setOnClickListener {
            if (viewBinding.imgCheck.isSelected) {
                rechargeBean?.let {
                    createRechargeOrder(it)
                }
            } else {
                ToastUtils.showShort("请确定并同意充值协议！")
                return@setOnClickListener
            }
        }
        viewBinding.tvAppRechargeProtocol.setOnClickListener {
            RouterMain.goToWeb(getString(R.string.user_agreement_url))
        }
        viewBinding.tvRechargeProtocol.setOnClickListener {
            RouterMain.goToWeb(getString(R.string.user_agreement_url))
        }
        // The selected state of imgCheck is the only record of agreement acceptance, and each tap
        // flips it.
        viewBinding.imgCheck.setOnClickListener {
            viewBinding.imgCheck.isSelected = !viewBinding.imgCheck.isSelected
        }
        // Placeholder values that stay until the first response arrives.
        viewBinding.tvBalance.text = "0.00"
        viewBinding.tvRechargeMoney.text = "0.00"
        rechargeAdapter = StoreVipRechargeAdapter()
        viewBinding.recyclerRecharge.adapter = rechargeAdapter
        val linearLayoutManager = LinearLayoutManager(viewBinding.recyclerRecharge.context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        viewBinding.recyclerRecharge.layoutManager = linearLayoutManager
        // Keeps a single selection by clearing every item's flag and then setting only the tapped
        // one. For example, with item 0 checked, tapping position 2 leaves just item 2 checked. A
        // full refresh follows so that every row redraws its check state.
        rechargeAdapter?.setOnItemClickListener { _, _, position ->
            for (bean in rechargeAdapter!!.data) {
                bean.isCheck = false
            }
            rechargeAdapter!!.data[position].isCheck = true
            viewBinding.tvRechargeMoney.text = rechargeAdapter!!.data[position].amount
            rechargeBean = rechargeAdapter?.getItem(position)
            rechargeAdapter!!.notifyDataSetChanged()
        }
    }


    /**
     * Sends the package's packetId. On success it calls the router with 4 and the returned order
     * number, userName and path, then launches the release build of the mini program named by
     * userName at that path.
     */
    private fun createRechargeOrder(recharge: RechargeBean) {
        BizLayer.getInstance().mineModule.createBalancePayOrder(
                recharge.packetId,
                object :
                        AresSubscriber<com.gallarix.zhujubase.network.entity.store.OperateRecorderPayInfo>() {
                    override fun onSuccess(data: OperateRecorderPayInfo) {
                        RouterDynamic.StoreReservationStatusInfoActivity(
                                4,
                                data.orderNo,
                                data.userName,
                                data.path)

                        val api = WXAPIFactory.createWXAPI(AppConfig.context,
                                "YOUR_WECHAT_APP_ID")
                        val req = WXLaunchMiniProgram.Req()
                        req.userName = data.userName // 填小程序原始id
                        req.path = data.path
                        req.miniprogramType =
                                WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE// 正式版
                        api.sendReq(req)
                    }
                })
    }


    /**
     * Reloads the balance and packages each time the fragment comes back to the foreground, after
     * onViewCreated has built the adapter.
     */
    override fun onResume() {
        super.onResume()
        initRequest()
    }


}
