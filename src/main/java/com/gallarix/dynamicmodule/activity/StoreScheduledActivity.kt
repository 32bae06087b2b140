/*
 * Runs the room booking screen. It reads a room id and a shop id from the launching intent, fills
 * a five-day date strip, and requests the room's reservation page for the chosen date. The reply
 * fills the header, the package list and a 24-hour occupancy strip. On the first load for a date,
 * loadCheckTime turns bookings and business hours into minute-of-day ranges and places the start
 * time at the earliest free slot; if none fits, it moves once to the second date. The selected
 * date, start time and package live in shared fields (requestFullTime, storeCouponSelectTime,
 * priceRule), and each change recomputes the end time and asks the server for the default coupon
 * and payable amount. Coupons chosen on the coupon screen come back through onActivityResult, and
 * confirming the summary dialog places the order.
 */
package com.gallarix.dynamicmodule.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.midedor.mdatepicker.ScheduledDatePickerDialog
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.gallarix.dynamicmodule.R
import com.gallarix.dynamicmodule.adapter.StoreLabAdapter
import com.gallarix.dynamicmodule.adapter.StoreProductPickerAdapter
import com.gallarix.dynamicmodule.adapter.StoreRechargeAdapter
import com.gallarix.dynamicmodule.adapter.StoreScheduledTimeAdapter
import com.gallarix.dynamicmodule.adapter.StoreTimePickerAdapter
import com.gallarix.dynamicmodule.databinding.ActivityStoreScheduledBinding
import com.gallarix.dynamicmodule.dialog.StoreRechargeDialog
import com.gallarix.dynamicmodule.dialog.StoreReservationInfoDialog
import com.gallarix.dynamicmodule.utils.DateUtils
import com.gallarix.dynamicmodule.utils.HourUtils
import com.gallarix.plugin_imageloader.ImageLoadUtil
import com.gallarix.zhujubase.activity.BaseViewBindingActivity
import com.gallarix.zhujubase.arouter.RouterDynamic
import com.gallarix.zhujubase.arouter.RouterMine
import com.gallarix.zhujubase.config.AppConfig
import com.gallarix.zhujubase.dialog.SingleDialog
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.goods.RechargeBaseBean
import com.gallarix.zhujubase.network.entity.goods.RechargeBean
import com.gallarix.zhujubase.network.entity.store.CouponInfo
import com.gallarix.zhujubase.network.entity.store.HourInfo
import com.gallarix.zhujubase.network.entity.store.OperateRecorderPayInfo
import com.gallarix.zhujubase.network.entity.store.RoomPriceRule
import com.gallarix.zhujubase.network.entity.store.RoomReserveInfo
import com.gallarix.zhujubase.network.entity.store.StorePickerInfo
import com.gallarix.zhujubase.network.entity.store.StoreReserveInfo
import com.gallarix.zhujubase.network.entity.store.StoreScheduledDefaultConfig
import com.gallarix.zhujubase.utils.FastClickUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The adapter fields are created in initRvLabel and used with !! everywhere else, so initRvLabel
 * must run before any click handler or list read.
 */
