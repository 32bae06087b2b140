/*
 * Shows one dynamic (post) with its comments and a comment bar. Post fields come first from the
 * routed `detail`, if any, and are then redrawn from the server response keyed by `dynamicId`.
 * Comment pages fill `DynamicMsgAdapter`. The shared `dynamicCommentBean` records what the next
 * send replies to, and each click handler sets it before opening the input bar. `handleSendClick`
 * trims the text and `addComment` picks the endpoint from the bean's status. A soft-keyboard
 * listener resizes a spacer under the bar and hides the input when the keyboard closes.
 */
package com.gallarix.dynamicmodule.activity

import com.gallarix.zhujubase.arouter.RouterDynamic
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallarix.dynamicmodule.R
import com.gallarix.dynamicmodule.adapter.DynamicMsgAdapter
import com.gallarix.dynamicmodule.databinding.ActivityDynamicDetailBinding
import com.gallarix.p_base.AppUtils
import com.gallarix.p_base.utils.KeyboardUtils
import com.gallarix.plugin_imageloader.ImageLoadUtil
import com.gallarix.plugin_network.response.HttpResponse
import com.gallarix.zhujubase.activity.BaseViewBindingActivity
import com.gallarix.zhujubase.arouter.RouterMine
import com.gallarix.zhujubase.arouter.RouterUser
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.DynamicCommentBean
import com.gallarix.zhujubase.network.entity.dynamic.DynamicListBean
import com.gallarix.zhujubase.network.entity.dynamic.DynamicMsgBaseBean
import com.gallarix.zhujubase.network.entity.dynamic.DynamicMsgBean
import com.gallarix.zhujubase.network.entity.dynamic.DynamicMsgChildBean
import com.gallarix.zhujubase.photoview.PhotoViewManager
import com.gallarix.zhujubase.utils.FastClickUtils
import com.gallarix.zhujubase.widget.ThreeGridLayout

@Route(path = RouterDynamic.FRAGMENT_DYNAMIC_DETAIL)
class DynamicDetailActivity : BaseViewBindingActivity<ActivityDynamicDetailBinding>(), View.OnClickListener {
    @JvmField
    var detail: DynamicListBean? = null

    /**
     * Derived from `detail.momentId` in `installViews`, for example momentId 42 gives "42". It is
     * the key for the detail, comment-list and comment-add requests.
     */
    var dynamicId: String? = null
    private lateinit var llFullContainer: LinearLayout
    private lateinit var editMsg: EditText
    private lateinit var keyBoardHeight: Space
    /**
     * Largest keyboard height reported so far. It only ever grows, because the listener assigns it
     * only when a larger height arrives.
     */
    private var keyHeight = 0
    private lateinit var adapter: DynamicMsgAdapter
    /**
     * Page sent with the comment-list request. Page 1 replaces the adapter's rows, and any other
     * page appends to them.
     */
    protected var currentPage = 1
    /**
     * Target of the next comment. Its first constructor argument is the status read by
     * `addComment`: 1 is a top-level comment, 2 replies to a comment, 3 replies to a reply. After
     * each successful send it is reset to status 1.
     */
    private var dynamicCommentBean: DynamicCommentBean? = null

    override fun generateViewBinding(): ActivityDynamicDetailBinding {
        return ActivityDynamicDetailBinding.inflate(layoutInflater)
    }

