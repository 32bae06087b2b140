/*
 * Shows a paged list of moments in a pull-to-refresh RecyclerView and handles taps on each row.
 * Refresh, load-more and the RefreshDynamicEvent bus event all adjust the shared currentPage
 * field, then call pageData, which asks for 15 items. On success, pageData replaces the list for
 * page 1 and appends for later pages. Child clicks open a profile or chat, toggle a like, or open
 * a dialog for report and blacklist. The binding and adapter are set in onCreateView and
 * installViews, so those must run before any request callback touches them.
 */
package com.gallarix.dynamicmodule.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.gallarix.dynamicmodule.R
import com.gallarix.dynamicmodule.adapter.IndexDynamicAdapter
import com.gallarix.dynamicmodule.databinding.FragmentIndexDynamicBinding
import com.gallarix.p_base.utils.ToastUtil
import com.gallarix.plugin_network.response.HttpResponse
import com.gallarix.zhujubase.arouter.RouterAccount
import com.gallarix.zhujubase.arouter.RouterDynamic
import com.gallarix.zhujubase.arouter.RouterMessage
import com.gallarix.zhujubase.arouter.RouterUser
import com.gallarix.zhujubase.base.BaseViewBindingFragment
import com.gallarix.zhujubase.dialog.DynamicControllerDialog
import com.gallarix.zhujubase.event.RxBus
import com.gallarix.zhujubase.event.user.RefreshDynamicEvent
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.dynamic.DynamicBaseBean
import com.gallarix.zhujubase.utils.AppDialogUtil
import com.gallarix.zhujubase.widget.refreshHeader.WaterDropHeader
import com.scwang.smart.refresh.footer.ClassicsFooter
import rx.Subscription

class IndexDynamicFragment : BaseViewBindingFragment() {

