/*
 * Renews a booked store room: the room id comes from the launch intent, then the wallet balance
 * and recharge packages are fetched, and only after that the room's current reservation. The
 * reservation and the selected hour count together set the renewal end time, the price and the
 * balance-versus-amount-due display. Because of this chained loading, the balance is already set
 * when loadPageData first runs loadPriceCheck. The book button sends the renewal, which either
 * opens the order detail or starts a WeChat mini program payment. Recharge packages go through
 * StoreRechargeDialog and createRechargeOrder into the same mini program payment flow.
 */
package com.gallarix.dynamicmodule.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.gallarix.dynamicmodule.R
import com.gallarix.dynamicmodule.adapter.StoreHourPickerAdapter
import com.gallarix.dynamicmodule.adapter.StoreRechargeAdapter
import com.gallarix.dynamicmodule.databinding.ActivityStoreRecorderBinding
import com.gallarix.dynamicmodule.dialog.StoreRechargeDialog
import com.gallarix.plugin_imageloader.ImageLoadUtil
import com.gallarix.zhujubase.activity.BaseViewBindingActivity
import com.gallarix.zhujubase.arouter.RouterDynamic
import com.gallarix.zhujubase.arouter.RouterMine
import com.gallarix.zhujubase.config.AppConfig
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.goods.RechargeBaseBean
import com.gallarix.zhujubase.network.entity.goods.RechargeBean
import com.gallarix.zhujubase.network.entity.store.OperateRecorderPayInfo
import com.gallarix.zhujubase.network.entity.store.StorePickerInfo
import com.gallarix.zhujubase.network.entity.store.StoreReserveInfo
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 门店续费
 */
@Route(path = RouterDynamic.ACTIVITY_STORE_RECORDER)
class StoreRecorderActivity : BaseViewBindingActivity<ActivityStoreRecorderBinding>() {
    /**
     * Horizontal hour picker; each item's check flag marks the one selected duration, and its id
     * is the hour count.
     */
    private var timePickAdapter: StoreHourPickerAdapter? = null
    private var rechargeAdapter: StoreRechargeAdapter? = null
    /**
     * Stays null until getPageData succeeds; hour taps are ignored until then, and loadPriceCheck
     * dereferences it with !!.
     */
    private var storeReserveInfo: StoreReserveInfo? = null
    /**
     * Selected renewal length in whole hours; it starts at 1 to match the pre-checked first picker
     * item and is sent as the duration.
     */
    private var recorderTime = 0
    /**
     * Set from the renewal response only when payment is still pending.
     */
    private var orderNo: String = ""
    /**
     * Read from the "roomId" extra, defaulting to 0 when absent; it is sent with both the
     * reservation query and the renewal request.
     */
    private var roomId: Int = 0
    /**
     * Wallet balance from the recharge list response, compared with the renewal total in
     * loadPriceCheck.
     */
    private var userBalanceInfo: Double = 0.0

    override fun generateViewBinding(): ActivityStoreRecorderBinding {
        return ActivityStoreRecorderBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        roomId = intent.getIntExtra("roomId", 0)
        initRvLabel()
        initClick()
        // Four fixed options from 1 to 4 hours, with only the first checked; each id equals its
        // hour count and is copied into recorderTime on tap.
        val storePickerInfoMutableList = mutableListOf<StorePickerInfo>()
        storePickerInfoMutableList.add(StorePickerInfo(true, 1, "1小时", "", ""))
        storePickerInfoMutableList.add(StorePickerInfo(false, 2, "2小时", "", ""))
        storePickerInfoMutableList.add(StorePickerInfo(false, 3, "3小时", "", ""))
        storePickerInfoMutableList.add(StorePickerInfo(false, 4, "4小时", "", ""))
        timePickAdapter?.setList(storePickerInfoMutableList)
        recorderTime = 1
        // Starts the chain getRechargeList, then getPageData, then loadPageData, so the balance is
        // known before the first price check.
        getRechargeList()
    }

