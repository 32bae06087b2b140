/*
 * Shows a group-buy coupon passed in the launching Intent and, when pay is tapped, creates an
 * order on the server and opens a WeChat mini program through the open SDK to pay it. The created
 * order number is kept in a field. Every onResume uses it to query the order status and show a
 * toast, so coming back from WeChat reports the payment result. Nothing is queried until an order
 * has been created, and without WeChat installed, tapping pay only shows a toast.
 */
package com.gallarix.dynamicmodule.activity

import android.os.Bundle
import android.os.Parcelable
import com.blankj.utilcode.util.ToastUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.gallarix.dynamicmodule.databinding.ActivityTuanCouponBuyBinding
import com.gallarix.zhujubase.activity.BaseViewBindingActivity
import com.gallarix.zhujubase.arouter.RouterDynamic
import com.gallarix.zhujubase.config.AppConfig
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.store.CouponInfo
import com.gallarix.zhujubase.network.entity.store.OperateRecorderPayInfo
import com.gallarix.zhujubase.network.entity.store.TuanCreateOrderInfo
import com.gallarix.zhujubase.utils.WXShare

/**
 * 团购券购买界面
 */
class TuanCouponBuyActivity : BaseViewBindingActivity<ActivityTuanCouponBuyBinding>() {

    /**
     * Set only when order creation succeeds and read on each resume; a later purchase replaces the
     * earlier number, so only the latest order is checked.
     */
    private var orderNo: String? = null

    override fun generateViewBinding() = ActivityTuanCouponBuyBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewPage()
    }

    private fun initViewPage() {
        // The screen needs a CouponInfo parcelable under extra_coupon_info; if it is missing or of
        // another type, the safe cast yields null and the non-null assertion throws.
        val couponInfo = (intent.getParcelableExtra<Parcelable>("extra_coupon_info") as? CouponInfo)!!
        viewBinding.tv1.text = couponInfo.couponName
        viewBinding.tv2.text = couponInfo.availableExchangeHour
        viewBinding.tv3.text = couponInfo.availableTime
        viewBinding.tv4.text = couponInfo.availableRoomTypeInfo
        viewBinding.tv5.text = couponInfo.availableStartTime + "至" + couponInfo.availableEndTime
        viewBinding.tvPayMoney.text = couponInfo.price
        viewBinding.tvPay.setOnClickListener {
            // WeChat is checked before creating an order, so no server order is made on a device
            // that cannot open the mini program.
            if (!WXShare.isWeixinAvilible(this)) {
                ToastUtils.showShort("请安装微信进行操作！")
                return@setOnClickListener
            }
            createRechargeOrder(couponInfo)
        }
    }

    private fun createRechargeOrder(coupon: CouponInfo) {
        // The groupCouponId is sent as a string; orderNo is assigned and the mini program launched
        // only inside onSuccess.
        BizLayer.getInstance().mineModule.buyTuanCouponCreateOrder(coupon.groupCouponId.toString(), object : AresSubscriber<TuanCreateOrderInfo>() {
            override fun onSuccess(data: TuanCreateOrderInfo) {
                orderNo = data.orderNo
                val api: IWXAPI = WXAPIFactory.createWXAPI(
                    AppConfig.context,
                    "YOUR_WECHAT_APP_ID"
                ) //第一步：初始化IWXAPI接口对象
                // Called with 6 and with the order number, user name and path from the response,
                // before the launch request is built.
                RouterDynamic.StoreReservationStatusInfoActivity(6, orderNo, data.userName, data.path)
                val req = WXLaunchMiniProgram.Req()
                req.userName = data.userName //获取usreName值
                req.path = data.path                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                req.miniprogramType =
                    WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
                api.sendReq(req)
                // The screen stays, so coming back to it checks the order (onResume).
            }
        })
    }

    private fun searchRechargeOrder() {
        // The first onResume after the screen opens finds no order number and sends no request.
        if (orderNo != null && !orderNo.isNullOrEmpty()) {
            BizLayer.getInstance().mineModule.couponPayQuery(orderNo, object : AresSubscriber<OperateRecorderPayInfo>() {
                override fun onSuccess(data: OperateRecorderPayInfo) {
                    // Only statuses 0 to 3 produce a toast; any other value is ignored without
                    // feedback.
                    if (data.orderStatus == 0) {
                        showToast("订单未支付～")
                    } else if (data.orderStatus == 1) {
                        showToast("订单已支付～")
                    } else if (data.orderStatus == 2) {
                        showToast("订单已关闭～")
                    } else if (data.orderStatus == 3) {
                        showToast("订单已退款～")
                    }
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        searchRechargeOrder()
    }

}
