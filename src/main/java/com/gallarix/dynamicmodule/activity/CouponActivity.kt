/*
 * Lets the user pick a coupon for a booking at a shop and returns the choice to the calling
 * screen. The booking's shop, hours, start time and template, and any coupon already in use, come
 * from the intent extras. One request loads all usable coupons. Group coupons go into one list,
 * and welfare, invite and newcomer coupons go into the other. At most one coupon can be picked
 * across both lists by tapping. Confirm puts both selection fields into the result Intent with
 * code 998; one of them is null when the user picked by tapping.
 */
package com.gallarix.dynamicmodule.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ToastUtils
import com.gallarix.dynamicmodule.adapter.CouponAdapter
import com.gallarix.dynamicmodule.databinding.ActivityCouponBinding
import com.gallarix.zhujubase.activity.BaseViewBindingActivity
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.store.CouponBaseInfo
import com.gallarix.zhujubase.network.entity.store.CouponInfo

class CouponActivity : BaseViewBindingActivity<ActivityCouponBinding>() {

    override fun generateViewBinding() = ActivityCouponBinding.inflate(layoutInflater)

    private var shopId: Int = 0
    private var hours: Int = 0
    private var startTime: String = ""
    private var templateContentId: Int = 0
    private var userCouponId: Int = 0
    private var tuanAdapter: CouponAdapter? = null
    private var normalAdapter: CouponAdapter? = null

    /**
     * These hold the coupon picked in each list. Tapping either list clears the other field, so
     * after a tap at most one of them is non-null.
     */
    var couponInfoTuan: CouponInfo? = null
    var couponInfoNormal: CouponInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        titleBar.setTitle("我的优惠券")
        shopId = intent.getIntExtra("shopId", 0)
        hours = intent.getIntExtra("hours", 0)
        // The caller must always supply startTime. If it is missing, the !! throws and the screen
        // fails during creation.
        startTime = intent.getStringExtra("startTime")!!
        templateContentId = intent.getIntExtra("templateContentId", 0)
        // If this is non-zero, it names a coupon that initRequest marks as already selected when
        // the list loads.
        userCouponId = intent.getIntExtra("userCouponId", 0)
        viewBinding.tvCount.setText("未选择优惠券")
        viewBinding.tvConfirm.setOnClickListener {
            // The user cannot confirm until a coupon is selected in at least one list.
            if (couponInfoTuan == null && couponInfoNormal == null) {
                ToastUtils.showShort("请选择优惠券")
                return@setOnClickListener
            }
            val intent = Intent()
            intent.putExtra("couponInfoTuan", couponInfoTuan)
            intent.putExtra("couponInfoNormal", couponInfoNormal)
            // The calling screen must check for result code 998 to read the selected coupons.
            setResult(998, intent)
            finish()
        }