    private fun initRvLabel() {
        timePickAdapter = StoreHourPickerAdapter()
        viewBinding.rvTimePick.adapter = timePickAdapter
        val gridLayoutManager = LinearLayoutManager(this)
        gridLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        viewBinding.rvTimePick.layoutManager = gridLayoutManager
        timePickAdapter?.setOnItemClickListener { _, _, position ->
            if (storeReserveInfo == null) return@setOnItemClickListener
            // Single selection: every item is unchecked except the tapped position.
            for (i in 0 until timePickAdapter!!.itemCount) {
                val item = timePickAdapter!!.getItem(i)
                item.check = i == position
            }
            timePickAdapter?.notifyDataSetChanged()
            recorderTime = timePickAdapter!!.getItem(position).id
            updateEndTime()
            // For example, 3 hours at a unit price of 25.5 gives 76.50, rounded half-up to two
            // decimals for display.
            val totlePrice = BigDecimal(recorderTime)
                .multiply(BigDecimal(storeReserveInfo!!.unitPrice))
                .setScale(2, RoundingMode.HALF_UP)
            viewBinding.tvMiddleTime.text = "续费时长：" + recorderTime + "小时"
            viewBinding.tvOrderTime.text =
                "共续费" + recorderTime + "小时（¥" + storeReserveInfo!!.unitPrice + "/小时）"
            viewBinding.tvOrderPrice.text = "¥" + totlePrice
            viewBinding.tvBotTotalTime.text = "共续费" + recorderTime + "小时，总计："
            // Recomputes the balance deduction and the amount still due for the new hour count.
            loadPriceCheck()

        }
        rechargeAdapter = StoreRechargeAdapter()
        viewBinding.rvRecharge.adapter = rechargeAdapter
        val gridLayoutManager1 = LinearLayoutManager(this)
        gridLayoutManager1.orientation = LinearLayoutManager.HORIZONTAL
        viewBinding.rvRecharge.layoutManager = gridLayoutManager1
        // Tapping a package opens the dialog for that package; confirming in the dialog creates a
        // recharge order for the chosen RechargeBean.
        rechargeAdapter?.setOnItemClickListener { _, _, position ->
            val item = rechargeAdapter!!.getItem(position)
            val storeRechargeDialog = StoreRechargeDialog.instance(item)
            storeRechargeDialog.setListener(object :
                StoreRechargeDialog.OnSelectOnClickListener {
                override fun onSelectClick(recharge: RechargeBean) {
                    createRechargeOrder(recharge)
                }

            })
            storeRechargeDialog.show(supportFragmentManager, "StoreRechargeDialog")
        }
    }

    private fun initClick() {

        // Submits the renewal using the currently selected recorderTime.
        viewBinding.tvScheduled.setOnClickListener {
            storeRecorder()

        }
        viewBinding.tvBalanceStatus.setOnClickListener {
            // The recharge prompt opens the dialog with the last package of the list that
            // getRechargeList loaded.
            val storeRechargeDialog = StoreRechargeDialog.instance(rechargeAdapter!!.data[rechargeAdapter!!.data.size - 1])
            storeRechargeDialog.setListener(object :
                StoreRechargeDialog.OnSelectOnClickListener {
                override fun onSelectClick(recharge: RechargeBean) {
                    createRechargeOrder(recharge)
                }

            })
            storeRechargeDialog.show(supportFragmentManager, "StoreRechargeDialog")
        }
    }

    /**
     * Parses tvStartTime as HH:mm, adds recorderTime hours and writes only HH:mm, so results wrap
     * past midnight: 22:31 plus 3 hours shows 01:31. If the start text does not parse, for example
     * when it already holds the error text, the end time shows the error text instead.
     */
    private fun updateEndTime() {
        try {
            val startTimeStr = viewBinding.tvStartTime.text.toString()
            val addHours = recorderTime
            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            val startTime = sdf.parse(startTimeStr)
            val calendar = Calendar.getInstance()
            calendar.time = startTime
            calendar.add(Calendar.HOUR_OF_DAY, addHours)
            val newEndTime = sdf.format(calendar.time)
            viewBinding.tvEndTime.text = newEndTime
        } catch (e: Exception) {
            e.printStackTrace()
            viewBinding.tvEndTime.text = "时间计算错误"
        }
    }

