/*
 * Shows the signed-in user's activities as a paged list, fetched 15 per page from the partner list
 * endpoint with showMePartner set. getPageData reads the inherited currentPage, and onRefresh and
 * the error path are the only places here that change it. Tapping a row opens its detail screen.
 * The row's more button opens a controller dialog whose choice either opens a chat or, after a
 * confirm dialog, quits or cancels the activity on the server. After a successful quit or cancel,
 * the list reloads from page 1.
 */
package com.gallarix.zhuju.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarix.zhujubase.arouter.RouterMine
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gallarix.zhuju.R
import com.gallarix.zhuju.adapter.MineActivityHistoryAdapter
import com.gallarix.zhujubase.activity.BaseListActivity
import com.gallarix.zhujubase.arouter.RouterDynamic
import com.gallarix.zhujubase.arouter.RouterMessage
import com.gallarix.zhujubase.databinding.BaseLayoutRefreshRecyclerviewBinding
import com.gallarix.zhujubase.dialog.ActivityControllerDialog
import com.gallarix.zhujubase.dialog.CancelActivityDialog
import com.gallarix.zhujubase.dialog.QuitActivityDialog
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.game.GameListBean
import com.gallarix.zhujubase.network.entity.game.PartnerBaseBean
import com.gallarix.zhujubase.widget.refreshHeader.WaterDropHeader

@Route(path = RouterMine.ACTIVITY_MINE_ACTIVITY)
class MineActivityHistoryActivity : BaseListActivity() {
    /**
     * Created in installViews; being lateinit, any use before installViews has run throws.
     */
    private lateinit var activityAdapter: MineActivityHistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.setTitle("我的活动", null)
        installViews()
    }

    /**
     * Sets up the list, its click handlers and the refresh header, then ends by requesting the
     * first page.
     */
    fun installViews() {
        activityAdapter = MineActivityHistoryAdapter()
        viewBinding.commonRecyclerview.layoutManager =
            LinearLayoutManager(this)
        viewBinding.commonRecyclerview.setAdapter(
            activityAdapter
        )
        // The numeric id is joined to an empty string to form the String argument the detail route
        // takes.
        activityAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            RouterDynamic.GameDetailActivity(
                "" + activityAdapter.getItem(
                    position
                ).id
            )
        }
        // Registering img_more is required; without it the child click listener below never fires
        // for that view.
        activityAdapter.addChildClickViewIds(R.id.img_more)
        activityAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item: GameListBean = activityAdapter.getItem(position)
            if (view.id == R.id.img_more) {
                // The item read above is captured by every branch of the dialog callbacks, so each
                // action targets the row that was tapped.
                val dialog = ActivityControllerDialog.instance(item.isFoundered)
                dialog.setListener(object : ActivityControllerDialog.OnSelectOnClickListener {
                    override fun onSelectClick(type: Int) {
                        // 1: message the creator, 2: quit the activity, 3: cancel the activity
                        when (type) {
                            1 -> {
                                RouterMessage.ConversationActivity(item.createUserId.toString(), "", false)
                            }
                            2 -> {
                                val dialogQuit = QuitActivityDialog()
                                dialogQuit.setListener(object : QuitActivityDialog.OnSelectOnClickListener {
                                    override fun onSelectClick(type: Int) {
                                        // The quit request is only sent here, and its outcome
                                        // arrives asynchronously in quitActivity, which refreshes
                                        // the list on success.
                                        quitActivity(item.id)
                                        dialogQuit.dismissAllowingStateLoss()
                                    }
                                })
                                dialogQuit.show(supportFragmentManager, "QuitActivityDialog")
                            }
                            3 -> {
                                val dialogCancel = CancelActivityDialog()
                                dialogCancel.setListener(object : CancelActivityDialog.OnSelectOnClickListener {
                                    override fun onSelectClick(type: Int) {
                                        cancelActivity(item.id)
                                        dialogCancel.dismissAllowingStateLoss()
                                    }
                                })
                                dialogCancel.show(supportFragmentManager, "QuitActivityDialog")
                            }
                        }
                    }
                })
                dialog.show(supportFragmentManager, "ActivityControllerDialog")
            }
        }

        viewBinding.commonSmartRefreshLayout.setRefreshHeader(
            WaterDropHeader(this)
        )
        getPageData()
    }

    private fun getPageData() {
        // The body carries the page number, a fixed page size of 15 and the showMePartner flag.
        val obj = JSONObject()
        obj["current"] = currentPage
        obj["pageSize"] = 15
        obj["showMePartner"] = true
        BizLayer.getInstance().indexModule.getPartnerList(obj, object : AresSubscriber<PartnerBaseBean>() {
            override fun onSuccess(mData: PartnerBaseBean) {
                // Page 1 replaces the whole list and decides whether to show the empty view, while
                // later pages are appended.
                if (currentPage == 1) {
                    if (mData.items.isEmpty()) {
                        val emptyView = LayoutInflater.from(this@MineActivityHistoryActivity)
                            .inflate(R.layout.base_layout_full_screen_empty, null)
                        activityAdapter.setEmptyView(emptyView)
                    } else {
                        activityAdapter.removeEmptyView()
                    }
                    activityAdapter.setList(mData.items)
                } else {
                    activityAdapter.addData(mData.items)
                }
                onLoadComplete()
                // A short page marks the end: 15 items leave loading more open, while 7 items stop
                // it. A last page of exactly 15 triggers one more request, which returns 0 items
                // and then ends loading.
                if (mData.items.size < 15) {
                    activityAdapter.loadMoreModule.loadMoreEnd()
                    setNoMore(true)
                }
            }

            override fun onError(code: Int, info: String?) {
                super.onError(code, info)
                // Steps the page back by one when above 1, so a failed next page is requested
                // again at the same number. Page 1 is never lowered to 0.
                if (currentPage > 1) currentPage--
                onLoadComplete()
            }

            override fun onFinallyEnd() {
                super.onFinallyEnd()
                // The pull-to-refresh header is stopped here rather than in onSuccess or onError.
                viewBinding.commonSmartRefreshLayout.finishRefresh()
            }

            override fun onErrorToast(): Boolean {
                return true
            }
        })
    }

    private fun quitActivity(id: Int) {
        val obj = JSONObject()
        obj["partnerId"] = id
        BizLayer.getInstance().getMineModule().quitActivity(obj, object : AresSubscriber<Any?>() {
            override fun onSuccess(mData: Any?) {
                ToastUtils.showShort("退出成功～")
                // Reloading from page 1 drops the quit activity's row, or shows its new state,
                // without keeping stale later pages.
                onRefresh()
            }

            override fun onErrorToast(): Boolean {
                return true
            }
        })
    }

    private fun cancelActivity(id: Int) {
        val obj = JSONObject()
        obj["partnerId"] = id
        BizLayer.getInstance().getMineModule().cancelActivity(obj, object : AresSubscriber<Any?>() {
            override fun onSuccess(mData: Any?) {
                ToastUtils.showShort("取消成功～")
                // Same reload as after quitting, so the cancelled activity's row reflects the
                // server.
                onRefresh()
            }

            override fun onErrorToast(): Boolean {
                return true
            }
        })
    }

    override fun onLoadMore(page: Int) {
        // The page argument is ignored; the request uses whatever currentPage holds.
        getPageData()
    }

    override fun onRefresh() {
        currentPage = 1
        // Clears the no-more flag so loading more works again after a previous short page had
        // ended it.
        setNoMore(false)
        getPageData()
    }
}
