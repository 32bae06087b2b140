/*
 * Shows one order, whose id comes in the "extra_id" intent extra, and lets the user act on it.
 * getOrderDetail loads the order into orderBean and fills the header, status icon, action buttons
 * and item list from it. Every click handler returns early while orderBean is null, so nothing can
 * act before the first load succeeds. The cancel, end and open-door requests post the order id and
 * reload the detail on success, so the screen always follows the server's current status. Share
 * fetches share data, downloads its cover off the main thread and passes it to the WXShare
 * registered in onCreate.
 */
package com.gallarix.zhuju.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarix.zhujubase.arouter.RouterMine
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.gallarix.p_base.utils.ThreadCenter
import com.gallarix.p_base.utils.ToastUtil
import com.gallarix.zhuju.R
import com.gallarix.zhuju.adapter.OrderDetailItemAdapter
import com.gallarix.zhuju.databinding.ActivityOrderDetailBinding
import com.gallarix.zhuju.dialog.CancelOrderDialog
import com.gallarix.zhuju.dialog.EndOrderDialog
import com.gallarix.zhujubase.activity.BaseViewBindingActivity
import com.gallarix.zhujubase.arouter.RouterDynamic
import com.gallarix.zhujubase.dialog.AddressGoOnDialog
import com.gallarix.zhujubase.dialog.BaseDialog
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.user.OrderBean
import com.gallarix.zhujubase.network.entity.user.OrderDetailItemList
import com.gallarix.zhujubase.network.entity.user.ShareInviteCoupon
import com.gallarix.zhujubase.utils.WXShare
import com.gallarix.zhujubase.widget.widget.ImageLoadManger
import java.net.URL

/**
 * The route annotation lets the router open this screen by path, and startSelf offers a direct
 * Intent start; both end up reading the "extra_id" extra.
 */
@Route(path = RouterMine.ACTIVITY_ORDER_DETAIL)
class OrderDetailActivity : BaseViewBindingActivity<ActivityOrderDetailBinding>() {

    companion object {
        /**
         * The key "extra_id" must match the one installViews reads. A null extraId is stored as is
         * and sent to getOrderDetail unchanged.
         */
        fun startSelf(activity: Context, extraId: String?) {
            activity.startActivity(Intent(activity,OrderDetailActivity::class.java).putExtra("extra_id",extraId))
        }
    }

    override fun generateViewBinding(): ActivityOrderDetailBinding {
        return ActivityOrderDetailBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in initRecycle, which runs before getOrderDetail, so the adapter exists by the time
     * onSuccess calls setList.
     */
    private lateinit var orderDetailAdapter: OrderDetailItemAdapter
    private var orderId :String? = null
    /**
     * Stays null until the first successful getOrderDetail and is replaced on each reload; the !!
     * uses in the handlers depend on their null checks.
     */
    private var orderBean :OrderBean? = null
    private var wxShare:WXShare? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any click can reach shareOrderInfo, which dereferences wxShare with
        // !!.
        wxShare = WXShare(this).register()
        installViews()
    }

    fun installViews() {
        titleBar.setTitle("订单详情",null)

        orderId = intent.getStringExtra("extra_id")

        viewBinding.tvShare.setOnClickListener {
            if (orderBean == null) return@setOnClickListener
            //进行分享
            shareOrderInfo()
        }

        viewBinding.tvCancelOrder.setOnClickListener {
            if (orderBean == null) return@setOnClickListener
            // The dialog's listener starts cancelOrder and then dismisses the dialog; the
            // request's result is handled in cancelOrder's callbacks, not by the dialog.
            CancelOrderDialog().apply{
                setListener {
                    cancelOrder()
                    dismissAllowingStateLoss()
                }
                show(this@OrderDetailActivity.supportFragmentManager,"CancelOrderDialog")
            }
        }

        viewBinding.tvEndOrder.setOnClickListener {
            if (orderBean == null) return@setOnClickListener
            EndOrderDialog().apply{
                setListener {
                    endOrder()
                    dismissAllowingStateLoss()
                }
                show(this@OrderDetailActivity.supportFragmentManager,"EndOrderDialog")
            }
        }

        viewBinding.tvAddOrder.setOnClickListener {
            if (orderBean == null) return@setOnClickListener
            //再次预约
            RouterDynamic.StoreRecorderActivity(orderBean!!.roomId)
        }

        viewBinding.tvOpenDoor.setOnClickListener {
            if (orderBean == null) return@setOnClickListener
            //开启包间
            openDoor()

        }

        viewBinding.imgMap.setOnClickListener {
            if (orderBean == null) return@setOnClickListener
            //地图
            val addressGoOnDialog = BaseDialog.showDialog(this,AddressGoOnDialog::class.java) as AddressGoOnDialog
            addressGoOnDialog.setListener {
                val buffer = StringBuffer("baidumap://map/navi?location=")
                buffer.append(orderBean!!.latitude)
                    .append(",")
                    .append(orderBean!!.longitude)
                    .append("&type=TIME");

                var intent = Intent("android.intent.action.VIEW", Uri.parse(buffer.toString()));
                // Pinning the package means only that app can take the intent; if it is not
                // installed, startActivity throws ActivityNotFoundException and a toast is shown
                // instead.
                intent.setPackage("com.baidu.BaiduMap");
                try {
                    startActivity(intent);
                } catch (e: ActivityNotFoundException) {
                    ToastUtil.showMessage("未安装百度地图")
                }

            }
        }
        viewBinding.imgCall.setOnClickListener {
            if (orderBean == null) return@setOnClickListener
            //打电话
            val phone: String = orderBean!!.shopServicePhone
            // An empty phone string does nothing. ACTION_DIAL only opens the dialer with the
            // number filled in, so no call is placed from here.
            phone.run {
                if (isNotEmpty()){
                    val intent = Intent(Intent.ACTION_DIAL);
                    val data = Uri.parse("tel:$this");
                    intent.setData(data)
                    startActivity(intent)
                }
            }

        }

        initRecycle()
        getOrderDetail()
    }