    /**
     * Fetches the reservation for roomId and stores it before rendering, so the hour picker
     * handler and loadPriceCheck can read it.
     */
    private fun getPageData() {
        val param = JSONObject()
        param["roomId"] = roomId
        BizLayer.getInstance().dynamicModule.operateRecorderOrderInfo(
            param, object : AresSubscriber<StoreReserveInfo>() {
                override fun onSuccess(data: StoreReserveInfo) {
                    storeReserveInfo = data
                    loadPageData(data)
                }
            })

    }

    /**
     * Sends empty params; the reservation is requested only from onSuccess, so nothing further
     * loads if this call does not succeed.
     */
    private fun getRechargeList() {
        val params = JSONObject()
        BizLayer.getInstance().systemModule.getRechargeList(
            params,
            object : AresSubscriber<RechargeBaseBean>() {
                override fun onSuccess(data: RechargeBaseBean) {
                    userBalanceInfo = data.balance
                    rechargeAdapter?.setList(data.list)
                    getPageData()
                }
            })
    }

    private fun loadPageData(data: StoreReserveInfo) {
        Glide.with(this).load(data.roomImg).into(viewBinding.imgCover)
        // Status codes 0, 1 and 2 pick their own icons; any other value falls back to the same
        // icon as 0.
        val resId = when (data.roomStatus) {
            0 -> R.mipmap.dynamic_icon_wait_open
            1 -> R.mipmap.dynamic_icon_test_open
            2 -> R.mipmap.dynamic_icon_opening
            else -> R.mipmap.dynamic_icon_wait_open
        }
        ImageLoadUtil.load(this, resId, viewBinding.imgStoreStatus)

        viewBinding.tvTitle.text = "预定门店：${data.shopName}"

        // Size types 1 to 4 map to labels; any other value leaves the brackets empty.
        val sizeTypeStr = when (data.roomSizeType) {
            1 -> "小包"
            2 -> "中包"
            3 -> "大包"
            4 -> "豪华包"
            else -> ""
        }
        viewBinding.tvContent.text = "预定包间：${data.roomName}【$sizeTypeStr】"
        viewBinding.tvDuration.text = "预定时长：${data.duration}小时"

        // 根据时间处理
        viewBinding.tvStartEndTime.text = "预定时段：${data.startTime.substring(0, 16)} - ${data.endTime.substring(0, 16)}"

        // Times are parsed as "yyyy-MM-dd HH:mm:ss", so the first 16 characters above keep the
        // date and HH:mm, and a shorter string throws.
        calculateTimeDifference(data.endTime)

        // Characters 11 to 15 are the end time's HH:mm; an end of 22:30 makes the renewal start at
        // 22:31 so it does not overlap the booking.
        val formattedTime = data.endTime.substring(11, 16)
        val finalres = addOneMinuteToTime(formattedTime)
        viewBinding.tvStartTime.text = finalres
        viewBinding.tvMiddleTime.text = "续费时长：${recorderTime}小时"
        viewBinding.tvOrderTime.text = "共续费${recorderTime}小时（¥${data.unitPrice}/小时）"
        viewBinding.tvBotTotalTime.text = "共续费1小时，总计："
        // Must follow setting tvStartTime, because updateEndTime reads that text to compute the
        // renewal end.
        updateEndTime()
        loadPriceCheck()
    }

    /**
     * Adds one minute on HH:mm only, so 23:59 becomes 00:00; on a parse failure the error text is
     * returned and becomes the start time.
     */
    private fun addOneMinuteToTime(timeStr: String): String {
        return try {
            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            val time = sdf.parse(timeStr)
            val calendar = Calendar.getInstance().apply {
                this.time = time
                add(Calendar.MINUTE, 1)
            }
            sdf.format(calendar.time)
        } catch (e: Exception) {
            e.printStackTrace()
            "时间计算错误"
        }
    }