    /**
     * One-based page index sent as "current". Refreshes set it to 1, load-more adds one before the
     * request, and a failed later page takes one back.
     */
    protected var currentPage = 1
    private lateinit var viewBinding: FragmentIndexDynamicBinding
    private lateinit var indexDynamicAdapter: IndexDynamicAdapter
    /**
     * Kept so onDestroyView can stop the bus observer set up in installViews.
     */
    private var refreshSubscription: Subscription? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false; the root is returned for the fragment system to
        // attach.
        viewBinding = FragmentIndexDynamicBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Wiring happens here rather than in onCreateView because it relies on mActivity and the
        // inflated binding.
        installViews()
    }

    fun installViews() {
        // The adapter is created anew on each view creation, so a recreated view starts with an
        // empty list until the first pageData answer.
        indexDynamicAdapter = IndexDynamicAdapter(false)
        viewBinding.commonRecyclerview.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = indexDynamicAdapter
        }
        indexDynamicAdapter.setOnItemClickListener { adapter, view, position ->
            RouterDynamic.DynamicDetailActivity(indexDynamicAdapter.getItem(position))
        }
        // Only these ids reach the child click listener below; a tap elsewhere on the row falls to
        // the item click listener.
        indexDynamicAdapter.addChildClickViewIds(R.id.ll_user_info, R.id.tv_like_count, R.id.tv_chat,R.id.img_more)
        indexDynamicAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The double-bang throws if the adapter has no item at this position.
                val item = indexDynamicAdapter.getItem(position)!!
                when (view.id) {
                    R.id.ll_user_info -> {
                        RouterUser.PersonalDetailActivity(item.userId.toString(), "动态")
                    }

                    R.id.tv_like_count -> {
                        // Passes the current liked flag so dynamicLike can choose between the like
                        // and unlike request.
                        dynamicLike(item.momentId.toString(), item.isLiked, position)
                    }

                    R.id.tv_chat -> {
                        RouterMessage.ConversationActivity(item.userId.toString(), item.nickName, false)
                    }

                    R.id.img_more -> {
                        val dynamicControllerDialog = DynamicControllerDialog.instance()
                        dynamicControllerDialog.setListener(object : DynamicControllerDialog.OnSelectOnClickListener{
                            override fun onSelectClick(type: Int) {
                                // Type 1 opens reporting for the author, and type 2 asks for
                                // confirmation first. Any other value does nothing.
                                when (type){
                                    1 -> {
                                        RouterAccount.ReportActivity(item.userId.toString())
                                    }
                                    2 -> {
                                        AppDialogUtil.showNoTitleDialog(
                                            this@IndexDynamicFragment.mActivity,
                                            getString(R.string.add_to_black_list),
                                            getString(R.string.cancel),
                                            getString(R.string.add_black),
                                            object :
                                                AppDialogUtil.DialogClickInterface {
                                                override fun onSureClick() {
                                                    // On confirm, sends the author id with true through
                                                    // accountModule.cancelBlack, and shows the success
                                                    // toast only in onSuccess.
                                                    BizLayer.getInstance()
                                                        .accountModule
                                                        .cancelBlack(
                                                            item.userId.toString(),
                                                            true,
                                                            object : AresSubscriber<Any>(){
                                                                override fun onSuccess(o: Any) {
                                                                    ToastUtil.showMessage(this@IndexDynamicFragment.getString(R.string.add_to_black_list_success))
                                                                }
                                                            }
                                                        )
                                                }

                                                override fun onCancelClick() {
                                                }
                                            })
                                    }
                                }
                            }
                        })
                        // Shown on childFragmentManager so the dialog is tied to this fragment.
                        dynamicControllerDialog.show(this@IndexDynamicFragment.childFragmentManager,"DynamicControllerDialog")
                    }
                }
            }
        })
        with(viewBinding){
            commonSmartRefreshLayout.setRefreshHeader(WaterDropHeader(mActivity))
            commonSmartRefreshLayout.setRefreshFooter(ClassicsFooter(mActivity))
            // The reset to 1 must come before onRefresh, since pageData reads currentPage to
            // decide between replacing and appending.
            commonSmartRefreshLayout.setOnRefreshListener { currentPage = 1; onRefresh() }
            commonSmartRefreshLayout.setOnLoadMoreListener {
                // Incremented before the request: going from page 2, the request asks for
                // "current" 3, and onError rolls it back if that fails.
                currentPage++
                onLoadMore(currentPage)
            }
            // First load when the view is built, with currentPage still at its start value of 1.
            onRefresh()
        }
        // A published moment (RefreshDynamicEvent) reloads the list from page 1.
        refreshSubscription = RxBus.getDefault().observerRxBus(RefreshDynamicEvent::class.java) { currentPage = 1; onRefresh() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, an event arriving after the view is gone would call onRefresh against a
        // binding that no longer has a live view.
        refreshSubscription?.unsubscribe()
    }

    /**
     * 获得列表数据
     */
    private fun pageData() {
        // Request body with page index and a fixed size of 15. The size-less-than-15 check in
        // onSuccess must match it.
        val map = JSONObject()
        map["current"] = currentPage
        map["pageSize"] = 15
        BizLayer.getInstance()
            .indexModule
            .getDynamicList(map, object : AresSubscriber<DynamicBaseBean>() {
                override fun onSuccess(mData: DynamicBaseBean) {
                    mData.run {
                        // Page 1 replaces the whole list and shows the empty view only when
                        // nothing came back. Later pages are appended.
                        if (currentPage == 1) {
                            if (this.momentList.isEmpty()){
                                val emptyView = LayoutInflater.from(mActivity).inflate(R.layout.base_layout_full_screen_empty, null)
                                indexDynamicAdapter.setEmptyView(emptyView)
                            }else{
                                indexDynamicAdapter.removeEmptyView()
                            }
                            indexDynamicAdapter.setList(this.momentList)
                            viewBinding.commonSmartRefreshLayout.finishRefresh()
                        } else {
                            indexDynamicAdapter.addData(this.momentList)
                        }
                        onLoadComplete()
                        // A short page means the server has no more. For example, 7 items on page
                        // 3 ends loading and sets no-more-data until the next refresh.
                        if (this.momentList.size < 15) {
                            indexDynamicAdapter.loadMoreModule.loadMoreEnd(false)
                            setNoMore(true)
                        }
                    }

                }

                override fun onError(code: Int, info: String?) {
                    super.onError(code, info)
                    // A failed first page shows the empty view. A failed later page steps
                    // currentPage back, so the next pull-up asks for the same page again.
                    if (currentPage == 1) {
                        val emptyView = LayoutInflater.from(mActivity).inflate(R.layout.base_layout_full_screen_empty, null)
                        indexDynamicAdapter.setEmptyView(emptyView)
                    } else {
                        currentPage--
                    }
                    onLoadComplete()
                }

                override fun onErrorToast(): Boolean {
                    return true
                }

                // Runs on both outcomes, so the refresh spinner stops even when onSuccess took the
                // append branch.
                override fun onFinallyEnd() {
                    super.onFinallyEnd()
                    viewBinding.commonSmartRefreshLayout.finishRefresh()
                }
            })
    }

    /**
     * 动态点赞
     */
    private fun dynamicLike(dynamicId:String,status:Boolean,position:Int){
        // status is the liked state before the tap: true sends unlike, false sends like.
        if(status){
            BizLayer.getInstance().dynamicModule.dynamicUnLike(dynamicId,object : AresSubscriber<HttpResponse<*>>(){
                override fun onSuccess(response: HttpResponse<*>) {
                    // Only after the server answers does the local count and flag change, for the
                    // row at the position captured when the tap happened. The "moment_isLiked"
                    // payload goes with notifyItemChanged.
                    indexDynamicAdapter.data[position].likeCount -=1
                    indexDynamicAdapter.data[position].isLiked = false
                    indexDynamicAdapter.notifyItemChanged(position, "moment_isLiked")
                }
            })
        }else{
            BizLayer.getInstance().dynamicModule.dynamicLike(dynamicId,object : AresSubscriber<HttpResponse<*>>(){
                override fun onSuccess(response: HttpResponse<*>) {
                    indexDynamicAdapter.data[position].likeCount +=1
                    indexDynamicAdapter.data[position].isLiked = true
                    indexDynamicAdapter.notifyItemChanged(position, "moment_isLiked")
                }
            })
        }
    }



    /**
     * 结束刷新和加载更多状态
     */
    fun onLoadComplete() {
        // Each finish call runs only when that state is active, so it is safe to call from both
        // the success and error paths.
        if (viewBinding.commonSmartRefreshLayout.isRefreshing) {
            viewBinding.commonSmartRefreshLayout.finishRefresh()
        }
        if (viewBinding.commonSmartRefreshLayout.isLoading) {
            viewBinding.commonSmartRefreshLayout.finishLoadMore()
        }
    }

    /**
     * 加载更多
     */
    fun onLoadMore(page: Int) {
        //分页加载数据，请求网络
        pageData()
    }

    /**
     * 下拉刷新
     */
    fun onRefresh() {
        // Clears a no-more state left by a short page, so load-more works again after a refresh.
        setNoMore(false)//可以加载更多
        // 下拉刷新，请求网络
        pageData()
    }

    fun setNoMore(noMore: Boolean) {
        // True makes the footer stop asking for more pages. It is set in onSuccess and cleared in
        // onRefresh.
        viewBinding.commonSmartRefreshLayout.setNoMoreData(noMore)
    }
}