    /**
     * Returning true drops the base title bar, because this layout has its own back button,
     * `imgBack`.
     */
    override fun hideTitleBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before `installViews`, so that `detail` is filled before
        // `loadLocalData` and the `dynamicId` derivation read it.
        ARouter.getInstance().inject(this)
        installViews()
    }

    fun installViews() {
        keyBoardHeight = findViewById(R.id.key_board_height)
        viewBinding.tvLikeCount2.setOnClickListener(this)
        viewBinding.tvUserAvatar.setOnClickListener(this)
        val recyclerView = findViewById<RecyclerView>(R.id.common_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = DynamicMsgAdapter()
        recyclerView.adapter = adapter
        // Tapping a comment row makes the next send a status-2 reply to that row's `commentId` and
        // shows the author's nickname in the hint. `bean!!` throws if the adapter returns no item.
        adapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as DynamicMsgBean?
            dynamicCommentBean =
                DynamicCommentBean(2, bean!!.commentId, null, null, null)
            editMsg.hint = "回复 " + bean.nickName
            showInputView()
        }

        //评论头像点击与显示回复
        adapter.addChildClickViewIds(R.id.img_header, R.id.tv_num_replies);
        // Only views registered through `addChildClickViewIds` reach this listener, and fast
        // repeated taps are dropped. The avatar opens that commenter's profile. The reply-count
        // view flips `showAll` and redraws only that row.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (FastClickUtils.isFastClick()) {
                return@setOnItemChildClickListener
            }
            val bean = adapter.getItem(position) as DynamicMsgBean?
            if (view.id == R.id.img_header) {
                RouterUser.PersonalDetailActivity(bean!!.commentUserId.toString())
            }
            if (view.id == R.id.tv_num_replies) {
                if (bean!!.isShowAll()) {
                    bean.setShowAll(false)
                } else {
                    bean.setShowAll(true)
                }
                adapter.notifyItemChanged(position)
            }
        }
        // Tapping a nested reply makes the next send status 3. It keeps the parent `commentId` and
        // adds the child's `replyCommentId` and `commentUserId`, so the server can tell which
        // reply is answered.
        adapter.setDynamicMsgClickListener(object : DynamicMsgAdapter.DynamicMsgClickListener {
            override fun childItemClick(bean: DynamicMsgChildBean, item: DynamicMsgBean) {
                dynamicCommentBean = DynamicCommentBean(3, item.commentId, null, bean.replyCommentId, bean.commentUserId)
                editMsg.hint = "回复 " + bean.nickName
                showInputView()
            }

            override fun childLikeClick(bean: DynamicMsgChildBean, item: DynamicMsgBean) {
            }
        })
        // With a routed `detail`, the header is drawn at once from the local copy, before the
        // network refresh arrives.
        if (detail != null) {
            loadLocalData()
            dynamicId = "" + detail!!.momentId
        }
        // Both requests are asynchronous and may finish in either order. The detail response
        // overwrites `detail` and redraws the header.
        getDynamicDetails()
        getCommentList()
        initInputContainer()
        dynamicCommentBean = DynamicCommentBean(1, null, null, null, null)
        // Must run after `initInputContainer`, because the height listener reaches `editMsg` and
        // `llFullContainer` through `changeInputHeight` and `hideInputView`, and those are
        // lateinit.
        keyboardHeight()
        viewBinding.imgBack.setOnClickListener {
            finish()
        }
    }

    private fun getDynamicDetails() {
        BizLayer.getInstance().dynamicModule.dynamicDetail(
            dynamicId,
            object : AresSubscriber<DynamicListBean>() {
                // Replaces the local `detail` entirely, so later like toggles and profile clicks
                // use the server's copy.
                override fun onSuccess(mData: DynamicListBean) {
                    detail = mData
                    loadLocalData()
                }

                override fun onErrorToast(): Boolean {
                    return true
                }
            })
    }

    private fun getCommentList() {
        BizLayer.getInstance().dynamicModule.dynamicCommentList(
            dynamicId,
            currentPage,
            15,
            object : AresSubscriber<DynamicMsgBaseBean>() {
                override fun onSuccess(mData: DynamicMsgBaseBean) {
                    // Page 1 replaces the list, so a reload after posting a comment shows the
                    // fresh first page instead of duplicating rows.
                    if (currentPage == 1) {
                        adapter.setList(mData.commentList)
                    } else {
                        adapter.addData(mData.commentList)
                    }
                    adapter.loadMoreModule.loadMoreComplete()
                    // A short page ends paging. For example, 9 comments from a request for 15
                    // calls `loadMoreEnd`, while exactly 15 leaves load-more open.
                    if (mData.commentList.size < 15) {
                        adapter.loadMoreModule.loadMoreEnd()
                    }
                }

                // The refresh indicator is stopped in `onFinallyEnd` rather than `onSuccess`, so
                // stopping it does not depend on the request succeeding.
                override fun onFinallyEnd() {
                    super.onFinallyEnd()
                    viewBinding.commonSmartRefreshLayout.finishRefresh()
                }

                override fun onErrorToast(): Boolean {
                    return true
                }
            })
    }

    //初始化评论输入框
    private fun initInputContainer() {
        llFullContainer = findViewById(R.id.layout_chatroom_edit)
        llFullContainer.setOnClickListener(this)
        editMsg = findViewById(R.id.chatroom_msg_edit)
        keyBoardHeight = findViewById(R.id.key_board_height)
        // The first branch consumes any Enter event that is not `ACTION_DOWN` without sending, so
        // a hardware key press sends once, on key-down. A `null` event with `IME_NULL` or
        // `IME_ACTION_SEND` also sends. The branch order matters, because the second branch alone
        // would also match Enter key-up.
        editMsg.setOnEditorActionListener { v, actionId, event ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action != KeyEvent.ACTION_DOWN) {
                true
            } else if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEND || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                handleSendClick()
                true
            } else {
                false
            }
        }
    }

    /**
     * Trims characters <= ' ' from both ends, like `String.trim`. For example, "  hi \n" moves
     * `st` to 2 and `et` down to 3, giving "hi". All-whitespace input pushes `st` past `et`, which
     * yields "", and nothing is sent. Empty input leaves `et` at -1 and gives `subSequence(0,0)`.
     */
    private fun handleSendClick() {
        val text = editMsg.text.toString()
        val len = text.length
        var st = 0
        var et = len - 1
        var isNotSpaceStart = false
        while (st <= et) {
            val cond = if (!isNotSpaceStart) text[st] <= ' ' else text[et] <= ' '
            if (!isNotSpaceStart) {
                if (!cond) {
                    isNotSpaceStart = true
                } else {
                    st++
                }
            } else {
                if (!cond) {
                    break
                }
                et--
            }
        }
        val result = text.subSequence(st, et + 1).toString()
        if (result.isNotEmpty()) {
            // The text is written into the current target bean, which is mutated in place and
            // passed on. If the target is null, nothing is sent.
            dynamicCommentBean?.let {
                it.content = result
                addComment(it)
            }
        }
    }

    /**
     * Needs a non-null `detail` because of the `!!` calls. Both callers only reach here after
     * `detail` is set.
     */
    private fun loadLocalData() {
        ImageLoadUtil.loadAvatar(this, detail!!.avatar, viewBinding.tvUserAvatar as ImageView)
        ImageLoadUtil.loadAvatar(this, detail!!.avatar, viewBinding.imgTitle as ImageView)
        viewBinding.tvTitle.text =  detail!!.nickName
        // Gender 0 shows the boy icon, and any other value shows the girl icon.
        if (detail!!.gender == 0) {
            viewBinding.imgGender.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.icon_game_in_boy
                )
            )
        } else {
            viewBinding.imgGender.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.icon_game_in_girl
                )
            )
        }
        viewBinding.tvUsername.text =  detail!!.nickName
        viewBinding.tvTime.text =  detail!!.createTime
        viewBinding.tvContent.text =  detail!!.content
        viewBinding.tvMsgCount.text = "全部评论" + detail!!.commentCount
        viewBinding.tvLikeCount.text = "赞" + detail!!.likeCount
        viewBinding.tvLikeCount2.text = detail!!.likeCount.toString() + ""
        val drawable: Drawable? = if (detail!!.isLiked()) {
            ContextCompat.getDrawable(this, R.mipmap.icon_index_dynamic_liked)
        } else {
            ContextCompat.getDrawable(this, R.mipmap.icon_index_dynamic_like)
        }
        // `setCompoundDrawables` draws with the drawable's own bounds, so they must be set
        // explicitly or the icon would have zero size.
        drawable!!.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        viewBinding.tvLikeCount2.setCompoundDrawables(drawable, null, null, null)

        //图片及视频列表
        val gridImg = viewBinding.gridImg
        // Collects each attachment's `fileUrl`. The grid is shown only when at least one exists.
        val list = ArrayList<String>()
        if (detail?.contentUrlList != null) {
            for (fileBean in detail!!.contentUrlList) {
                list.add(fileBean.fileUrl)
            }
        }
        if (list.isNotEmpty()) {
            gridImg.visibility = View.VISIBLE
            gridImg.loadPageData(list, detail!!.userId.toString(), -1, -1)
        } else {
            gridImg.visibility = View.GONE
        }
        gridImg.setThreeGridOnClickListener(object : ThreeGridLayout.ThreeGridOnClickListener {
            // URLs ending in "mp4" open the video player. Any other URL opens the photo viewer
            // over the whole list at the tapped position.
            override fun showPicList(picList: List<String>, listPosition: Int) {
                val fileUrl = picList[listPosition]
                if (fileUrl.endsWith("mp4")) {
                    RouterMine.VideoPlayActivity("2", fileUrl)
                } else {
                    PhotoViewManager.getInstance(AppUtils.getApp()).showPhotoView(gridImg, list, listPosition)
                }
            }
        })
    }

    /**
     * Clicks are ignored until `detail` exists, because every branch below dereferences it with
     * `!!`.
     */
    override fun onClick(view: View) {
        if (FastClickUtils.isFastClick()) {
            return
        }
        if (detail == null) {
            return
        }
        if (view.id == R.id.tv_user_avatar) {
            RouterUser.PersonalDetailActivity(detail!!.userId.toString(), "动态")
        }
        // Passes the current liked state. `dynamicLike` treats true as a request to unlike.
        if (view.id == R.id.tv_like_count2) { //点赞
            dynamicLike(detail!!.momentId.toString(), detail!!.isLiked())
        }
        if (view.id == R.id.tv_msg) {
            dynamicCommentBean = DynamicCommentBean(1, null, null, null, null)
            showInputView()
        }
    }

    /**
     * Every keyboard height change resizes the spacer below the input bar, so the bar sits
     * directly above the keyboard.
     */
    private fun keyboardHeight() { //监听软键盘的高度，用于控制上方view大小
        KeyboardUtils.registerSoftInputChangedListener(
            this
        ) { height: Int ->
            mSoftInputHeight(
                height
            )
            if (height > keyHeight) {
                keyHeight = height
            }
        }
    }

    private fun mSoftInputHeight(height: Int) {
        changeInputHeight(height)
    }

    /**
     * A height of 0 means the keyboard has closed. In that case `hideInputView` runs if the edit
     * box is still visible.
     */
    private fun changeInputHeight(inputHeight: Int) { //如果是掉盘情况，会缩起键盘
        val layoutParams = keyBoardHeight.layoutParams
        layoutParams.height = inputHeight
        keyBoardHeight.layoutParams = layoutParams
        if (inputHeight == 0) {
            if (editMsg.visibility == View.VISIBLE) {
                hideInputView()
            }
        }
    }

    fun showInputView() {
        llFullContainer.visibility = View.VISIBLE
        KeyboardUtils.showSoftInput(editMsg)
    }

    /**
     * Hides only the keyboard. The container's visibility is assigned VISIBLE, not changed to
     * hidden.
     */
    fun hideInputView() {
        llFullContainer.visibility = View.VISIBLE
        KeyboardUtils.hideSoftInput(editMsg)
    }

    /*
     * 动态点赞
     * */
    private fun dynamicLike(dynamicId: String, status: Boolean) {
        // Status true means the post is currently liked, so the unlike endpoint is called. After
        // success the counter changes locally without a refetch, for example 10 becomes 9, shown
        // as "赞9" and "9", and the icon switches to unliked.
        if (status) {
            BizLayer.getInstance().dynamicModule.dynamicUnLike(
                dynamicId,
                object : AresSubscriber<HttpResponse<*>>() {
                    override fun onSuccess(response: HttpResponse<*>) {
                        // `!!` throws if `detail` or its `likeCount` is null when the response
                        // arrives.
                        val i = detail?.likeCount!!.minus(1)
                        detail?.setLiked(false)
                        viewBinding.tvLikeCount.text = "赞$i"
                        viewBinding.tvLikeCount2.text = i.toString()
                        detail?.likeCount = i
                        val drawable = ContextCompat.getDrawable(
                            this@DynamicDetailActivity,
                            R.mipmap.icon_index_dynamic_like
                        )
                        drawable!!.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        viewBinding.tvLikeCount2.setCompoundDrawables(drawable, null, null, null)
                    }
                })
        } else {
            BizLayer.getInstance().dynamicModule.dynamicLike(
                dynamicId,
                object : AresSubscriber<HttpResponse<*>>() {
                    override fun onSuccess(response: HttpResponse<*>) {
                        // Mirror of the unlike branch. For example, 10 becomes 11, the liked flag
                        // is set and the filled icon is shown.
                        val i = detail?.likeCount!!.plus(1)
                        detail?.setLiked(true)
                        viewBinding.tvLikeCount.text = "赞$i"
                        viewBinding.tvLikeCount2.text = i.toString()
                        detail?.likeCount = i
                        val drawable = ContextCompat.getDrawable(
                            this@DynamicDetailActivity,
                            R.mipmap.icon_index_dynamic_liked
                        )
                        drawable!!.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        viewBinding.tvLikeCount2.setCompoundDrawables(drawable, null, null, null)
                    }
                })
        }
    }

    /*
     * 动态添加评论
     * */
    private fun addComment(bean: DynamicCommentBean) {
        // Status 1 posts a top-level comment. Every other status, 2 or 3 in this class, goes to
        // the child-comment endpoint with the same bean.
        if (bean.status == 1) {
            BizLayer.getInstance().dynamicModule.dynamicCommentAdd(
                dynamicId,
                bean,
                object : AresSubscriber<DynamicMsgBean>() {
                    override fun onSuccess(response: DynamicMsgBean) {
                        dynamicCommentBean = DynamicCommentBean(1, null, null, null, null)
                        // Resetting the target first means the next send is a top-level comment.
                        // The list is then reloaded using `currentPage`, and the input is hidden,
                        // cleared and given back its default hint.
                        getCommentList()
                        hideInputView()
                        editMsg.setText("")
                        editMsg.hint = "友善评论 文明发言"
                    }
                })
        } else {
            BizLayer.getInstance().dynamicModule.dynamicCommentAddChild(
                dynamicId,
                bean,
                object : AresSubscriber<DynamicMsgChildBean>() {
                    override fun onSuccess(response: DynamicMsgChildBean) {
                        // Same cleanup as a top-level post, so a reply does not stay the default
                        // target after it has been sent.
                        dynamicCommentBean = DynamicCommentBean(1, null, null, null, null)
                        getCommentList()
                        hideInputView()
                        editMsg.setText("")
                        editMsg.hint = "友善评论 文明发言"
                    }
                })
        }
    }
}
