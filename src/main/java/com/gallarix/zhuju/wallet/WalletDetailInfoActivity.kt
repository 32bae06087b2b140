/*
 * Shows the details of one wallet record, passed in through the launching intent, as a vertical
 * list of label and value rows. start packs the record into the intent. installViews reads it
 * back, attaches an empty adapter to the list and then calls initData, which builds four rows and
 * hands them to the adapter in one batch. The labels come from string resources and switch between
 * income and payment wording depending on the record's type.
 */
package com.gallarix.zhuju.wallet

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gallarix.zhuju.R
import com.gallarix.zhuju.wallet.adapter.WalletDetailInfoAdapter
import com.gallarix.zhuju.wallet.entry.WalletDetailInfoEntry
import com.gallarix.zhujubase.base.BaseActivity
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletDetialList

import java.io.Serializable

class WalletDetailInfoActivity : BaseActivity() {
    private var mWalletDetailInfoAdapter: WalletDetailInfoAdapter? = null
    private var mWalletDetail: WalletDetialList? = null
    private var mList: MutableList<WalletDetailInfoEntry>? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_wallet_detail_info
    }

    override fun installViews() {
        // A missing extra leaves this null, and initData then adds nothing, so the screen shows an
        // empty list.
        mWalletDetail = intent.getSerializableExtra(KEY_WALLET_DETAIL) as WalletDetialList?
        mTitleBar.setTitle(R.string.str_detail)
        mList = ArrayList<WalletDetailInfoEntry>()
        val rv: RecyclerView = this.findViewById<View>(R.id.list_rv) as RecyclerView
        mWalletDetailInfoAdapter = WalletDetailInfoAdapter()
        rv.layoutManager = LinearLayoutManager(mActivity)
        rv.adapter = mWalletDetailInfoAdapter

        // Runs after the adapter is attached to the list, so addData feeds a view that is already
        // set up.
        initData()
    }

    private fun initData() {
        if (mWalletDetail == null) return
        //收入
        val isIncome: Boolean = TextUtils.equals(mWalletDetail!!.type, "income")
        var title: String
        var content: String?
        var entry: WalletDetailInfoEntry

        //time
        title = getString(if (isIncome) R.string.income_time else R.string.pay_time)
        // Joins day and time with two spaces; a null part appears as the text null, because Kotlin
        // string templates print null that way.
        content = "${mWalletDetail!!.recordDay}  ${mWalletDetail!!.recordTime}"
        entry = WalletDetailInfoEntry(title, content)
        mList!!.add(entry)

        //project
        title = getString(if (isIncome) R.string.income_project else R.string.pay_project)
        content = mWalletDetail!!.item
        entry = WalletDetailInfoEntry(title, content)
        mList!!.add(entry)

        //fromUser or toUser
        title = getString(if (isIncome) R.string.consumer else R.string.acquirer)
        content = mWalletDetail!!.targetUsername
        entry = WalletDetailInfoEntry(title, content)
        mList!!.add(entry)

        //money
        title = getString(if (isIncome) R.string.income_money else R.string.pay_money)
        content = mWalletDetail!!.amount
        entry = WalletDetailInfoEntry(title, content)
        mList!!.add(entry)

        // The rows arrive in a fixed order: time, project, counterpart user, amount.
        mWalletDetailInfoAdapter!!.addData(mList!!)
    }

    companion object {
        private const val KEY_WALLET_DETAIL = "wallet_detail"
        @JvmStatic
        fun start(activity: Activity, type: Int, detail: WalletDetialList?, resultCode: Int) {
            val intent = Intent(activity, WalletDetailInfoActivity::class.java)
            intent.putExtra("intent_id", type)
            // The record travels as a Serializable extra under KEY_WALLET_DETAIL; type goes under
            // "intent_id", which this class does not read back.
            intent.putExtra(KEY_WALLET_DETAIL, detail as Serializable?)
            // The resultCode argument is passed as the request code, so the caller gets it back in
            // onActivityResult as requestCode.
            activity.startActivityForResult(intent, resultCode)
        }
    }
}