    /**
     * Computed once when the page loads and not refreshed afterwards; integer division drops
     * seconds.
     */
    private fun calculateTimeDifference(endTime: String) {
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val endDate = sdf.parse(endTime)
            val currentDate = Calendar.getInstance().time
            val timeDifference = endDate.time - currentDate.time

            if (timeDifference > 0) { // 确保终止时间在当前时间之后
                // For example, 9,000,000 ms left gives 2 hours, and the 1,800,000 ms remainder
                // gives 30 minutes.
                val hoursRemaining = (timeDifference / (1000 * 60 * 60)).toInt()
                val minutesRemaining = ((timeDifference % (1000 * 60 * 60)) / (1000 * 60)).toInt()
                viewBinding.tvDistanceEndTime.text = "距离结束：还剩余${hoursRemaining}小时${minutesRemaining}分"
            } else {
                // A zero or negative difference counts as already ended.
                viewBinding.tvDistanceEndTime.text = "已结束"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            viewBinding.tvDistanceEndTime.text = "时间计算错误"
        }
    }

    private fun storeRecorder() {
        val params = JSONObject()
        params["roomId"] = roomId
        params["duration"] = recorderTime
        // The server decides whether the renewal still needs payment through isGoPayed.
        BizLayer.getInstance().dynamicModule.operateRecorder(
            params,
            object : AresSubscriber<OperateRecorderPayInfo>() {
                override fun onSuccess(data: OperateRecorderPayInfo) {
                    if (data.isGoPayed) {
                        // 继续支付
                        RouterDynamic.StoreReservationStatusInfoActivity(
                            2,
                            data.orderNo,
                            data.userName,
                            data.path
                        )
                        orderNo = data.orderNo
                        val api =
                            WXAPIFactory.createWXAPI(AppConfig.context, "YOUR_WECHAT_APP_ID")
                        val req = WXLaunchMiniProgram.Req()
                        req.userName = data.userName
                        req.path = data.path
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                        api.sendReq(req)
                    } else { // 已完成支付
                        // Payment is already complete, so this shows the order detail and closes
                        // the renewal screen.
                        RouterMine.OrderDetailActivity(data.orderNo)
                        finish()

                    }
                }
            })
    }

    /**
     * Creates a balance top-up order from the package's packetId, opens the status page with type
     * 4, then launches the mini program to pay it.
     */
    fun createRechargeOrder(recharge: RechargeBean) {
        // 充值
        BizLayer.getInstance().mineModule.createBalancePayOrder(
            recharge.packetId,
            object : AresSubscriber<OperateRecorderPayInfo>() {
                override fun onSuccess(data: OperateRecorderPayInfo) {
                    RouterDynamic.StoreReservationStatusInfoActivity(
                        4,
                        data.orderNo,
                        data.userName,
                        data.path
                    )
                    val api = WXAPIFactory.createWXAPI(AppConfig.context,
                        "YOUR_WECHAT_APP_ID")
                    val req = WXLaunchMiniProgram.Req()
                    req.userName = data.userName // 填小程序原始id
                    req.path = data.path //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType =
                        WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
                    api.sendReq(req)
                }
            })
    }

    fun loadPriceCheck() {
        // Total is hours times unit price; BigDecimal of a Double keeps its exact binary value,
        // and rounding happens only when the text is shown.
        val totleMoney = recorderTime * storeReserveInfo!!.unitPrice
        val totlePrice = BigDecimal(totleMoney)
        val balance = BigDecimal(userBalanceInfo)
        // When the balance covers the total, the recharge prompt is hidden, the whole total is
        // shown as paid from balance, and 0.00 remains due.
        if (balance >= totlePrice) {
            viewBinding.tvBalanceStatus.visibility = View.GONE
            viewBinding.tvBalance.text =
                totlePrice.setScale(2, RoundingMode.HALF_UP).toString()
            viewBinding.tvBalance.hint = "无需使用"
            viewBinding.tvBotMoney.text = "0.00"
        }
        // This condition is the exact opposite of the one above, so exactly one branch runs: 2
        // hours at 30 against a balance of 45.5 uses 45.50 and leaves 14.50 due, with the recharge
        // prompt shown.
        if (totlePrice > balance){
            viewBinding.tvBalanceStatus.visibility = View.VISIBLE
            viewBinding.tvBalance.text =
                balance.setScale(2, RoundingMode.HALF_UP).toString()
            viewBinding.tvBalance.hint = ""
            val difference = totlePrice.subtract(balance)
            viewBinding.tvBotMoney.text =  difference.setScale(2, RoundingMode.HALF_UP).toString()
        }
    }
}
