/*
 * Shows an event's details for payment and hands the payment off to a WeChat mini program.
 * onCreate reads four required extras and wires the back and pay buttons. getPageData then fetches
 * the details by game id, and initData fills in the cover, title, time range, address and price
 * label. The pay button first checks that WeChat is installed, then opens the reservation-status
 * route, launches the mini program and finishes this page.
 */
package com.gallarix.dynamicmodule.activity

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.gallarix.dynamicmodule.databinding.ActivityGamePayBinding
import com.gallarix.zhujubase.activity.BaseViewBindingActivity
import com.gallarix.zhujubase.arouter.RouterDynamic
import com.gallarix.zhujubase.config.AppConfig
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.game.GameDetailBean
import com.gallarix.zhujubase.utils.WXShare

class GamePayActivity: BaseViewBindingActivity<ActivityGamePayBinding>() {

    override fun generateViewBinding(): ActivityGamePayBinding {
        return ActivityGamePayBinding.inflate(layoutInflater)
    }

    override fun hideTitleBar(): Boolean {
        return true
    }

    private var gameDetailBean: GameDetailBean? = null
    private var wxShare: WXShare? = null
    private var gameId: String = ""
    private var orderNo: String = ""
    private var userName: String = ""
    private var path: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        wxShare = WXShare(this).register()
        // Every extra here is read with !!, so launching without game_id, order_no, app_id or path
        // throws in onCreate. The app_id value is used as the mini-program user name in
        // joinPayOrder.
        gameId = intent.getStringExtra("game_id")!!
        orderNo = intent.getStringExtra("order_no")!!
        userName = intent.getStringExtra("app_id")!!
        path = intent.getStringExtra("path")!!
        viewBinding.ivBack.setOnClickListener { finish() }
        viewBinding.btnPay.setOnClickListener { joinPayOrder() }
        getPageData()
    }

    fun getPageData() {
        val obj = JSONObject()
        obj.put("id", gameId)
        BizLayer.getInstance().getDynamicModule().getGameDetail(
            obj,
            object : AresSubscriber<GameDetailBean>() {
                override fun onSuccess(bean: GameDetailBean) {
                    // Any exception from initData, such as an empty image list or a short time
                    // string, is only printed. Views set before the failure keep their new values
                    // and the rest keep their layout defaults.
                    try {
                        initData(bean)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    fun initData(bean: GameDetailBean) {
        this.gameDetailBean = bean

        // Only the first partner image is used as the cover.
        Glide.with(this).load(bean.partnerImages[0]).into(viewBinding.ivCover)

        viewBinding.tvTitle.text = bean.title

        //组合开始和结束时间
        val timeStart = bean.startTime.substring(5, 16)
        // substring(5, 16) keeps indices 5 to 15 of each time. For a value shaped yyyy-MM-dd
        // HH:mm:ss this drops the year and the seconds, leaving MM-dd HH:mm. A string shorter than
        // 16 characters throws.
        val endTime = bean.endTime.substring(5, 16)
        viewBinding.tvTime.text =
            "${bean.monday} $timeStart - $endTime"

        viewBinding.tvLocation.text = bean.locationAddress
        viewBinding.btnPay.text = "确认支付(¥${bean.partnerActivityPrice})"

    }

    private fun joinPayOrder() {
        if(!WXShare.isWeixinAvilible(this)){
            ToastUtils.showShort("请安装微信进行支付！")
        }else {
            // The status route gets type 3 together with the order number, mini-program user name
            // and path. It is opened before WeChat is launched and this page finishes, so it is
            // the page left below the mini program.
            RouterDynamic.StoreReservationStatusInfoActivity(3, orderNo, userName, path)

            val api = WXAPIFactory.createWXAPI(AppConfig.context, "WECHAT_APP_ID_PLACEHOLDER")
            val req = WXLaunchMiniProgram.Req()
            req.userName = userName
            req.path = path
            req.miniprogramType = 0 //正式版
            api.sendReq(req)

            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        wxShare?.unregister()
    }
}
