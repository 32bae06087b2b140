/*
 * Shows the outcome of a payment and lets the user either finish or retry through a WeChat mini
 * program. The ext_type extra selects the title in installViews, which status query onResume runs,
 * the payBusinessType sent, and the status and button texts. Each query stores its response in
 * payStatus and passes orderStatus to loadPageDataInfo. That method swaps the icon, starts or
 * stops a spinning animation and sets the labels. The query runs in every onResume, so coming back
 * from the mini program refreshes the status.
 */
package com.gallarix.dynamicmodule.activity

import com.gallarix.zhujubase.arouter.RouterDynamic
import com.alibaba.android.arouter.facade.annotation.Route
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.gallarix.dynamicmodule.R
import com.gallarix.dynamicmodule.databinding.ActivityStoreReservationStatusInfoBinding
import com.gallarix.zhujubase.activity.BaseViewBindingActivity
import com.gallarix.zhujubase.arouter.RouterMine
import com.gallarix.zhujubase.config.AppConfig
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.store.OperateRecorderPayInfo
import com.gallarix.zhujubase.network.entity.store.TuanCouponBuyInfo
import org.greenrobot.eventbus.EventBus

@Route(path = RouterDynamic.ACTIVITY_STORE_RESERVATION_STATUS_INFO)
class PayResultInfoActivity :
    BaseViewBindingActivity<ActivityStoreReservationStatusInfoBinding>() {
    override fun generateViewBinding(): ActivityStoreReservationStatusInfoBinding {
        return ActivityStoreReservationStatusInfoBinding.inflate(layoutInflater)
    }

    /**
     * Page type from ext_type, 0 when the extra is absent. Titled values run from 1 to 6, and any
     * type without its own query branch goes through getPayQuery.
     */
    private var extType = 0

    private var extOrderNo: String = ""

    private var extUserName: String = ""

    private var extPath: String = ""

    private var rotationAnimator: ObjectAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        extType = intent.getIntExtra("ext_type", 0)
        // These three extras are required, because !! throws in onCreate if any is missing.
        // extUserName and extPath are used only to relaunch the mini program.
        extOrderNo = intent.getStringExtra("ext_order_no")!!
        extUserName = intent.getStringExtra("ext_user_name")!!
        extPath = intent.getStringExtra("ext_path")!!
        installViews()
    }

    override fun onResume() {
        super.onResume()
        // For example, extType 5 reaches the else branch and queries with payBusinessType 3. Types
        // 3 and 5 and any unlisted value, including the default 0, all share getPayQuery.
        if (extType == 1) {
            getReserveOrderQuery()
        } else if (extType == 2) {
            operateRecorderPayQuery()
        } else if (extType == 4) {
            createBalancePayQuery()
        } else if (extType == 6) {
            couponPayQuery()
        } else {
            getPayQuery()
        }
    }

    override fun onDestroy() {
        // Cancelled before super so the infinite animation stops driving the status image once the
        // page is being destroyed.
        rotationAnimator?.cancel()
        super.onDestroy()
    }

    fun installViews() {
        // Values outside 1 to 6 leave the title unchanged.
        when (extType) {
            1 -> {
                titleBar.setTitle("预定", null)
            }

            2 -> {
                titleBar.setTitle("续费", null)
            }

            3 -> {
                titleBar.setTitle("报名", null)
            }

            4 -> {
                titleBar.setTitle("会员充值", null)
            }

            5 -> {
                titleBar.setTitle("糖币充值", null)
            }

            6 -> {
                titleBar.setTitle("团购券", null)
            }
        }
        viewBinding.tvConfirm.setOnClickListener {
            // payStatus is null until the first query response arrives, so taps before then do
            // nothing.
            if (payStatus != null) {
                if (payStatus!!.orderStatus == 1) {
                    // On status 1, types 1 and 2 also open the order detail and type 6 posts an
                    // empty TuanCouponBuyInfo event before the page closes. Other types only close
                    // the page.
                    if (extType == 1 || extType == 2) {
                        RouterMine.OrderDetailActivity(extOrderNo)
                    }
                    if (extType == 6) {
                        EventBus.getDefault().post(TuanCouponBuyInfo())
                    }
                    finish()
                } else if (payStatus!!.orderStatus != 1) {
                    val api = WXAPIFactory.createWXAPI(AppConfig.context, "WECHAT_APP_ID_PLACEHOLDER")
                    val req = WXLaunchMiniProgram.Req()
                    req.userName = extUserName
                    req.path = extPath
                    req.miniprogramType = 0 //正式版
                    api.sendReq(req)
                }
            }
        }
    }

    //按会员充值的支付状态查询
    private fun createBalancePayQuery() {
        // The balance top-up status is looked up by order number alone, with no JSON body.
        BizLayer.getInstance().getMineModule().createBalancePayQuery(extOrderNo,
            object : AresSubscriber<OperateRecorderPayInfo>() {
                override fun onSuccess(data: OperateRecorderPayInfo) {
                    payStatus = data
                    loadPageDataInfo(data.orderStatus)
                }
            })
    }

    /**
     * Used for type 6. The group-buy coupon status is looked up by order number in the same way as
     * the top-up query.
     */
    private fun couponPayQuery() {
        BizLayer.getInstance().getMineModule().couponPayQuery(extOrderNo,
            object : AresSubscriber<OperateRecorderPayInfo>() {
                override fun onSuccess(data: OperateRecorderPayInfo) {
                    payStatus = data
                    loadPageDataInfo(data.orderStatus)
                }
            })
    }

    //预定的支付状态查询
    private fun getReserveOrderQuery() {
        val obj = JSONObject()
        obj.put("orderNo", extOrderNo)
        BizLayer.getInstance().getSystemModule().getReserveOrderQuery(obj,
            object : AresSubscriber<OperateRecorderPayInfo>() {
                override fun onSuccess(data: OperateRecorderPayInfo) {
                    payStatus = data
                    loadPageDataInfo(data.orderStatus)
                }
            })
    }

    //服务续费的支付状态查询
    private fun operateRecorderPayQuery() {
        val obj = JSONObject()
        obj.put("orderNo", extOrderNo)
        BizLayer.getInstance().getDynamicModule().operateRecorderPayQuery(obj,
            object : AresSubscriber<OperateRecorderPayInfo>() {
                override fun onSuccess(data: OperateRecorderPayInfo) {
                    payStatus = data
                    loadPageDataInfo(data.orderStatus)
                }
            })
    }

    private fun getPayQuery() {
        val obj = JSONObject()
        obj.put("orderNo", extOrderNo)
        // payBusinessType is 2 for type 3 and 3 for type 5. Every other type sends only orderNo.
        if (extType == 3) {
            obj.put("payBusinessType", 2)
        }else if(extType == 5){
            obj.put("payBusinessType", 3)
        }
        BizLayer.getInstance().getSystemModule().getPayQuery(obj, object : AresSubscriber<OperateRecorderPayInfo>() {
                override fun onSuccess(data: OperateRecorderPayInfo) {
                    payStatus = data
                    loadPageDataInfo(data.orderStatus)
                }
            })
    }

    /**
     * Latest status response, null until a query succeeds. The confirm listener reads it, and each
     * query in onResume overwrites it.
     */
    var payStatus: OperateRecorderPayInfo? = null

    /**
     * Only 0 counts as pending here. Any other value, not just 1, shows the success icon, cancels
     * the animation and resets the rotation to 0, so the icon is not left partway through a turn.
     */
    fun loadPageDataInfo(orderStatus: Int) {
        //订单查询状态时，显示动态效果
        if (orderStatus == 0) {
            Glide.with(this).load(R.mipmap.icon_store_reservation_loading)
                .into(viewBinding.imgReservationStatus)
            startRotationAnimation()
        } else {
            Glide.with(this).load(R.mipmap.icon_store_reservation_success)
                .into(viewBinding.imgReservationStatus)
            rotationAnimator?.cancel()
            viewBinding.imgReservationStatus.rotation = 0f
        }

        //标题
        if (extType == 1) {
            // Types 1 and 2 get room-specific wording, and every other type gets generic
            // processing text.
            if (orderStatus == 0) {
                viewBinding.tvReservationStatus.text = "包间预定中…"
            } else {
                viewBinding.tvReservationStatus.text = "包间预定成功"
            }
        } else if (extType == 2) {
            if (orderStatus == 0) {
                viewBinding.tvReservationStatus.text = "包间续费中…"
            } else {
                viewBinding.tvReservationStatus.text = "包间续费成功"
            }
        } else {
            if (orderStatus == 0) {
                viewBinding.tvReservationStatus.text = "处理中…"
            } else {
                viewBinding.tvReservationStatus.text = "处理成功"
            }
        }

        //按钮
        if (extType == 1) {
            // Each branch hides the button and then shows it again in both outcomes, so after any
            // response it is visible and only the label changes. The button tests for 1 while the
            // icon and title test for 0. So a status of 2 shows the success icon and success title
            // with a retry label.
            viewBinding.tvConfirm.visibility = View.GONE
            if (orderStatus == 1) {
                viewBinding.tvConfirm.visibility = View.VISIBLE
                viewBinding.tvConfirm.text = "查看订单"
            } else {
                viewBinding.tvConfirm.visibility = View.VISIBLE
                viewBinding.tvConfirm.text = "重新预定"
            }
        } else if (extType == 2) {
            viewBinding.tvConfirm.visibility = View.GONE
            if (orderStatus == 1) {
                viewBinding.tvConfirm.visibility = View.VISIBLE
                viewBinding.tvConfirm.text = "查看订单"
            } else {
                viewBinding.tvConfirm.visibility = View.VISIBLE
                viewBinding.tvConfirm.text = "重新续费"
            }
        } else {
            viewBinding.tvConfirm.visibility = View.GONE
            if (orderStatus == 1) {
                viewBinding.tvConfirm.visibility = View.VISIBLE
                viewBinding.tvConfirm.text = "完成"
            } else {
                viewBinding.tvConfirm.visibility = View.VISIBLE
                viewBinding.tvConfirm.text = "重新支付"
            }
        }
    }

    /**
     * 开始动画
     */
    private fun startRotationAnimation() {
        // One animator is reused. Cancelling before restarting keeps repeated status-0 results
        // from each onResume from stacking animations. Each turn is 360 degrees in 500 ms and
        // repeats until loadPageDataInfo sees a non-zero status or the page is destroyed.
        if (rotationAnimator != null) {
            rotationAnimator!!.cancel()
        } else {
            // Created once and bound to the status image's rotation property, turning from 0 to
            // 360 degrees.
            rotationAnimator =
                ObjectAnimator.ofFloat(viewBinding.imgReservationStatus, "rotation", 0f, 360f)
        }

        rotationAnimator?.apply {
            duration = 500 // 动画时长（毫秒）
            repeatCount = ObjectAnimator.INFINITE // 动画重复次数
            interpolator = LinearInterpolator() // 动画插值器
            start()
        }
    }
}