    private fun shareOrderInfo() {
        val map = JSONObject()
        map["orderId"] = orderBean!!.orderId
        // On success the reply supplies the web page URL, user name, path and cover URL that are
        // passed on to shareMiniProgram.
        BizLayer.getInstance().getDynamicModule().shareOrderInfo(map,object :AresSubscriber<ShareInviteCoupon>(){
            override fun onSuccess(bean: ShareInviteCoupon) {
                val webpageUrl = bean.webpageUrl
                val userName = bean.userName
                val path = bean.path
                val cover = bean.cover

                // 封面图需要网络下载，放到工作线程
                ThreadCenter.postWorkThread {
                    // Any exception while opening or decoding the cover returns from the worker
                    // lambda, so the share is dropped without a message.
                    val bitmap = try {
                        val url = URL(cover)
                        url.openStream().use { BitmapFactory.decodeStream(it) }
                    } catch (e: Exception) {
                        return@postWorkThread
                    }

                    wxShare!!.shareMiniProgram(
                        0,
                        webpageUrl,
                        userName,
                        path,
                        getString(R.string.app_name),
                        "邀请好友，一起薅！邀的越多，赚的越多！",
                        bitmap
                    )
                }

            }
        })

    }

    //初始化订单列表
    private fun initRecycle() {
        orderDetailAdapter = OrderDetailItemAdapter()
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@OrderDetailActivity)
            adapter = orderDetailAdapter
        }
    }

    /**
     * Called once from installViews and again after every successful action, so all views and
     * button states are rebuilt from the newest order.
     */
    fun getOrderDetail(){
        BizLayer.getInstance().getMineModule().getOrderDetail(orderId,object : AresSubscriber<OrderBean>(){

            override fun onSuccess(bean: OrderBean) {
                orderBean = bean

                ImageLoadManger.loadIv(this@OrderDetailActivity,bean.roomImg,viewBinding.imgCover)

                viewBinding.tvTopTotalTime.text = "共${bean.durationStr}"

                // Assumes startTime has the form "yyyy-MM-dd HH:mm:ss"; substring(10,16) takes "
                // HH:mm", leading space included. A string shorter than 16 characters makes
                // substring throw.
                viewBinding.tvStartTimeDate.text = "${bean.startTime.substring(10,16)}"
                // Characters 0–4, 5–7 and 8–10 are the year, month and day of that same form,
                // joined with the Chinese year, month and day characters.
                viewBinding.tvStartTimeYear.text = "${bean.startTime.substring(0,4)}年${bean.startTime.substring(5,7)}月${bean.startTime.substring(8,10)}日"

                viewBinding.tvTotalTime.text = "时长：${bean.durationStr}"


                viewBinding.tvEndTimeDate.text = "${bean.endTime.substring(10,16)}"
                viewBinding.tvEndTimeYear.text = "${bean.endTime.substring(0,4)}年${bean.endTime.substring(5,7)}月${bean.endTime.substring(8,10)}日"

                Glide.with(viewBinding.imgCover.context).load(bean.roomImg).into(viewBinding.imgCover)
                viewBinding.tvTitle.text = bean.shopName
                viewBinding.tvRoomName.text = "预定包间：${bean.roomName}"

                viewBinding.tvOrderTime.text = "下单时间：${bean.orderTime}"
                viewBinding.tvStartTime.text = "开始时间：${bean.startTime}"
                viewBinding.tvEndTime.text = "结束时间：${bean.endTime}"

                // Status 10, 20 and 30 each get their own icon; any other value, including unknown
                // ones, falls back to the cancel icon.
                val orderStatusImgResId = when{
                    bean.roomOrderStatus == 10 -> R.mipmap.icon_mine_order_unused
                    bean.roomOrderStatus == 20 -> R.mipmap.icon_mine_order_used
                    bean.roomOrderStatus == 30 -> R.mipmap.icon_mine_order_complete
                    else -> R.mipmap.icon_mine_order_cancel
                }

                viewBinding.imgOrderStatus.setImageResource(orderStatusImgResId)

                // Only statuses 10 and 20 show the map/call row and the button container; every
                // other status hides both.
                if (bean.roomOrderStatus == 10 || bean.roomOrderStatus == 20){
                    viewBinding.llMapAndCall.visibility = View.VISIBLE
                    viewBinding.llBtnContainer.visibility = View.VISIBLE
                }else{
                    viewBinding.llMapAndCall.visibility = View.GONE
                    viewBinding.llBtnContainer.visibility = View.GONE
                }

                // Share shows for 10 and 20, cancel only for 10, end and re-book only for 20, so
                // no status shows cancel and end together.
                viewBinding.tvShare.visibility = if (bean.roomOrderStatus == 10 || bean.roomOrderStatus == 20) View.VISIBLE else View.GONE
                viewBinding.tvCancelOrder.visibility = if (bean.roomOrderStatus == 10) View.VISIBLE else View.GONE
                viewBinding.tvEndOrder.visibility = if (bean.roomOrderStatus == 20) View.VISIBLE else View.GONE
                viewBinding.tvAddOrder.visibility = if (bean.roomOrderStatus == 20) View.VISIBLE else View.GONE

                // The open-door button follows the server flag alone, not the status checks above.
                viewBinding.tvOpenDoor.visibility = if (bean.isShowOpenLockButton) View.VISIBLE else View.GONE

                // Rows are added in a fixed order. The coupon, balance and cancel-time rows appear
                // only when their strings are non-null and non-empty, so the list has 7 to 10
                // rows; with only a balance it has 8.
                val list = arrayListOf<OrderDetailItemList>()
                list.add(OrderDetailItemList("预计时长", bean.durationStr))
                list.add(OrderDetailItemList("订单号", bean.orderNo))
                list.add(OrderDetailItemList("订单金额", "¥${bean.totalPrice}"))
                bean.couponPayStr?.run {
                    if (isNotEmpty()){
                        list.add(OrderDetailItemList("优惠券", bean.couponPayStr))
                    }
                }
                bean.balancePayStr?.run {
                    if (isNotEmpty()){
                        // The balance gets a "¥" prefix, while the coupon string is shown exactly
                        // as the server sends it.
                        list.add(OrderDetailItemList("帐户余额", "¥${bean.balancePayStr}"))
                    }
                }


                list.add(OrderDetailItemList("实付金额", "¥${bean.realPayStr}"))
                list.add(OrderDetailItemList("支付方式", bean.payTypeStr))
                list.add(OrderDetailItemList("支付时间", bean.payTime))
                list.add(OrderDetailItemList("支付状态", bean.payStatusStr))
                bean.refundTime?.run {
                    if (isNotEmpty()){
                        list.add(OrderDetailItemList("取消时间",bean.refundTime))
                    }
                }

                orderDetailAdapter.setList(list)

            }

            override fun onFinallyEnd() {
                super.onFinallyEnd()
            }
        })
    }


    //开门
    private fun openDoor() {
        // On success it shows a toast and reloads, so the buttons follow the new state; on error
        // it shows the server's info text after the base handling.
        val map = JSONObject()
        map["orderId"] = orderBean!!.orderId
        BizLayer.getInstance().dynamicModule.operateOpenDoor(map,object : AresSubscriber<Any>(){
            override fun onSuccess(bean: Any?) {
                showToast("包间开启成功～")
                getOrderDetail()
            }

            override fun onError(code: Int, info: String) {
                super.onError(code, info)
                ToastUtil.showMessage(info)

            }

            override fun onFinallyEnd() {
                super.onFinallyEnd()
            }
        })
    }

    /**
    取消订单
     */
    private fun cancelOrder() {
        // Follows the same pattern as openDoor: post the order id, reload on success and show the
        // server's message on error.
        val map = JSONObject()
        map["orderId"] = orderBean!!.orderId
        BizLayer.getInstance().mineModule.cancelOrder(map,object : AresSubscriber<Any>(){
            override fun onSuccess(bean: Any?) {
                showToast("订单已取消！")
                getOrderDetail()

            }

            override fun onError(code: Int, info: String) {
                super.onError(code, info)
                ToastUtil.showMessage(info)

            }

            override fun onFinallyEnd() {
                super.onFinallyEnd()
            }
        })
    }


    private fun endOrder() {
        val map = JSONObject()
        map["orderId"] = orderBean!!.orderId
        // Same flow as cancelOrder, through the end endpoint; after the reload, the new status
        // decides which buttons remain visible.
        BizLayer.getInstance().mineModule.endOrder(map,object : AresSubscriber<Any>(){
            override fun onSuccess(bean: Any?) {
                showToast("订单已结束！")
                getOrderDetail()

            }

            override fun onError(code: Int, info: String) {
                super.onError(code, info)
                ToastUtil.showMessage(info)

            }

            override fun onFinallyEnd() {
                super.onFinallyEnd()
            }
        })
    }

}
