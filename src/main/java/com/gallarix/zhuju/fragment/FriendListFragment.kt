/*
 * Shows a searchable, paged list of users from the account module for the given type and user id,
 * with pull-to-refresh and load-more. newInstance sets type and mUserId, and installViews reads
 * them when it wires the search box, refresh header and adapter. It then calls autoRefresh, which
 * reaches onRefresh and loads page 1. Search edits, the search button, refresh and load-more all
 * go through getHttpData, which reads the shared keyword and mCurrentPage: page 1 replaces the
 * list and later pages append. A row's button either opens a conversation or posts a follow status
 * change, then refreshes.
 */
package com.gallarix.zhuju.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.gallarix.plugin_network.response.HttpResponse
import com.gallarix.zhuju.R
import com.gallarix.zhuju.adapter.FriendListAdapter
import com.gallarix.zhujubase.RXingUtils
import com.gallarix.zhujubase.arouter.RouterMessage
import com.gallarix.zhujubase.arouter.RouterUser
import com.gallarix.zhujubase.base.BaseFragment
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.mine.FriendBaseBean
import com.gallarix.zhujubase.network.entity.mine.FriendUserBean
import com.gallarix.zhujubase.network.entity.user.FollowUserStatusRequest
import com.gallarix.zhujubase.utils.ViewUtil
import com.gallarix.zhujubase.widget.refreshHeader.WaterDropHeader

class FriendListFragment : BaseFragment(), OnRefreshListener {

    /**
     * Picks the list kind sent to friendList and the row button action: 2 opens a chat, 1 posts
     * status 1 only for rows whose isShowButton is true, and any other value posts status 0.
     */
    private var type = 0
    private var mUserId: String? = null
    lateinit var mRefreshLayout: RefreshLayout
    private lateinit var etContent: EditText
    private lateinit var imgClear: ImageView
    private lateinit var tvCancel: TextView
    private lateinit var friendListAdapter: FriendListAdapter
    /**
     * Trimmed search text sent with every page request; it is an empty string while the box is
     * blank.
     */
    private var keyword: String = ""

