/*
 * Shows the user's coupons for one shop in two lists: group coupons, and normal coupons merged
 * from the welfare, invite and newcomer fields of one response. getInstance puts the shop id into
 * the arguments. onViewCreated reads it back, registers with EventBus, wires the toggles and
 * adapters, and then requests the coupons. onSuccess keeps each full list and shows only its first
 * four items when there are more than four. The toggle click handlers and onSuccess share the
 * check flags and the stored lists, and a TuanCouponBuyInfo event triggers a fresh request.
 */
package com.gallarix.dynamicmodule.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ToastUtils
import com.gallarix.dynamicmodule.R
import com.gallarix.dynamicmodule.adapter.MineCouponAdapter
import com.gallarix.dynamicmodule.databinding.FragmentStoreMineCouponBinding
import com.gallarix.zhujubase.base.BaseViewBindingFragment
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.store.CouponBaseInfo
import com.gallarix.zhujubase.network.entity.store.CouponInfo
import com.gallarix.zhujubase.network.entity.store.TuanCouponBuyInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StoreMineCouponFragment: BaseViewBindingFragment() {
    private lateinit var viewBinding: FragmentStoreMineCouponBinding

    /**
     * Read from the "extra_type" argument; stays 0 when no arguments were set.
     */
    private var shopId = 0
    /**
     * True while the full group list is shown. Reset to false in onSuccess when the list has four
     * or fewer items.
     */
    private var tuanCheck = false
    private var normalCheck = false

    private var tuanAdapter: MineCouponAdapter? = null
    private var normalAdapter: MineCouponAdapter? = null

    /**
     * Full lists from the last response, kept so the toggles can switch between four items and all
     * items without a new request.
     */
    private var tuanCoupon: List<CouponInfo>? = null
    private var normalCoupon: List<CouponInfo>? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentStoreMineCouponBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Same key that getInstance writes.
        shopId = arguments?.getInt("extra_type") ?: 0
        // The guard stops a second registration if the view is created again while this instance
        // still exists, since unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        initClick()
        initRecycle()
        getMineCoupon()
    }

    // Toggles each list between its first four coupons and the full list
    private fun initClick() {
        viewBinding.tvTuanOpen.setOnClickListener {
            if (tuanCheck) {
                // Collapsing keeps indices 0 to 3; for example, 7 coupons show items 0, 1, 2 and
                // 3. The toggle is visible only when onSuccess found more than four items.
                tuanAdapter?.setList(tuanCoupon?.subList(0, 4))
                viewBinding.tvTuanOpen.text = "展开"
                tuanCheck = false
            } else {
                tuanAdapter?.setList(tuanCoupon)
                viewBinding.tvTuanOpen.text = "收起"
                tuanCheck = true
            }
        }

        viewBinding.tvNormalOpen.setOnClickListener {
            if (normalCheck) {
                normalAdapter?.setList(normalCoupon?.subList(0, 4))
                viewBinding.tvNormalOpen.text = "展开"
                normalCheck = false
            } else {
                normalAdapter?.setList(normalCoupon)
                viewBinding.tvNormalOpen.text = "收起"
                normalCheck = true
            }
        }
    }

    private fun initRecycle() {
        // Each list gets its own adapter. Registering tv_to_use as a child click view is what lets
        // the item child listener below receive taps on it.
        tuanAdapter = MineCouponAdapter(2)
        viewBinding.rvCouponTuan.adapter = tuanAdapter
        viewBinding.rvCouponTuan.layoutManager = LinearLayoutManager(mActivity)
        tuanAdapter?.addChildClickViewIds(R.id.tv_to_use)
        tuanAdapter?.setOnItemChildClickListener { _, view, _ ->
            if (view.id == R.id.tv_to_use) {
                ToastUtils.showShort("去使用")
            }
        }

        normalAdapter = MineCouponAdapter(1)
        viewBinding.rvCouponNormal.adapter = normalAdapter
        viewBinding.rvCouponNormal.layoutManager = LinearLayoutManager(mActivity)
        normalAdapter?.addChildClickViewIds(R.id.tv_to_use)
        normalAdapter?.setOnItemChildClickListener { _, view, _ ->
            if (view.id == R.id.tv_to_use) {
                ToastUtils.showShort("去使用")
            }
        }
    }

    private fun getMineCoupon(){
        val jo = JSONObject()
        jo["shopId"] = shopId
        // The request body is a JSON object that holds only shopId.
        BizLayer.getInstance().systemModule.getMineCoupon(
            jo,
            object : AresSubscriber<CouponBaseInfo>() {
                override fun onSuccess(response: CouponBaseInfo) {
                    tuanCoupon = response.couponGroupList
                    val tuanSize = response.couponGroupList.size
                    // With 6 group coupons, the first four are shown and the toggle appears. With
                    // 3, all are shown, the toggle is hidden, and its label and flag go back to
                    // the collapsed state.
                    if (tuanSize > 4) {
                        viewBinding.tvTuanOpen.visibility = View.VISIBLE
                        tuanAdapter?.setList(response.couponGroupList.subList(0, 4))
                    } else {
                        viewBinding.tvTuanOpen.visibility = View.GONE
                        viewBinding.tvTuanOpen.text = "展开"
                        tuanCheck = false
                        tuanAdapter?.setList(response.couponGroupList)
                    }
                    // Hides the whole group section when there are no group coupons.
                    if (tuanCoupon.isNullOrEmpty()) viewBinding.llContainerTuan.visibility = View.GONE else viewBinding.llContainerTuan.visibility = View.VISIBLE

                    // The normal list is ordered as welfare coupons, then invite coupons, then the
                    // newcomer coupon if it is non-null.
                    val ar: MutableList<CouponInfo> = ArrayList()
                    ar.addAll(response.couponWelfareList)
                    ar.addAll(response.inviteCouponList)
                    if (response.newcomerCoupon != null) {
                        ar.add(response.newcomerCoupon)
                    }
                    normalCoupon = ar
                    val normalSize = ar.size
                    if (normalSize > 4) {
                        viewBinding.tvNormalOpen.visibility = View.VISIBLE
                        normalAdapter?.setList(ar.subList(0, 4))
                    } else {
                        viewBinding.tvNormalOpen.visibility = View.GONE
                        viewBinding.tvNormalOpen.text = "展开"
                        normalCheck = false
                        normalAdapter?.setList(ar)
                    }
                    if (normalCoupon.isNullOrEmpty()) viewBinding.llContainerNormal.visibility = View.GONE else viewBinding.llContainerNormal.visibility = View.VISIBLE

                    // The shared empty view appears only when both lists are empty.
                    if (tuanCoupon.isNullOrEmpty() && normalCoupon.isNullOrEmpty()) {
                        viewBinding.llEmpty.llEmptyView.visibility = View.VISIBLE
                    } else {
                        viewBinding.llEmpty.llEmptyView.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * MAIN thread mode runs the refresh on the main thread, where onSuccess updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTuanCouponBuyInfo(baseResp: TuanCouponBuyInfo) {
        // The event payload is unused; any group coupon purchase event just reloads both lists.
        getMineCoupon()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onViewCreated.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Stores type under "extra_type", which onViewCreated reads back as shopId.
         */
        fun getInstance(type: Int): StoreMineCouponFragment {
            val bundle = Bundle()
            bundle.putInt("extra_type", type)
            val changeFragment = StoreMineCouponFragment()
            changeFragment.arguments = bundle
            return changeFragment
        }
    }
}