class StoreScheduledActivity :
    BaseViewBindingActivity<ActivityStoreScheduledBinding>() {
    private var labelAdapter: StoreLabAdapter? = null
    private var timePickAdapter: StoreTimePickerAdapter? = null
    private var productPickAdapter: StoreProductPickerAdapter? = null
    private var scheduledTimeAdapter: StoreScheduledTimeAdapter? = null
    private var rechargeAdapter: StoreRechargeAdapter? = null
    /**
     * Both default to 0 when the intent lacks the extra; roomId goes into every reservation
     * request, and shopId only into the coupon screen intent.
     */
    private var roomId: Int = 0
    private var shopId: Int = 0
    /**
     * The selected package, set to the first rule on each page load and replaced by a package
     * click. Its duration drives the end time and the slot search, and its templateContentId goes
     * into the coupon and order requests.
     */
    private var priceRule: RoomPriceRule? = null
    /**
     * The selected date-strip entry. Its title is compared with the day the time picker returns,
     * and its fullTime rebuilds the start stamp in setStartTime.
     */
    private var timePickerBean: StorePickerInfo? = null
    /**
     * The last getReservePage reply. It stays null until the first reply, and while it is null the
     * booking button does nothing.
     */
    private var storeReserveInfo: StoreReserveInfo? = null
    private var storeScheduledDefaultConfig: StoreScheduledDefaultConfig? = null
    /**
     * The coupon id sent with the order; 0 means none, and the field is then left out of the
     * request. Every storeCouponSelect reply and onActivityResult overwrite it.
     */
    private var couponId: Int = 0
    /**
     * The wallet balance from getRechargeList, used only in onActivityResult to split the
     * remaining price between balance and extra payment.
     */
    private var userBalanceInfo: Double = 0.0
    /**
     * The date of the selected day in the strip's fullTime format, sent as queryDate and used to
     * pick out that day's reservations.
     */
    private var requestFullTime: String = ""
    /**
     * The booking start as date plus "HH:mm"; storeScheduled appends ":00", and
     * calculateNewDateTime parses it with "yyyy-MM-dd HH:mm".
     */
    private var storeCouponSelectTime: String = ""
    /**
     * The end stamp, derived from storeCouponSelectTime plus the package duration; it is passed
     * only to the confirmation dialog.
     */
    private var storeCouponSelectEndTime: String = ""
    private var orderNo: String = ""
    /**
     * When true, the next loadCheckTime places the start time itself and clears the flag. A strip
     * click or a next-day move sets it again; a time chosen in the picker does not, so the picked
     * time survives the reload.
     */
    private var firstLoadTime: Boolean = true
    /**
     * Allows the automatic jump to the next date only once per activity, so a second day without a
     * free slot stays selected.
     */
    private var loadFirstNextDay = true
    /**
     * The strip index the automatic jump selects; loadPageData resets it to 0, and
     * tryMoveToNextDay increments it before use.
     */
    private var positionCheck = 0

    override fun generateViewBinding(): ActivityStoreScheduledBinding {
        return ActivityStoreScheduledBinding.inflate(layoutInflater)
    }

    /**
     * initRvLabel must run before the data[0] reads below because it fills the date strip and
     * preselects its first entry. Until the page reply places a free slot, the start view shows
     * now plus one minute.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.setTitle("预定")
        roomId = intent.getIntExtra("roomId", 0)
        shopId = intent.getIntExtra("shopId", 0)
        viewBinding.tvStartTime.text = getNowHHmm()
        initRvLabel()
        initClick()
        timePickerBean = timePickAdapter!!.data[0]
        requestFullTime = timePickAdapter!!.data[0].fullTime
        storeCouponSelectTime = timePickAdapter!!.data[0].fullTime + " " +
                getNowHHmm()


        // getPageData leads on to loadPageData, which places the start time and queries the
        // coupon; getRechargeList only fills the balance and the recharge strip.
        getPageData()
        getRechargeList()
    }

    private fun initRvLabel() {
        labelAdapter = StoreLabAdapter()
        viewBinding.rvLabel.adapter = labelAdapter
        viewBinding.rvLabel.layoutManager =
            LinearLayoutManager(this@StoreScheduledActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }

        //时间选择
        timePickAdapter = StoreTimePickerAdapter()
        viewBinding.rvTimePick.adapter = timePickAdapter
        viewBinding.rvTimePick.layoutManager =
            LinearLayoutManager(this@StoreScheduledActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        // Single-choice selection: every entry is unchecked except the clicked one. Setting
        // firstLoadTime lets the reply for the new date place the start time again; until then
        // storeCouponSelectTime pairs the new date with the old start time.
        timePickAdapter!!.setOnItemClickListener { adapter, view, position ->
            for (i in 0 until adapter.itemCount) {
                val item = timePickAdapter!!.getItem(i)
                val clsCheck = i == position
                item.isCheck = clsCheck
            }
            adapter.notifyDataSetChanged()
            timePickerBean = timePickAdapter!!.getItem(position)
            requestFullTime = timePickAdapter!!.getItem(position).fullTime
            storeCouponSelectTime = timePickAdapter!!.getItem(position).fullTime + " " +
                    viewBinding.tvStartTime.text

            firstLoadTime = true
            getPageData()
        }

        //产品选择
        productPickAdapter = StoreProductPickerAdapter()
        viewBinding.rvProductPick.adapter = productPickAdapter
        viewBinding.rvProductPick.layoutManager =
            LinearLayoutManager(this@StoreScheduledActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        // Changing the package only recomputes the end time and the coupon quote; the start time
        // is not searched again.
        productPickAdapter!!.setOnItemClickListener { adapter, view, position ->
            for (i in 0 until adapter.itemCount) {
                val item = productPickAdapter!!.getItem(i)
                val clsCheck = i == position
                item.isCheck = clsCheck
            }
            adapter.notifyDataSetChanged()

            priceRule = productPickAdapter!!.getItem(position)
            viewBinding.tvMiddleTime.text = "预定时长：${priceRule?.duration}小时"
            updateEndTime()

            storeCouponSelect()
        }


        //时间显示
        scheduledTimeAdapter = StoreScheduledTimeAdapter()
        viewBinding.rvTimeShow.adapter = scheduledTimeAdapter
        viewBinding.rvTimeShow.layoutManager =
            LinearLayoutManager(this@StoreScheduledActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }

        //充值
        rechargeAdapter = StoreRechargeAdapter()
        viewBinding.rvRecharge.adapter = rechargeAdapter
        viewBinding.rvRecharge.layoutManager =
            LinearLayoutManager(this@StoreScheduledActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        // Each recharge item opens a dialog, and the package confirmed there is turned into a
        // balance order by createRechargeOrder.
        rechargeAdapter!!.setOnItemClickListener { adapter, view, position ->
            var model = rechargeAdapter!!.getItem(position)
            val dialog = StoreRechargeDialog.instance(model!!)
            dialog.setListener(object : StoreRechargeDialog.OnSelectOnClickListener {
                override fun onSelectClick(recharge: RechargeBean) {
                    createRechargeOrder(recharge)
                }
            })
            dialog.show(supportFragmentManager, "StoreRechargeDialog")
        }


        // The time picker in initClick is fed the shortDate values of this same five-day list, so
        // its day labels come from the same source as this strip.
        val bottomDateInfoList = DateUtils.getNextFiveDays()
        val bottomPickList = ArrayList<StorePickerInfo>()
        for (info in bottomDateInfoList) {
            val bean = StorePickerInfo(
                false,
                0,
                info.shortDate,
                info.dayOfWeek,
                info.fullDate
                )
            bottomPickList.add(bean)
        }
        // The first day starts selected, which matches positionCheck 0 and the data[0] reads in
        // onCreate.
        bottomPickList[0].isCheck = true
        timePickAdapter!!.setList(bottomPickList)
    }

    private fun initClick() {
        //平台优惠券
        viewBinding.tvCoupon.setOnClickListener {
            // Both coupon fields open the same coupon screen with request code 999. A package is
            // required because its duration and templateContentId are passed along, and
            // onActivityResult handles the result.
            if (priceRule == null) {
                showToast("请选择套餐")
                return@setOnClickListener
            }
            val intent = Intent(this, CouponActivity::class.java)
            intent.putExtra("shopId", shopId)
            intent.putExtra("hours", priceRule?.duration)
            intent.putExtra("startTime", storeCouponSelectTime)
            intent.putExtra("templateContentId", priceRule?.templateContentId)
            intent.putExtra("userCouponId", couponId)
            startActivityForResult(intent, 999)
        }

        //商家/团购优惠券
        viewBinding.tvTuanCoupon.setOnClickListener {
            // Same request as the platform coupon field; the coupon screen decides which kind
            // comes back.
            if (priceRule == null) {
                showToast("请选择套餐")
                return@setOnClickListener
            }
            val intent = Intent(this, CouponActivity::class.java)
            intent.putExtra("shopId", shopId)
            intent.putExtra("hours", priceRule?.duration)
            intent.putExtra("startTime", storeCouponSelectTime)
            intent.putExtra("templateContentId", priceRule?.templateContentId)
            intent.putExtra("userCouponId", couponId)
            startActivityForResult(intent, 999)
        }

        // The chosen range is checked against business hours only when both bounds are present; if
        // either is missing, the summary dialog opens directly.
        viewBinding.tvScheduled.setOnClickListener {
            if (storeReserveInfo == null) return@setOnClickListener
            val businessHoursStart = storeReserveInfo!!.businessHoursStart
            val businessHoursEnd = storeReserveInfo!!.businessHoursEnd
            // Example: with business hours 10:00-22:00, a selection of 21:00-23:00 fails because
            // 23:00 (1380) is past 1320, so the notice dialog appears instead of the summary.
            if (businessHoursStart != null && businessHoursEnd != null &&
                businessHoursStart != "" && businessHoursEnd != "" &&
                !isTimeInRange(
                    viewBinding.tvStartTime.text.toString(),
                    viewBinding.tvEndTime.text.toString(),
                    businessHoursStart,
                    businessHoursEnd
                )
            ) {
                // isNextDay picks the wording; an end before the start, such as 22:00-02:00, puts
                // the next-day marker before the end time.
                var str = if (isNextDay(businessHoursStart, businessHoursEnd)) {
                    "当前时间段为非营业时间，无法预定。可预定时间范围${businessHoursStart}-次日${businessHoursEnd}"
                } else {
                    "当前时间段为非营业时间，无法预定。可预定时间范围${businessHoursStart}-${businessHoursEnd}"
                }
                var dialog = SingleDialog.instance(
                    "提示",
                    str,
                    "知道了"
                )
                dialog.setListener(object : SingleDialog.OnSelectOnClickListener {
                    override fun onSelectClick(type: Int) {
                        dialog.dismissAllowingStateLoss()
                    }
                })
                dialog.show(supportFragmentManager, "SingleDialog")
            } else {
                val shopName = storeReserveInfo!!.shopName
                // A non-null storeReserveInfo means loadPageData has run, so priceRule and the
                // content text are set. substring(5) strips the five-character "预定包间：" prefix
                // written there, leaving the room name and size.
                val roomInfo = viewBinding.tvContent.text.toString().substring(5)
                val priceText = priceRule!!.price
                var dialog = StoreReservationInfoDialog.instance(
                    1,
                    shopName,
                    roomInfo,
                    storeCouponSelectTime,
                    storeCouponSelectEndTime,
                    priceText.toString(),
                    viewBinding.tvCoupon.text.toString(),
                    viewBinding.tvTuanCoupon.text.toString(),
                    viewBinding.tvBalance.text.toString(),
                    viewBinding.tvBotMoney.text.toString()
                )
                dialog.setOnDialogCallbackListener(object :
                    StoreReservationInfoDialog.DialogCallbackListener {
                    override fun onConfirmClick() {
                        // Repeats that FastClickUtils flags as too quick return early without
                        // calling storeScheduled.
                        if (FastClickUtils.isFastClick()) {
                            return
                        }
                        storeScheduled()
                        dialog.dismissAllowingStateLoss()
                    }
                })
                dialog.show(supportFragmentManager, "StoreReservationInfoDialog")
            }
        }

        viewBinding.tvBalanceStatus.setOnClickListener {
            // Uses the last recharge item, so the list must be non-empty. onActivityResult makes
            // this button visible when the remaining price exceeds the balance.
            var model = rechargeAdapter!!.data[rechargeAdapter!!.data.size - 1]
            val dialog = StoreRechargeDialog.instance(model)
            dialog.setListener(object : StoreRechargeDialog.OnSelectOnClickListener {
                override fun onSelectClick(recharge: RechargeBean) {
                    createRechargeOrder(recharge)
                }
            })
            dialog.show(supportFragmentManager, "StoreRechargeDialog")
        }

        // The picker gets the five day labels plus the checked strip title as its current day, and
        // its result returns the day label, hour and minute as three strings.
        viewBinding.tvStartTime.setOnClickListener {
            val bottomDateInfoList = DateUtils.getNextFiveDays()
            val bottomPickList = ArrayList<String>()
            for (info in bottomDateInfoList) {
                bottomPickList.add(info.shortDate)
            }
            val dialog = ScheduledDatePickerDialog.Builder(this, "")
                .setCanceledTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .setOnDateResultListener { str1, str2, str3 ->
                    viewBinding.tvStartTime.text = str2 + ":" + str3

                    // On the same day, only the start stamp, end time and coupon quote change,
                    // with no reload. On another day, the strip selection moves to the matching
                    // entry and the page reloads; firstLoadTime is not set here, so the reply
                    // keeps the picked time.
                    if (str1 == timePickerBean!!.title) {
                        for (info in bottomDateInfoList) {
                            if (info.shortDate == str1) {
                                storeCouponSelectTime = info.fullDate + " " + str2 + ":" + str3
                                updateEndTime()
                                storeCouponSelect()
                            }
                        }
                    } else {
                        // If no title matches, every entry is unchecked and index 0 is still used.
                        var currentPosition = 0
                        for (i in 0 until timePickAdapter!!.getItemCount()) {
                            val item = timePickAdapter!!.getItem(i)
                            if (item.title == str1) {
                                item.isCheck = true
                                currentPosition = i
                            } else {
                                item.isCheck = false
                            }
                        }
                        timePickAdapter!!.notifyDataSetChanged()
                        timePickerBean =
                            timePickAdapter!!.data[currentPosition]
                        requestFullTime =
                            timePickAdapter!!.data[currentPosition].fullTime
                        storeCouponSelectTime =
                            timePickAdapter!!.data[currentPosition].fullTime + " " +
                                    viewBinding.tvStartTime.text
                        // updateEndTime and storeCouponSelect run at once with the picked time;
                        // when the reply arrives, loadPageData resets the package to the first
                        // rule and queries the coupon again.
                        getPageData()

                        updateEndTime()
                        storeCouponSelect()
                    }
                }
                .build()
            dialog.setMonthDay(bottomPickList)
            for (data in timePickAdapter!!.data) {
                if (data.isCheck) {
                    dialog.setCurrentMonthDay(data.title)
                }
            }

            dialog.show()
        }

    }

    /**
     * Builds the 24-hour occupancy strip for requestFullTime and, on the first load for a date,
     * places the start time. Only the hour of each start counts: a booking starting at 22:30 with
     * duration 3 marks the entries for hours 22, 23 and 0, each tagged with the requested date.
     */
    private fun loadCheckTime(data: StoreReserveInfo) {
        val reserves = data.roomReserveInfos as ArrayList<RoomReserveInfo>
        val listData = HourUtils.getNext24Hours()
        val filtered = reserves.filter {
            // Only reservations whose start stamp contains the requested date string are marked.
            it.startTime.contains(requestFullTime)
        }
        // 将已预约时间标记为选中
        filtered.forEach { reserve ->
            val startTimeStr = reserve.startTime
            val duration = reserve.duration

            try {
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                // A start that fails to parse throws into the catch below, and that reservation is
                // skipped.
                val startDate = sdf.parse(startTimeStr)

                val calendar = Calendar.getInstance()
                startDate?.let { calendar.time = it }

                // 获取开始时间的小时（24小时制）
                val startHour = calendar.get(Calendar.HOUR_OF_DAY)

                // 将覆盖到的每个小时在 listData 中对应的第一项标记为 isCheck
                for (i in 0 until duration) {
                    val coveredHour = (startHour + i) % 24  // 处理跨天情况
                    // Only the first entry whose hourText parses to the covered hour is marked;
                    // then the search for that hour stops.
                    for (hourInfo in listData) {
                        val hour = hourInfo.hourText.toIntOrNull()
                        if (hour != null && hour == coveredHour) {
                            hourInfo.isCheck = true
                            hourInfo.fullTime = requestFullTime
                            break
                        }
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        scheduledTimeAdapter?.setList(listData)


        // The slot search runs once per load flagged by firstLoadTime; other reloads leave the
        // start view untouched.
        if (firstLoadTime) {
            firstLoadTime = false
            //自动分配新的时间

            val businessStartTime = storeReserveInfo?.businessHoursStart

            // A missing, empty or "00:00" closing time is passed on as "24:00", which the range
            // helpers read as minute 1440.
            val businessEndTime =
                if (storeReserveInfo?.businessHoursEnd == null) {
                    "24:00"
                } else if (storeReserveInfo?.businessHoursEnd == "") {
                    "24:00"
                } else if (storeReserveInfo?.businessHoursEnd == "00:00") {
                    "24:00"
                } else {
                    storeReserveInfo?.businessHoursEnd
                }

            // is24HourBusiness gets the raw bounds, so empty or 00:00 bounds widen the search to
            // the whole day, 0-1440.
            val is24HourBus = is24HourBusiness(
                storeReserveInfo?.businessHoursStart,
                storeReserveInfo?.businessHoursEnd
            )

            // Falls back to one hour when no package is set; loadPageData assigns the first
            // package just before this call.
            val needHours = priceRule?.duration ?: 1

            val (newHour, newMinute) = calculateOptimalStartTime(
                needHours,
                listData,
                filtered,
                requestFullTime,
                businessStartTime ?: "00:00",
                businessEndTime!!,
                is24HourBus
            )


            // When no slot fits, the first occurrence jumps to the second date and reloads it.
            // After that, or if the strip has fewer than two entries, the start time stays as it
            // was.
            if (newHour == -1) {
                if (loadFirstNextDay) {
                    if (tryMoveToNextDay()) {
                        loadFirstNextDay = false
                    }
                }
                return
            }
            setStartTime(newHour, newMinute)
        }
    }

    /**
     * Finds the earliest start, in minutes from midnight of the requested day, where a block of
     * durationHour hours fits between existing bookings and ends by closing. It returns (-1, -1)
     * when none fits; otherwise it returns the hour and minute.
     */
    private fun calculateOptimalStartTime(
        durationHour: Int,              // 要预约的小时数
        listData: List<HourInfo>,       // 24小时列表
        reserves: List<RoomReserveInfo>,// 已有预约，startTime 格式 "yyyy-MM-dd HH:mm:ss"
        requestDate: String,            // 要预约的日期 "yyyy-MM-dd"
        businessStart: String,          // "HH:mm"
        businessEnd: String,            // "HH:mm"
        is24Hour: Boolean
    ): Pair<Int, Int> {

        val now = Calendar.getInstance()

        val blockMinutes = durationHour * 60

        val businessRange = getBusinessRange(businessStart, businessEnd, is24Hour)
        var candidateMinute = initialCandidateMinute(requestDate)
        // 初始起始时间限制为营业开始时间
        if (candidateMinute < businessRange.startMinute) {
            // A candidate before opening moves to one minute after it; for example, opening at
            // 10:00 gives minute 601, that is 10:01.
            candidateMinute = businessRange.startMinute + 1
        }

        // The ranges come sorted by start, which the single forward pass below depends on.
        val reservedRanges = buildReservedRanges(reserves, requestDate)

        // Walks the ranges in order. A candidate inside a range jumps to its end; one before a
        // range stops if the block ends by that range's start, and otherwise jumps to its end; one
        // past a range continues. Example: hours 10:00-22:00, 2 hours, a booking 10:00 for 3
        // hours: candidate 601 lies inside 600-780, becomes 781, and the result is 13:01.
        for (range in reservedRanges) {
            if (candidateMinute < range.endMinute && range.startMinute <= candidateMinute) {
                candidateMinute = range.endMinute
            } else if (candidateMinute < range.startMinute) {
                if (candidateMinute + blockMinutes <= range.startMinute) {
                    break
                } else {
                    candidateMinute = range.endMinute
                }
            } else {
                continue
            }
            // Reached only after a jump, so every jump lands one minute after the range end; break
            // and continue skip it.
            candidateMinute++
        }

        // The block must end by closing: with hours 10:00-22:00 (end 1320) and 2 hours, any
        // candidate past 1200 returns (-1, -1).
        if (candidateMinute + blockMinutes > businessRange.endMinute) {
            return Pair(-1, -1)
        }

        // Modulo 1440 folds minutes past midnight back into a time of day; for example, 1500
        // becomes 01:00.
        val resultHour = (candidateMinute % 1440) / 60
        val resultMinute = candidateMinute % 60

        return Pair(resultHour, resultMinute)
    }


    /**
     * Minutes from midnight of the requested day; endMinute can exceed 1440 when a booking or a
     * business day runs past midnight.
     */
    data class TimeRange(val startMinute: Int, val endMinute: Int)

    /**
     * Today starts the search one minute after now, matching getNowHHmm; any other day starts at
     * minute 1 (00:01). A day counts as today only if requestDate equals today formatted as
     * yyyy-MM-dd.
     */
    private fun initialCandidateMinute(requestDate: String): Int {
        val now = Calendar.getInstance()
        val isToday = requestDate == SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(now.time)
        return if (isToday) {
            val nowMinute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
            nowMinute + 1
        } else {
            1
        }
    }
    /**
     * Selects the strip entry at positionCheck + 1 and reloads its page with a fresh slot search.
     * It returns false when that index reaches five or the strip's size. Because loadPageData
     * resets positionCheck to 0, the target is the second date.
     */
    private fun tryMoveToNextDay() :Boolean {
        positionCheck++
        if (positionCheck < minOf(5, timePickAdapter!!.itemCount)) {
            for (i in 0 until timePickAdapter!!.itemCount) {
                val item = timePickAdapter!!.getItem(i)
                item?.isCheck = (i == positionCheck)
            }
            timePickAdapter!!.notifyDataSetChanged()

            timePickerBean = timePickAdapter!!.getItem(positionCheck)
            requestFullTime = timePickerBean?.fullTime ?: ""
            firstLoadTime = true
            getPageData()
            return true
        }
        return false
    }


    /**
     * Turns the requested day's bookings into sorted minute ranges; for example, a 14:30 start
     * with duration 2 gives 870-990.
     */
    private fun buildReservedRanges(
        reserves: List<RoomReserveInfo>,
        requestDate: String
    ): List<TimeRange> {
        return reserves
            .filter { it.startTime.startsWith(requestDate) }
            .map {
                val start = toDayMinute(it.startTime)
                val end = start + it.duration * 60
                TimeRange(start, end)
            }
            .sortedBy { it.startMinute }
    }


    /**
     * For non-24-hour days, a closing time at or before opening moves into the next day:
     * 18:00-02:00 becomes 1080-1560, and 10:00-24:00 becomes 600-1440.
     */
    private fun getBusinessRange(start: String?, end: String?, is24Hour: Boolean): TimeRange {
        return if (is24Hour) {
            TimeRange(0, 1440)  // 全天
        } else {
            val s = hourMinute(start ?: "00:00")
            val e = hourMinute(end ?: "24:00")
            TimeRange(s, if (e <= s) e + 1440 else e)
        }
    }

    // Business hours come as "HH:mm" ("24:00" is the end of the day).
    private fun hourMinute(time: String): Int {
        // Fields are trimmed before parsing; "24:00" gives 1440 and "09:30" gives 570.
        val parts = time.split(":")
        return parts[0].trim().toInt() * 60 + parts[1].trim().toInt()
    }

    /**
     * Only hour and minute count, so seconds are dropped; a stamp ending 14:30:45 gives 870. A
     * null parse result gives 0.
     */
    private fun toDayMinute(dateTime: String): Int {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val calendar = Calendar.getInstance()
        sdf.parse(dateTime)?.let {
            calendar.time = it
        } ?: return 0
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
    }


    /**
     * Rebuilds the start stamp from the selected strip date and the new time, then refreshes the
     * end. The coupon quote follows from the storeCouponSelect that loadPageData calls after
     * loadCheckTime.
     */
    private fun setStartTime(hour: Int, minute: Int) {
        viewBinding.tvStartTime.text = String.format(Locale.US, "%02d:%02d", hour, minute)
        storeCouponSelectTime = timePickerBean?.fullTime + " " +
                viewBinding.tvStartTime.text
        updateEndTime()
    }

    /**
     * 判断开始和结束时间是否跨天
     * @param startTime 开始时间，格式为 "HH:mm"
     * @param endTime 结束时间，格式为 "HH:mm"
     * @return 如果跨天则返回 true，否则返回 false
     */
    private fun isNextDay(startTime: String?, endTime: String?): Boolean {
        // 1. 检查参数是否为空
        if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty()) {
            // Equal times count as not crossing midnight, and a non-numeric part lands in the
            // catch and also gives false.
            return false
        }

        return try {
            // 2. 拆分时间字符串
            val startParts = startTime.split(":").map { it.toInt() }
            val endParts = endTime.split(":").map { it.toInt() }

            if (startParts.size != 2 || endParts.size != 2) {
                return false
            }

            val startTotalMinutes = startParts[0] * 60 + startParts[1]
            val endTotalMinutes = endParts[0] * 60 + endParts[1]


            endTotalMinutes < startTotalMinutes
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 判断适用时间弹框的开始时间和结束时间是否在营业时间范围内
     */
    private fun isTimeInRange(
        selectStart: String,
        selectEnd: String,
        businessStart: String,
        businessEnd: String
    ): Boolean {
        // Everything is reduced to minutes since midnight, with "24:00" read as 1440.
        val startMinutes = timeToMinutes(selectStart)
        val endMinutes = timeToMinutes(selectEnd)
        val businessStartMinutes = timeToMinutes(businessStart)
        val businessEndMinutes = timeToMinutes(businessEnd)

        // Example with overnight hours 18:00-02:00 (1080, 120): a selection 23:00-01:00 (1380, 60)
        // crosses midnight, starts after opening and ends by 120, so it passes; 15:00-17:00 fails
        // both same-day checks.
        return if (businessEndMinutes < businessStartMinutes) {
            // 跨天营业时段
            if (endMinutes < startMinutes) {
                // 选择时段也跨天
                // 返回两个时间段都能在营业时间范围内的计算结果
                (startMinutes >= businessStartMinutes || startMinutes < businessEndMinutes) &&
                        endMinutes <= businessEndMinutes
            } else {
                // 选择时段不跨天
                // 需要分两段判断
                (startMinutes >= businessStartMinutes && endMinutes <= 1440) ||
                        (startMinutes >= 0 && endMinutes <= businessEndMinutes)
            }
        } else {
            // 不跨天营业时段
            // 直接判断
            val wrappedEnd = if (endMinutes < startMinutes) endMinutes + 1440 else endMinutes
            // A selection crossing midnight gets 1440 added to its end, so with "HH:mm" bounds it
            // passes only for 00:00-24:00, which the second clause accepts whatever the end.
            startMinutes >= businessStartMinutes && (wrappedEnd <= businessEndMinutes ||
                    (businessStartMinutes == 0 && businessEndMinutes >= 1440))
        }
    }


    // 将"HH:mm"格式的时间转换为分钟数（从0:00开始的分钟数）
    private fun timeToMinutes(time: String): Int {
        // The selection comes from the two time views and the bounds from the page reply, all
        // expected as "HH:mm".
        val parts = time.split(":")
        return parts[0].toInt() * 60 + parts[1].toInt()
    }

    // 根据预定时长更新结束时间显示
    private fun updateEndTime() {
        // Time-of-day arithmetic wraps past midnight: 22:30 plus 3 hours shows 01:30. With no
        // package set, the !! on the duration throws, and the catch shows the error text.
        try {
            val startTimeStr = viewBinding.tvStartTime.text.toString()
            val hours = priceRule?.duration

            // 定义时间格式 (HH:mm)
            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())

            // 解析开始时间
            val startTime = sdf.parse(startTimeStr)
            val calendar = Calendar.getInstance()

            startTime?.let { calendar.time = it }

            // 添加小时数
            calendar.add(Calendar.HOUR_OF_DAY, hours!!)

            // 格式化结束时间并显示
            val endTime = sdf.format(calendar.time)
            viewBinding.tvEndTime.text = endTime
            // The full end stamp is computed from storeCouponSelectTime, so it carries the date
            // change that the HH:mm view drops.
            storeCouponSelectEndTime = calculateNewDateTime(storeCouponSelectTime, hours)
        } catch (e: Exception) {
            e.printStackTrace()
            viewBinding.tvEndTime.text = "时间计算错误"
        }
    }

    /**
     * Adds hours to a "yyyy-MM-dd HH:mm" stamp and lets Calendar roll the date: 23:00 plus 2 hours
     * gives 01:00 on the following date. Input that fails to parse is returned unchanged.
     */
    private fun calculateNewDateTime(originalDateTimeStr: String, hoursToAdd: Int): String {
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

            // 解析原始时间字符串
            val originalDate = sdf.parse(originalDateTimeStr)
            val calendar = Calendar.getInstance().apply {
                originalDate?.let { time = it }
            }

            // 添加小时数
            calendar.add(Calendar.HOUR_OF_DAY, hoursToAdd)

            // 格式化并返回新的时间字符串
            return sdf.format(calendar.time)

        } catch (e: Exception) {
            // 异常处理 - 返回原始时间
            e.printStackTrace()
            return originalDateTimeStr
        }
    }


    /**
     * Stores the reply before loadPageData, because the slot search in loadCheckTime reads
     * business hours from storeReserveInfo.
     */
    private fun getPageData() {
        val json = JSONObject()
        json["roomId"] = roomId
        json["queryDate"] = requestFullTime
        BizLayer.getInstance().getSystemModule().getReservePage(json,
            object : AresSubscriber<StoreReserveInfo>() {
                override fun onSuccess(response: StoreReserveInfo) {
                    storeReserveInfo = response
                    loadPageData(response)
                }
            })
    }

    /**
     * The empty request returns the wallet balance and the recharge packages shown in the recharge
     * strip.
     */
    private fun getRechargeList() {
        val json = JSONObject()
        BizLayer.getInstance().getSystemModule().getRechargeList(json,

            object : AresSubscriber<RechargeBaseBean>() {
                override fun onSuccess(response: RechargeBaseBean) {
                    userBalanceInfo = response.balance
                    rechargeAdapter?.setList(response.list)
                }
            })
    }

    /**
     * Asks the server for the default coupon and amounts for the current room, start and package.
     * The reply replaces couponId, so a later change of start time or package replaces a coupon
     * picked on the coupon screen.
     */
    private fun storeCouponSelect() {
        val json = JSONObject()
        json["roomId"] = roomId
        json["startTime"] = storeCouponSelectTime
        json["templateContentId"] = priceRule?.templateContentId
        BizLayer.getInstance().getSystemModule()
            .storeCouponSelect(json, object : AresSubscriber<StoreScheduledDefaultConfig>() {
                override fun onSuccess(data: StoreScheduledDefaultConfig) {
                    storeScheduledDefaultConfig = data
                    couponId = storeScheduledDefaultConfig!!.userCouponId
                    viewBinding.tvOrderTime.text = "共预定${priceRule?.duration}小时"
                    viewBinding.tvOrderPrice.text = "¥" + priceRule?.price
                    viewBinding.tvCoupon.text = ""
                    viewBinding.tvTuanCoupon.text = ""
                    // Types 1, 3 and 4 fill the platform coupon field, and types 2, 5 and 6 fill
                    // the group-buy field; any other type leaves both empty.
                    if (data.couponType == 1) {
                        viewBinding.tvCoupon.text = "商家福利券"
                    } else if (data.couponType == 2) {
                        viewBinding.tvTuanCoupon.text = data.couponName
                    } else if (data.couponType == 3) {
                        viewBinding.tvCoupon.text =
                            "${data.couponAmount}(平台邀请券)"
                    } else if (data.couponType == 4) {
                        viewBinding.tvCoupon.text = "${data.couponAmount}(新人券)"
                    } else if (data.couponType == 5) {
                        viewBinding.tvTuanCoupon.text = data.couponName
                    } else if (data.couponType == 6) {
                        viewBinding.tvTuanCoupon.text = data.couponName
                    }
                    viewBinding.tvBalanceStatus.visibility = View.GONE
                    // A null or empty balance or payMoney shows as "0.00", and the confirmation
                    // dialog reads these view texts.
                    viewBinding.tvBalance.text =
                        if (data.balance.isNullOrEmpty()) "0.00" else data.balance
                    viewBinding.tvBotTotalTime.text = "共预定${priceRule?.duration}小时，总计："
                    viewBinding.tvBotMoney.text =
                        if (data.payMoney.isNullOrEmpty()) "0.00" else data.payMoney
                }
            })
    }

    /**
     * Resets positionCheck, then fills the header, status icon and labels and selects the first
     * package. Order matters: priceRule and the end time must be set before loadCheckTime uses the
     * duration, and storeCouponSelect comes last so it quotes the start time the search may have
     * set.
     */
    private fun loadPageData(data: StoreReserveInfo) {
        positionCheck = 0
        Glide.with(this).load(data.roomImg).into(viewBinding.imgCover)
        // Status 1, status 2 and any other value choose one of three icons; roomSizeType 1-3 map
        // to three size labels, and any other value maps to the fourth.
        when (data.status) {
            1 -> {
                ImageLoadUtil.load(this, R.mipmap.icon_room_used, viewBinding.imgStoreStatus)
            }

            2 -> {
                ImageLoadUtil.load(this, R.mipmap.icon_room_clear, viewBinding.imgStoreStatus)
            }

            else -> {
                ImageLoadUtil.load(this, R.mipmap.icon_room_wait, viewBinding.imgStoreStatus)
            }
        }
        viewBinding.tvTitle.text = "预定门店：${data.shopName}"
        val xiaobao = when (data.roomSizeType) {
            1 -> {
                "小包"
            }

            2 -> {
                "中包"
            }

            3 -> {
                "大包"
            }

            else -> {
                "豪华包"
            }
        }

        viewBinding.tvContent.text = "预定包间：${data.roomName}【${xiaobao}】"
        viewBinding.tvStatus.text = "包间状态：${data.roomStatusInfo}"

        labelAdapter?.setList(data.services)

        // The first package is checked before the list reaches the adapter, so it shows as
        // selected.
        data.roomPriceRules[0]?.isCheck = true
        productPickAdapter?.setList(data.roomPriceRules)
        priceRule = data.roomPriceRules[0]
        viewBinding.tvMiddleTime.text = "预定时长：${priceRule?.duration}小时"
        updateEndTime()

        loadCheckTime(data)
        storeCouponSelect()

    }

    /**
     * Places the order for the current room, start and package. The ":00" suffix completes the
     * stored minute stamp, and userCouponId is sent only when a coupon is set. onFinallyEnd
     * dismisses the progress shown here.
     */
    internal fun storeScheduled() {
        showMProgress()
        val json = JSONObject()
        json["roomId"] = roomId
        json["startTime"] = storeCouponSelectTime + ":00"
        json["templateContentId"] = priceRule?.templateContentId
        if (couponId != 0) {
            json["userCouponId"] = couponId
        }
        BizLayer.getInstance().getSystemModule().getReserveOrder(json,
            object : AresSubscriber<OperateRecorderPayInfo>() {
                override fun onSuccess(data: OperateRecorderPayInfo) {
                    // When isGoPayed is set, this opens the status page with type 1 and launches
                    // the WeChat mini program named by userName at path, and this screen stays
                    // open. Otherwise it opens the order detail and finishes this screen.
                    if (data.isGoPayed) {
                        RouterDynamic.StoreReservationStatusInfoActivity(
                            1,
                            data.orderNo,
                            data.userName,
                            data.path
                        )

                        orderNo = data.orderNo
                        val wxapi = WXAPIFactory.createWXAPI(AppConfig.context, "YOUR_WX_APP_ID")
                        val request = WXLaunchMiniProgram.Req()
                        request.userName = data.userName // 填小程序原始id
                        request.path = data.path ////拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
                        request.miniprogramType =
                            0 // 可选打开 开发版，体验版和正式版

                        wxapi.sendReq(request)
                    } else {
                        RouterMine.OrderDetailActivity(data.orderNo)
                        finish()
                    }
                }

                override fun onFinallyEnd() {
                    super.onFinallyEnd()
                    dismissMProgress()
                }
            })
    }

    /**
     * Creates a balance top-up order for the chosen package id. On success it opens the status
     * page with type 4 and launches the same WeChat mini program as storeScheduled; no progress
     * indicator is shown, and this screen stays open.
     */
    internal fun createRechargeOrder(recharge: RechargeBean) {
        BizLayer.getInstance().getMineModule()
            .createBalancePayOrder(recharge.packetId,
                object : AresSubscriber<OperateRecorderPayInfo>() {
                    override fun onSuccess(data: OperateRecorderPayInfo) {
                        RouterDynamic.StoreReservationStatusInfoActivity(
                            4,
                            data.orderNo,
                            data.userName,
                            data.path
                        )
                        val wxapi = WXAPIFactory.createWXAPI(AppConfig.context, "YOUR_WX_APP_ID")
                        val request = WXLaunchMiniProgram.Req()
                        request.userName = data.userName // 填小程序原始id
                        request.path = data.path ////拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
                        request.miniprogramType =
                            0 // 可选打开 开发版，体验版和正式版

                        wxapi.sendReq(request)
                    }
                })
    }

    /**
     * Handles the coupon screen's result (request 999, result 998). Either a group-buy coupon, a
     * platform coupon, or both may come back.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 999 && resultCode == 998) {
            var couponInfoTuan: CouponInfo? = data?.getParcelableExtra("couponInfoTuan")
            var couponInfoNormal: CouponInfo? = data?.getParcelableExtra("couponInfoNormal")

            viewBinding.tvCoupon.text = couponInfoNormal?.couponName ?: ""
            viewBinding.tvTuanCoupon.text = couponInfoTuan?.couponName ?: ""
            // couponId precedence: the group id is set first, then each non-zero platform id
            // overrides in the order invite, welfare, newcomer, and finally the group id is set
            // again, so a returned group coupon wins.
            if (couponInfoTuan != null) {
                couponId = couponInfoTuan.groupCouponId
            }
            if (couponInfoNormal != null) {
                if (couponInfoNormal.inviteCouponId != 0) {
                    couponId = couponInfoNormal.inviteCouponId
                }
                if (couponInfoNormal.welfareCouponId != 0) {
                    couponId = couponInfoNormal.welfareCouponId
                }
                if (couponInfoNormal.userNewcomerCouponId != 0) {
                    couponId = couponInfoNormal.userNewcomerCouponId
                }
            }

            // A group coupon shows the price as fully covered: the balance is not needed and 0.00
            // remains to pay.
            if (couponInfoTuan != null) {
                couponId = couponInfoTuan.groupCouponId
                viewBinding.tvCoupon.text = ""
                viewBinding.tvTuanCoupon.text = couponInfoTuan?.couponName ?: ""
                viewBinding.tvBalanceStatus.visibility = View.GONE
                viewBinding.tvBalance.text = ""
                viewBinding.tvBalance.hint = "无需使用"
                viewBinding.tvBotMoney.text = "0.00"
            }

            // This block runs after the group block and clears the group-buy text.
            if (couponInfoNormal != null) {
                viewBinding.tvTuanCoupon.text = ""
                if (couponInfoNormal.couponType == 1) {
                    viewBinding.tvCoupon.text = "商家福利券"
                    viewBinding.tvBalanceStatus.visibility = View.GONE
                    viewBinding.tvBalance.text = ""
                    viewBinding.tvBalance.hint = "无需使用"
                    viewBinding.tvBotMoney.text = "0.00"
                } else if (couponInfoNormal.couponType == 3 || couponInfoNormal.couponType == 4) {
                    if (couponInfoNormal.couponType == 3) {
                        viewBinding.tvCoupon.text =
                            "-${couponInfoNormal.reducedAmount}(平台邀请券)"
                    } else if (couponInfoNormal.couponType == 4) {
                        viewBinding.tvCoupon.text =
                            "-${couponInfoNormal.reducedAmount}(新人券)"
                    }
                    // A reduction at or above the price leaves nothing to pay.
                    if ((couponInfoNormal.reducedAmount - priceRule?.price!!) >= 0.0) {
                        viewBinding.tvBalanceStatus.visibility = View.GONE
                        viewBinding.tvBalance.text = ""
                        viewBinding.tvBalance.hint = "无需使用"
                        viewBinding.tvBotMoney.text = "0.00"
                    }

                    if (priceRule?.price!! - couponInfoNormal.reducedAmount > 0.0 &&
                        (userBalanceInfo > (priceRule?.price!! - couponInfoNormal.reducedAmount))) {
                        viewBinding.tvBalanceStatus.visibility = View.GONE
                        viewBinding.tvBalance.text = (priceRule?.price!! - couponInfoNormal.reducedAmount).toString()
                        viewBinding.tvBalance.hint = "无需使用"
                        viewBinding.tvBotMoney.text = "0.00"
                    }

                    if (priceRule?.price!! - couponInfoNormal.reducedAmount > userBalanceInfo) {
                        viewBinding.tvBalanceStatus.visibility = View.VISIBLE
                        viewBinding.tvBalance.text = userBalanceInfo.toString()
                        viewBinding.tvBalance.hint = ""
                        viewBinding.tvBotMoney.text = (priceRule?.price!! - couponInfoNormal.reducedAmount - userBalanceInfo).toString()
                    }

                }
            }
        }
    }

    /**
     * Locale.US keeps the digits ASCII whatever the device locale; the added minute matches the
     * one-minute offset in initialCandidateMinute.
     */
    private fun getNowHHmm(): String {
        // 获取当前时间并加1分钟
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MINUTE, 1)
        return String.format(
            Locale.US,
            "%02d:%02d",
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE)
        )
    }

    /**
     * Empty bounds on both sides, or 00:00 paired with 00:00 or 24:00, mean all day. If only one
     * bound is empty, the check falls through to the comparison and gives false.
     */
    private fun is24HourBusiness(businessStart: String?, businessEnd: String?): Boolean {
        if (businessStart.isNullOrEmpty()) {
            if (businessEnd.isNullOrEmpty()) {
                return true
            }
        }

        return (businessStart == "00:00" && businessEnd == "00:00") ||
                (businessStart == "00:00" && businessEnd == "24:00")
    }

}