        initRecycle()
        initRequest()
    }

    private fun initRecycle() {
        tuanAdapter = CouponAdapter(2)
        viewBinding.rvCouponTuan.adapter = tuanAdapter
        viewBinding.rvCouponTuan.layoutManager = LinearLayoutManager(this)

        // Tapping a group coupon first clears every check and the selection in the other list.
        // This keeps the single-choice rule across both lists.
        tuanAdapter?.setOnItemClickListener { adapter, view, position ->
            if (!tuanAdapter!!.data[position].isAvailable) return@setOnItemClickListener
            normalAdapter!!.data.forEach { it.isCheck = false }
            couponInfoNormal = null
            normalAdapter!!.notifyDataSetChanged()

            // This either selects the tapped coupon or unselects it if it was already checked. The
            // callback stores the result, which may be null, as the group selection.
            handleCouponSelection(tuanAdapter!!, position) { couponInfo ->
                couponInfoTuan = couponInfo
                updateSelectedCountText()
            }
        }

        normalAdapter = CouponAdapter(1)
        viewBinding.rvCouponNormal.adapter = normalAdapter
        viewBinding.rvCouponNormal.layoutManager = LinearLayoutManager(this)

        // This is the same as the group listener, but it clears the group list and stores the
        // result as the normal selection.
        normalAdapter?.setOnItemClickListener { adapter, view, position ->
            if (!normalAdapter!!.data[position].isAvailable) return@setOnItemClickListener
            tuanAdapter!!.data.forEach { it.isCheck = false }
            couponInfoTuan = null
            tuanAdapter!!.notifyDataSetChanged()

            handleCouponSelection(normalAdapter!!, position) { couponInfo ->
                couponInfoNormal = couponInfo
                updateSelectedCountText()
            }
        }
    }

    // Toggles the tapped coupon; at most one coupon in the list stays checked
    private fun handleCouponSelection(
        adapter: CouponAdapter,
        position: Int,
        onSelectionChanged: (CouponInfo?) -> Unit
    ) {
        val coupon = adapter.data[position]
        if (!coupon.isAvailable) return

        // The old state is read before all checks are cleared, because clearing would lose it.
        // Without it, a second tap could not unselect the coupon.
        val isAlreadyChecked = coupon.isCheck

        adapter.data.forEach { it.isCheck = false }

        if (!isAlreadyChecked) {
            coupon.isCheck = true
        }

        adapter.notifyDataSetChanged()

        // A second tap on a checked coupon reports null, so the selection is cleared rather than
        // kept.
        onSelectionChanged(if (isAlreadyChecked) null else coupon)
    }

    fun updateSelectedCountText() {
        // The count ranges from 0 to 2. For example, one group coupon and no normal coupon give
        // "选中1张".
        val count = listOfNotNull(
            couponInfoTuan.takeIf { it != null },
            couponInfoNormal.takeIf { it != null }
        ).size

        viewBinding.tvCount.text = if (count == 0) {
            "未选择优惠券"
        } else {
            "选中${count}张"
        }
    }

    private fun initRequest() {

        val json = JSONObject().apply {
            put("shopId", shopId)
            put("selected", true)
            put("hours", hours)
            // The request needs the start time with seconds added, so "14:30" is sent as
            // "14:30:00".
            put("startTime", "$startTime:00")
            put("templateContentId", templateContentId)
        }

        BizLayer.getInstance().systemModule.getMineCoupon(json, object :
            AresSubscriber<CouponBaseInfo>() {
            override fun onSuccess(response: CouponBaseInfo) {
                response.couponGroupList.forEach {
                    // couponType marks which list a coupon came from: 2 for group, 1 for welfare,
                    // 3 for invite, 4 for newcomer.
                    it.couponType = 2
                    // This pre-checks the group coupon whose groupCouponId matches the coupon
                    // passed in. An id of 0 means no coupon was passed, so nothing is matched.
                    if (userCouponId != 0 && it.groupCouponId == userCouponId) {
                        it.isCheck = true
                        couponInfoTuan = it
                    }
                }
                tuanAdapter?.setList(response.couponGroupList)
                // Hides the whole group section when the server returns no group coupons.
                if (response.couponGroupList.isEmpty()) {
                    viewBinding.llTuanCoupon.visibility = View.GONE
                }

                val list = mutableListOf<CouponInfo>()
                response.couponWelfareList.forEach {
                    it.couponType = 1
                }
                list.addAll(response.couponWelfareList)
                response.inviteCouponList.forEach {
                    it.couponType = 3
                }
                list.addAll(response.inviteCouponList)
                response.newcomerCoupon?.couponType = 4
                response.newcomerCoupon?.let { list.add(it) }

                if (userCouponId != 0) {
                    list.forEach {
                        // The passed id is compared with three different id fields. Every matching
                        // coupon is checked, and couponInfoNormal keeps the last match.
                        if (it.inviteCouponId == userCouponId || it.welfareCouponId == userCouponId || it.userNewcomerCouponId == userCouponId) {
                            it.isCheck = true
                            couponInfoNormal = it
                        }
                    }
                }

                normalAdapter?.setList(list)
                if (list.isEmpty()) {
                    viewBinding.llNormalCoupon.visibility = View.GONE
                }
                // Refreshes the label so any pre-selected coupons are counted. If both lists
                // matched, the label shows 2.
                updateSelectedCountText()
            }
        })

    }

}