    companion object {
        @JvmStatic
        fun newInstance(type: Int, mUserId: String?): FriendListFragment {
            // Fields are assigned on the new instance before it is shown, so installViews already
            // sees them when it configures the adapter.
            val fragment = FriendListFragment()
            fragment.type = type
            fragment.mUserId = mUserId
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_friend_list
    }

    override fun installViews() {
        etContent = findViewById(R.id.et_content)
        imgClear = findViewById(R.id.img_clear)
        tvCancel = findViewById(R.id.tv_cancel)
        imgClear.setOnClickListener {
            // Clearing the text also fires afterTextChanged, which reloads page 1 with an empty
            // keyword.
            etContent.setText("")
            imgClear.visibility = View.GONE
        }
        tvCancel.setOnClickListener {
            // This check uses the untrimmed text, so a box holding only spaces passes and searches
            // with an empty keyword.
            if (etContent.text.toString().isEmpty()) {
                ToastUtils.showShort("请输入搜索的关键字")
                return@setOnClickListener
            }
            mCurrentPage = 1
            getHttpData()
        }
        etContent.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Trimming drops leading and trailing characters up to the space code, so "  ab "
                // becomes "ab".
                keyword = etContent.text.toString().trim { it <= ' ' }
                if (keyword == "") {
                    imgClear.visibility = View.GONE
                } else {
                    imgClear.visibility = View.VISIBLE
                }
                // Every edit restarts paging at 1 and sends a new request.
                mCurrentPage = 1
                getHttpData()
            }
        })
        mRefreshLayout=findViewById(R.id.refreshLayout)
        mRefreshLayout.setRefreshHeader(WaterDropHeader(mActivity))
        mRefreshLayout.setOnRefreshListener(this)

        var recyclerView = findViewById<RecyclerView>(R.id.list_rv)
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        friendListAdapter = FriendListAdapter()
        recyclerView.adapter = friendListAdapter
        friendListAdapter.setType(type)
        // The adapter's extra controls appear only when the listed user id equals the signed-in
        // user's id.
        friendListAdapter.showMore(mUserId == RXingUtils.getUserId())
        friendListAdapter.setOnItemClickListener { adapter, view, position ->
            if (ViewUtil.isFastDoubleClick()) {
                return@setOnItemClickListener
            }
            // The cast expects every adapter item to be a FriendUserBean.
            val bean = adapter.data.get(position) as FriendUserBean
            RouterUser.PersonalDetailActivity(bean.userId)
        }

        friendListAdapter.addChildClickViewIds(R.id.follow_tv)
        friendListAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (ViewUtil.isFastDoubleClick()) {
                return@setOnItemChildClickListener
            }
            val bean: FriendUserBean = adapter.data.get(position) as FriendUserBean
            if (view.id == R.id.follow_tv) {
                // 聊天
                if (type == 2) {
                    RouterMessage.ConversationActivity(bean.userId, bean.nickName, false)
                }
                // 关注按钮
                else {
                    // For type 1, a tap on a row whose isShowButton is false does nothing.
                    if (type == 1) {
                        if (!bean.isShowButton)
                            return@setOnItemChildClickListener
                    }
                    val req = FollowUserStatusRequest()
                    // The request carries a one-element list holding only this row's user id.
                    val userList: MutableList<String> = ArrayList()
                    userList.add(bean.userId)
                    req.uidRels = userList
                    if (type == 1) {
                        req.status = 1
                    } else {
                        req.status = 0
                    }
                    BizLayer.getInstance().accountModule.postFollowOrUnfollowUser(
                        req, object : AresSubscriber<HttpResponse<*>>() {
                            override fun onSuccess(httpResponse: HttpResponse<*>) {
                                // A successful change reloads through autoRefresh, which calls
                                // onRefresh and starts again from page 1.
                                mRefreshLayout.autoRefresh()
                            }
                        })
                }
            }
        }

        friendListAdapter.loadMoreModule.setOnLoadMoreListener{
            // The page is advanced before the request, and onError steps it back if that page
            // fails, so the next attempt asks for the same page.
            mCurrentPage++
            getHttpData()
        }

        // Starts the first load; the header animation ends in onFinallyEnd.
        mRefreshLayout.autoRefresh()
    }

    override fun netWorkRequest() {

    }

    private fun getHttpData() {
        BizLayer.getInstance().accountModule.friendList(type,keyword,mUserId,mCurrentPage, PAGE_SIZE, object : AresSubscriber<FriendBaseBean>(){
            override fun onSuccess(resultObj: FriendBaseBean) {
                // Page 1 replaces the whole list and shows the empty view only when no items came
                // back.
                if (mCurrentPage == 1) {
                    if (resultObj.list.size == 0) {
                        val noData: View = getEmptyView(R.mipmap.icon_empty_friend,getString(R.string.empty_friend))
                        friendListAdapter.setEmptyView(noData)
                    }else {
                        friendListAdapter.removeEmptyView()
                    }
                    friendListAdapter.setList(resultObj.list)
                }else {
                    friendListAdapter.addData(resultObj.list)
                }
                friendListAdapter.loadMoreModule.loadMoreComplete()
                // A short page ends paging, e.g. 7 items when PAGE_SIZE is 20 marks the end with
                // the no-more footer hidden.
                if (resultObj.list.size < PAGE_SIZE) {
                    friendListAdapter.loadMoreModule.loadMoreEnd(false)
                }
                hideLayoutPage()
            }

            override fun onError(code: Int, info: String) {
                super.onError(code, info)
                // A first-page failure puts an error view in the list, while a later page failure
                // rolls the page back and shows the load-more failure state.
                if (mCurrentPage == 1) {
                    isNetWorking = false
                    var errorView: View = getErrorView(info)
                    friendListAdapter.setEmptyView(errorView)
                } else {
                    mCurrentPage--
                    friendListAdapter.loadMoreModule.loadMoreFail()
                }
            }

            override fun onFinallyEnd() {
                super.onFinallyEnd()
                // This runs after success or error, so the refresh header always stops.
                mRefreshLayout.finishRefresh()
                hideLayoutPage()
            }
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh and every autoRefresh call restart from page 1 with the current keyword.
        mCurrentPage = 1
        getHttpData()
    }

}
