/*
 * Shows the user's candy balance and a three-column grid of recharge packs, and starts a pay order
 * for the selected pack. bindView wires the listeners and then calls loadPageData once, which
 * preselects the first pack. onResume calls initData each time the page returns to the front, to
 * refresh the balance. productId is shared by the list load, the grid click handler and the pay
 * button, and a null value blocks ordering. createOrder either launches a WeChat mini program with
 * the returned user name and path or, if isAuthFace is false, offers a dialog that leads to
 * UserAuthActivity.
 */
package com.gallarix.zhuju.wallet

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallarix.zhuju.activity.WalletListActivity
import com.gallarix.zhuju.databinding.ActivityMineCandyBinding
import com.gallarix.zhujubase.R
import com.gallarix.zhujubase.activity.BaseViewBindingActivity
import com.gallarix.zhujubase.arouter.RouterDynamic
import com.gallarix.zhujubase.arouter.RouterMain
import com.gallarix.zhujubase.config.AppConfig
import com.gallarix.zhujubase.dialog.adapter.CandyRechargeAdapter
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.goods.RechargeBaseBean
import com.gallarix.zhujubase.network.entity.goods.WeChatPayBean
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletBean
import com.gallarix.zhujubase.utils.AppDialogUtil
import com.gallarix.zhujubase.utils.recyclerutils.GridItemDecoration
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class MineCandyActivity : BaseViewBindingActivity<ActivityMineCandyBinding>() {
    /**
     * packId of the selected pack. It stays null until a non-empty pack list arrives or the user
     * taps a pack.
     */
    private var productId: String? = null
    /**
     * Assigned in bindView before loadPageData runs, so the network callback that adds rows always
     * finds it initialised.
     */
    private lateinit var diamondRechargeAdapter: CandyRechargeAdapter

    override fun generateViewBinding(): ActivityMineCandyBinding {
        return ActivityMineCandyBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindView()
    }

    private fun bindView() {
        titleBar.setTitle("我的糖币", null)
        viewBinding.tvCandyDetail.setOnClickListener {
            WalletListActivity.startSelf(this, 1)
        }
        // The list view is looked up by id from the base module's R, not through viewBinding.
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        diamondRechargeAdapter = CandyRechargeAdapter()
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter = diamondRechargeAdapter
        recyclerView.addItemDecoration(GridItemDecoration.Builder().divider(24).build())
        // Keeps single selection: every row is unchecked, then the tapped one is checked. Tapping
        // position 2 leaves only row 2 checked, stores its packId and puts its price in the pay
        // button. A full notifyDataSetChanged is used because the previously checked row must
        // redraw too.
        diamondRechargeAdapter.setOnItemClickListener { _, _, position ->
            for (item in diamondRechargeAdapter.data) {
                item.isCheck = false
            }
            productId = diamondRechargeAdapter.data[position].packId
            diamondRechargeAdapter.data[position].isCheck = true
            diamondRechargeAdapter.notifyDataSetChanged()
            viewBinding.tvNext.text =
                "确认支付（${diamondRechargeAdapter.data[position].price})"
        }
        findViewById<View>(R.id.tv_protocol)
            .setOnClickListener {
                RouterMain.goToWeb(getString(R.string.user_add_recharge_url))
            }
        viewBinding.tvNext.setOnClickListener {
            // Nothing is ordered while no pack is selected, for example when the pack list came
            // back empty.
            if (null == productId) return@setOnClickListener
            createOrder()
        }
        // Runs last so the adapter and click handlers already exist when the response arrives.
        loadPageData()
    }

    private fun initData() {
        BizLayer.getInstance().getMineModule().wallet(
            object : AresSubscriber<WalletBean>() {
                override fun onSuccess(wallet: WalletBean) {
                    viewBinding.tvCandyNum.text = wallet.candyNum.toString()
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Reloads the balance on every resume, so the count is current after returning from the
        // detail or payment screens.
        initData()
    }

    private fun loadPageData() {
        BizLayer.getInstance().getMineModule().getPaymentList(
            object : AresSubscriber<RechargeBaseBean>() {
                override fun onSuccess(list: RechargeBaseBean) {
                    // Preselects the first pack the same way a tap would. isCheck is set before
                    // addData so the first row renders checked. On an empty list productId stays
                    // null and the button text is left unchanged.
                    if (!list.list.isEmpty()) {
                        productId = list.list[0].packId
                        viewBinding.tvNext.text =
                            "确认支付（${list.list[0].price})"
                        list.list[0].isCheck = true
                    }
                    diamondRechargeAdapter.addData(list.list)
                }
            }
        )
    }

    private fun createOrder() {
        BizLayer.getInstance().getMineModule().createPayOrder(
            productId,
            object : AresSubscriber<WeChatPayBean>() {
                // Called with the created order; isAuthFace decides between paying and asking for
                // identity verification.
                override fun onSuccess(data: WeChatPayBean) {
                    // 是否已经实名认证
                    if (data.isAuthFace) {
                        // Hands the router the code 5, the order number, and the mini program user
                        // name and path before the WeChat request is sent.
                        RouterDynamic.StoreReservationStatusInfoActivity(
                            5, data.orderNo, data.userName, data.path
                        )
                        // The WeChat API object is built from the application context, not from
                        // the activity.
                        val api = WXAPIFactory.createWXAPI(AppConfig.context, "YOUR_WECHAT_APP_ID")
                        //拉起微信支付
                        val request = WXLaunchMiniProgram.Req().apply {
                            userName = data.userName
                            path = data.path
                            miniprogramType =
                                0 // 可选打开 开发版，体验版和正式版
                        }
                        // The mini program named by userName is opened at path; the response
                        // handling is not in this class.
                        api.sendReq(request)
                    } else {
                        // 去实名
                        AppDialogUtil.showTitleDialog(
                            this@MineCandyActivity,
                            "提示",
                            "您还未认证个人信息，请先前往个人实名认证",
                            getString(com.gallarix.zhuju.R.string.cancel),
                            getString(com.gallarix.zhuju.R.string.sure),
                            object : AppDialogUtil.DialogClickInterface {
                                override fun onSureClick() {
                                    // Confirming opens UserAuthActivity; cancelling just closes
                                    // the dialog.
                                    val intent = Intent(
                                        this@MineCandyActivity,
                                        UserAuthActivity::class.java
                                    )
                                    startActivity(intent)
                                }

                                override fun onCancelClick() {

                                }
                            })

                    }
                }
            }
        )
    }
}
