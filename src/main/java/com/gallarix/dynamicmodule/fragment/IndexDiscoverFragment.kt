/*
 * Shows a feed of index items in a recycler that snaps one page at a time, and autoplays the video
 * of whichever page comes into view. installViews reads the arguments, wires the recycler and
 * listeners, builds one shared VideoView, subscribes to view-model and bus events, and then
 * requests page one. The view model's success event either replaces the list (page 1) or appends
 * to it. A first page whose first item has an mp4 schedules one delayed autoplay. startPlay moves
 * the single player into the selected row's container; release and the idle callback reset mCurPos
 * to -1 and keep mLastPos, so onResume and the video bus event can resume. Child clicks on a row
 * start follow, like, comment, detail and navigation actions, and successful calls update that row
 * in place.
 */
package com.gallarix.dynamicmodule.fragment

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gallarix.dynamicmodule.R
import com.gallarix.dynamicmodule.adapter.IndexDiscoverAdapter
import com.gallarix.dynamicmodule.dialog.AddressGoOnDialog
import com.gallarix.dynamicmodule.dialog.DynamicCommentDialog
import com.gallarix.dynamicmodule.dialog.DynamicDetailDialog
import com.gallarix.dynamicmodule.dialog.IndexShareDialog
import com.gallarix.dynamicmodule.modle.DiscoverViewModel
import com.gallarix.dynamicmodule.viewpagerlayoutmanager.OnViewPagerListener
import com.gallarix.dynamicmodule.viewpagerlayoutmanager.ViewPagerLayoutManager
import com.gallarix.p_base.utils.ToastUtil
import com.gallarix.plugin_network.response.HttpResponse
import com.gallarix.zhujubase.RXingUtils
import com.gallarix.zhujubase.arouter.RouterDynamic
import com.gallarix.zhujubase.arouter.RouterUser
import com.gallarix.zhujubase.base.BaseApplication
import com.gallarix.zhujubase.base.BaseFragment
import com.gallarix.zhujubase.dialog.BaseDialog
import com.gallarix.zhujubase.event.main.IndexLocalEvent
import com.gallarix.zhujubase.event.main.IndexVideoEvent
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.home.IndexDataBean
import com.gallarix.zhujubase.network.entity.user.FollowUserStatusRequest
import com.gallarix.zhujubase.utils.ViewUtil
import com.gallarix.zhujubase.utils.map.BdLocationUtil
import com.gallarix.zhujubase.widget.refreshHeader.WaterDropHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import xyz.doikki.videocontroller.TikTokController
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.VideoPrepareView
import xyz.doikki.videocontroller.component.VideoVodControlView
import xyz.doikki.videocontroller.util.Utils
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.VideoViewManager

class IndexDiscoverFragment : BaseFragment(), OnRefreshListener {
    private var mRefreshLayout: RefreshLayout? = null
    /**
     * Main-looper handler, used here only to delay the first autoplay by 500 ms.
     */
    val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * One player is shared by all rows; it is moved into whichever row is playing, and no row owns
     * a player of its own.
     */
    private var mVideoView: VideoView? = null
    private var mController: TikTokController? = null
    /**
     * Adapter position of the row that currently hosts the player, or -1 when nothing plays.
     * startPlay returns at once if asked for this same position.
     */
    private var mCurPos = -1
    /**
     * Row that played last. It is copied from mCurPos when the player goes idle, and onResume and
     * IndexVideoEvent read it to resume. It starts at -1, so nothing resumes before something has
     * played.
     */
    private var mLastPos = mCurPos

    //接口参数
    private var extraType = 1
    /**
     * The two ids are sent to the server only when extraType is -1. Every other type queries by
     * location.
     */
    private var extraUserId: String? = null
    private var extraDynamicId: String? = null

    //定位相关
    private var isFirst = true
    private var cityCode: String? = null
    private var lat: String? = null
    private var lng: String? = null

    private val discoverAdapter: IndexDiscoverAdapter by lazy {
        IndexDiscoverAdapter()
    }
    private val findViewModel: DiscoverViewModel by lazy {
        ViewModelProvider(this).get(
                DiscoverViewModel::class.java
        )
    }
    /**
     * Makes each item fill the page and reports page selection; its onPageSelected callback drives
     * autoplay.
     */
    private val viewPagerLayoutManager by lazy {
        ViewPagerLayoutManager(mActivity)
    }
    private var mErrorView: ErrorView? = null

    companion object {
        fun getInstance(type: Int): IndexDiscoverFragment {
            return IndexDiscoverFragment().apply {
                arguments = Bundle().apply {
                    putInt("extra_type", type)
                }
            }
        }

        /**
         * Used for type -1, where the feed is scoped by user id and dynamic id rather than by
         * location. Either id may be null and is stored as it is.
         */
        fun getInstance(type: Int, userId: String?, dynamicId: String?): IndexDiscoverFragment {
            return IndexDiscoverFragment().apply {
                arguments = Bundle().apply {
                    putInt("extra_type", type)
                    putString("extra_user_id", userId)
                    putString("extra_dynamic_id", dynamicId)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_index_discover
    }

    fun getExtraUserId(): String? {
        return extraUserId
    }

    fun setExtraUserId(extraUserId: String?) {
        this.extraUserId = extraUserId
    }

    fun getExtraDynamicId(): String? {
        return extraDynamicId
    }

    fun setExtraDynamicId(extraDynamicId: String?) {
        this.extraDynamicId = extraDynamicId
    }

    override fun installViews() {
        // A missing "extra_type" falls back to 1. The !! throws only when arguments itself is
        // null, as for an instance not made by getInstance.
        this.extraType = arguments?.getInt("extra_type", 1)!!
        this.extraUserId = arguments?.getString("extra_user_id")
        this.extraDynamicId = arguments?.getString("extra_dynamic_id")

        // Order matters: initRecyclerView assigns mRefreshLayout, which addListener dereferences
        // with !!. Data is requested last, so results arrive only after every listener and the
        // player exist.
        initRecyclerView()
        addListener()
        initVideoView()
        observer()

        getPageData()
    }

    /**
     * 获取列表数据
     */
    private fun getPageData() {
        // Type -1 loads by user and dynamic id. Other types load by city code and coordinates read
        // from BdLocationUtil. Both paths use the base class's mCurrentPage and PAGE_SIZE.
        if (this.extraType == -1) {
            findViewModel.getIndexDiscover(
                    extraUserId,
                    extraDynamicId,
                    mCurrentPage,

                    PAGE_SIZE)
        } else {
            //检查是否登录
            if (extraType == 2 || extraType == 3) {
                // Types 2 and 3 need a login. When logged out, no request is sent, and both the
                // refresh spinner and load-more are closed so neither stays pending.
                if (!RXingUtils.isLogin()) {
                    mRefreshLayout?.finishRefresh()
                    discoverAdapter.loadMoreModule.loadMoreEnd()
                    return
                }
            }
            findViewModel.getIndexDiscover(extraType,
                    BdLocationUtil.getInstance().cityCode.toString(), BdLocationUtil.getInstance().lat, BdLocationUtil.getInstance().lng,
                    mCurrentPage,
                    PAGE_SIZE)
        }
    }

    private fun initRecyclerView() {
        viewPagerLayoutManager.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onPageRelease(isNext: Boolean, position: Int) {
            }

            // Every snap to a new page tries to play it; startPlay itself skips rows that carry no
            // video.
            override fun onPageSelected(position: Int, isBottom: Boolean) {
                startPlay(position)
            }

            override fun onInitComplete() {}
        })

        val rvDiscover = findViewById(R.id.rv_discover) as RecyclerView
        rvDiscover.layoutManager = viewPagerLayoutManager
        rvDiscover.adapter = discoverAdapter
        mRefreshLayout = findViewById(R.id.refreshLayout) as RefreshLayout?
        mRefreshLayout!!.setRefreshHeader(WaterDropHeader(mActivity))
    }

    private fun initVideoView() {
        mVideoView = VideoView(mActivity)
        mVideoView?.setLooping(true)
        mVideoView?.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                // Idle follows a release: the player is detached from its row and the position
                // moves into mLastPos. For example, releasing while row 3 plays leaves mCurPos -1
                // and mLastPos 3.
                if (playState == VideoView.STATE_IDLE) {
                    Utils.removeViewFormParent(mVideoView)
                    mLastPos = mCurPos
                    mCurPos = -1
                }
            }
        })

        // Tapping the video toggles play and pause through the controller, which is assigned just
        // below, before any click can arrive.
        mVideoView?.setOnClickListener { mController!!.togglePlay() }

        mController = TikTokController(mActivity)
        mErrorView = ErrorView(activity)
        mController?.addControlComponent(mErrorView as IControlComponent)
        mController?.addControlComponent(
                VideoVodControlView(mActivity)
        )
        // Orientation following is turned off; releaseVideoView also forces portrait back.
        mController?.setEnableOrientation(false)
        mVideoView?.setVideoController(mController)
    }

    private fun observer() {
        observerRxBus(IndexVideoEvent::class.java) {
            // Type 2 stops playback. Any other type resumes the last played row, if there is one.
            if (it.type == 2) {
                releaseVideoView()
            } else {
                if (mLastPos == -1) {
                    return@observerRxBus
                }
                startPlay(mLastPos)
            }
        }
        //位置发生变化
        observerRxBus(IndexLocalEvent::class.java) {
            // A location change stops the video and reloads from page 1, replacing the list.
            releaseVideoView()
            this.cityCode = it.cityCode
            this.lat = it.lat
            this.lng = it.lng

            mCurrentPage = 1
            getPageData()
        }
        findViewModel.friendListSuccessEvent.observe(this) { list ->
            if (list != null && list.isNotEmpty()) {
                // Page 1 replaces the whole list; later pages are appended.
                if (mCurrentPage == 1) {
                    discoverAdapter.removeEmptyView()

                    discoverAdapter.setList(list)

                    //默认播放第一项
                    if (list.isNotEmpty()) {
                        // Only the first item is checked for an mp4: the activity file URL for
                        // type 1, or the first moment URL for type 2. For example, a type 2 item
                        // whose first URL ends in ".jpg" leaves generalUrl empty, and no autoplay
                        // is scheduled.
                        val item = discoverAdapter.data.get(0)
                        var generalUrl = ""
                        if (item.type == 1) {
                            var url: String? = null
                            if (item.activity != null) {
                                url = item.activity!!.activityFileUrl
                            }
                            if (url != null && url.endsWith(".mp4")) generalUrl = url
                        }
                        if (item.type == 2 && item.moment != null) {
                            if (item.moment.momentUrls.isNotEmpty()) {
                                val url = item.moment.momentUrls[0]
                                if (url.endsWith(".mp4")) {
                                    generalUrl = url
                                }
                            }
                        }

                        if (generalUrl != "") {
                            // isFirst limits this delayed autoplay to the first qualifying page-1
                            // load; later refreshes rely on page selection. startPlay needs the
                            // row's views to exist, and if they are still missing after 500 ms it
                            // returns without playing.
                            if (isFirst) {
                                isFirst = false
                                mHandler.postDelayed({
                                    mLastPos = 0
                                    startPlay(mLastPos)
                                }, 500)
                            }
                        }
                    }
                } else {
                    discoverAdapter.addData(list)
                }
                discoverAdapter.loadMoreModule.loadMoreComplete()
            } else {
                // An empty or null result clears the list and shows the empty view on page 1. On
                // any page it ends load-more.
                if (mCurrentPage == 1) {
                    discoverAdapter.setList(ArrayList())

                    discoverAdapter.setEmptyView(emptyView)
                }
                discoverAdapter.loadMoreModule.loadMoreEnd()
            }
        }
        findViewModel.friendListFinallyEndEvent.observe(this) { aBoolean ->
            if (aBoolean) {
                // The refresh header is closed only when the finally event carries true.
                mRefreshLayout!!.finishRefresh()
            }
        }
    }

    private fun addListener() {
        mRefreshLayout!!.setOnRefreshListener(this)

        discoverAdapter.loadMoreModule.setOnLoadMoreListener {
            // The shared page counter goes up before the request. onRefresh and a location change
            // reset it to 1.
            mCurrentPage++
            getPageData()
        }
        discoverAdapter.addChildClickViewIds(
                R.id.img_add,
                R.id.riv_avatar,
                R.id.tv_like,
                R.id.tv_comment,
                R.id.tv_share,
                R.id.tv_detail,
                R.id.tv_position
        )
        discoverAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>?, view: View, position: Int ->
            if (ViewUtil.isFastDoubleClick()) {
                return@setOnItemChildClickListener
            }
            val item: IndexDataBean = discoverAdapter.getItem(position)
            // Acts as a toggle: a followed item sends an unfollow, any other item sends a follow.
            if (view.id == R.id.img_add) {
                if (item.followed) {
                    cancelFollowUser(item.userId.toString(), position)
                } else {
                    followUser(item.userId.toString(), position)
                }
            }
            if (view.id == R.id.riv_avatar) { //个人中心
                RouterUser.PersonalDetailActivity(item.userId.toString(), 1, "index")
            }

            //点赞
            if (view.id == R.id.tv_like) {
                // Passes the current liked flag, so dynamicLike chooses between unlike and like.
                dynamicLike(item.indexId, item.moment.isLiked, position)
            }

            //评论
            if (view.id == R.id.tv_comment) {
                // The dialog callback writes the new comment count into the item at the captured
                // position and redraws that row.
                val bundle = Bundle()
                bundle.putString("extra_dynamic_id", item.indexId)
                (BaseDialog.showDialog(
                        mActivity,
                        DynamicCommentDialog::class.java,
                        bundle
                ) as DynamicCommentDialog)
                        .setListener { commentNum ->
                            discoverAdapter.getItem(position).moment.commentNum = commentNum
                            discoverAdapter.notifyItemChanged(position)
                        }
            }

            //分享
            if (view.id == R.id.tv_share) {
                (BaseDialog.showDialog(
                        mActivity,
                        IndexShareDialog::class.java
                ) as IndexShareDialog)
                        .setListener { index -> ToastUtil.showMessage("分享") }
            }

            //详情
            if (view.id == R.id.tv_detail) {
                //根据该条数据的 活动（ActivityDataBean activity;） 是否为空，来判断是否是活动
                if (item.activity != null) {//活动
                    // An item with an activity opens the activity screen; any other item opens the
                    // detail dialog.
                    RouterDynamic.GameDetailActivity(item.indexId)
                } else {//动态详情
                    val bundle = Bundle()
                    bundle.putString("extra_dynamic_id", item.indexId)
                    BaseDialog.showDialog(mActivity, DynamicDetailDialog::class.java, bundle)
                }
            }
            // After confirmation, this sends a navigation view intent limited to one map app's
            // package. The location in the URI is built from fixed literals, not from the item.
            if (view.id == R.id.tv_position) {
                (BaseDialog.showDialog(
                        mActivity,
                        AddressGoOnDialog::class.java
                ) as AddressGoOnDialog)
                        .setListener { really ->
                            val loc = StringBuffer("baidumap://map/navi?location=")
                                    .append("28.680242").append(",").append("115.980541")
                                    .append("&type=TIME")
                            val intent = Intent(Intent.ACTION_VIEW)
                            val uri = Uri.parse(loc.toString())
                            intent.data = uri
                            intent.setPackage("com.baidu.BaiduMap")
                            startActivity(intent)
                        }
            }
        }
    }

    /**
     * Pull-to-refresh restarts at page 1; the success observer then replaces the list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mCurrentPage = 1
        getPageData()
    }

    override fun netWorkRequest() {}

    /**
     * 关注他人
     */
    private fun followUser(mUserId: String, position: Int) {
        // The request has a one-element uidRels list and status 1. On success, the row at the
        // position captured at click time is marked as followed and redrawn.
        val request = FollowUserStatusRequest()
        val list: MutableList<String> = ArrayList()
        list.add(mUserId)
        request.uidRels = list
        request.status = 1
        BizLayer.getInstance().accountModule.postFollowOrUnfollowUser(
                request,
                object : AresSubscriber<HttpResponse<*>>() {
                    override fun onSuccess(response: HttpResponse<*>) {
                        ToastUtil.showMessage("关注成功！")
                        (discoverAdapter.data[position] as IndexDataBean).followed = true
                        discoverAdapter.notifyItemChanged(position)
                    }
                })
    }

    /**
     * 取消关注他人
     */
    private fun cancelFollowUser(mUserId: String, position: Int) {
        // Same as followUser, but with status 0; on success the row is marked as not followed.
        val request = FollowUserStatusRequest()
        val list: MutableList<String> = ArrayList()
        list.add(mUserId)
        request.uidRels = list
        request.status = 0
        BizLayer.getInstance().accountModule.postFollowOrUnfollowUser(
                request,
                object : AresSubscriber<HttpResponse<*>>() {
                    override fun onSuccess(response: HttpResponse<*>) {
                        ToastUtil.showMessage("取消关注！")
                        (discoverAdapter.data[position] as IndexDataBean).followed = false
                        discoverAdapter.notifyItemChanged(position)
                    }
                })
    }

    /**
     * status is the current liked state: true unlikes and decrements likeNum, false likes and
     * increments it. For example, likeNum 5 becomes 6 with isLiked true after a successful like.
     * Local state changes only after the server succeeds.
     */
    private fun dynamicLike(dynamicId: String, status: Boolean, position: Int) {
        if (status) {
            BizLayer.getInstance().dynamicModule.dynamicUnLike(
                    dynamicId,
                    object : AresSubscriber<HttpResponse<*>>() {
                        override fun onSuccess(response: HttpResponse<*>) {
                            (discoverAdapter.data[position] as IndexDataBean).moment.likeNum--
                            (discoverAdapter.data[position] as IndexDataBean).moment.isLiked = false
                            discoverAdapter.notifyItemChanged(position)
                        }
                    })
        } else {
            BizLayer.getInstance().dynamicModule.dynamicLike(
                    dynamicId,
                    object : AresSubscriber<HttpResponse<*>>() {
                        override fun onSuccess(response: HttpResponse<*>) {
                            (discoverAdapter.data[position] as IndexDataBean).moment.likeNum++
                            (discoverAdapter.data[position] as IndexDataBean).moment.isLiked = true
                            discoverAdapter.notifyItemChanged(position)
                        }
                    })
        }
    }

    private fun startPlay(position: Int) {
        // Asking for the row that already plays does nothing, so repeated selection events don't
        // restart the video.
        if (mCurPos == position) return
        // Any row that is playing is released first, so only one row hosts the player.
        if (mCurPos != -1) {
            releaseVideoView()
        }
        // Positions past the list are ignored, as when mLastPos outlives a refresh that shortened
        // the list.
        if (discoverAdapter.data.size <= position) return
        val item: IndexDataBean = discoverAdapter.data[position]
        // Plays only type 1 items whose activityFileType is 2, or other items whose moment
        // contentType is 2.
        if (item.type == 1) {
            if (item.activity == null || item.activity?.activityFileType != 2) {
                return
            }
        } else {
            if (item.moment == null) {
                return
            }
            if (item.moment.contentType != 2) return
        }

        var videoUrl: String? = ""
        // The activity file URL wins when an activity exists. Otherwise the first moment URL is
        // used, or empty when there are none.
        if (item.activity != null) {
            videoUrl = item.activity.activityFileUrl
        } else {
            videoUrl = if (item.moment.momentUrls == null || item.moment.momentUrls.isEmpty()) "" else item.moment.momentUrls[0]
        }

        if (videoUrl == "") return //视频连接为空，不播放
        //设置视频地址
        val proxy = BaseApplication.getVideoCacheProxy(mActivity)
        // The URL passes through the app's video cache proxy before it reaches the player.
        val proxyUrl = proxy.getProxyUrl(videoUrl)
        mVideoView!!.setUrl(proxyUrl) //设置视频地址

        // A row not currently bound to a view stops here; the URL is already set, but playback
        // never starts.
        if (discoverAdapter.getViewByPosition(position, R.id.video_view) == null) return

        val itemView = discoverAdapter.getViewByPosition(position, R.id.video_view)
        val completeView = itemView as VideoPrepareView

        if (discoverAdapter.getViewByPosition(position, R.id.video_container) == null) return

        val mContainer: FrameLayout =
                discoverAdapter.getViewByPosition(position, R.id.video_container) as FrameLayout
        //把列表中预置的PrepareView添加到控制器中
        mController!!.addControlComponent(completeView as IControlComponent, true)
        // A view can have only one parent, so it is detached first. Index 0 places it beneath the
        // container's other children.
        Utils.removeViewFormParent(mVideoView)
        mContainer.addView(mVideoView, 0)
        //播放之前将VideoView添到VideoViewManager
        VideoViewManager.instance().add(mVideoView!!, "list")
        mVideoView?.start()
        // mCurPos is set only after start, so the early returns above leave it at -1.
        mCurPos = position
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen stops playback; the idle callback keeps mLastPos, which onResume
        // uses.
        releaseVideoView()
    }

    private fun releaseVideoView() {
        if (mVideoView != null)
            mVideoView!!.release()
        // Restores portrait in case playback changed the activity's orientation.
        if (mActivity!!.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            mActivity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Resets the position even without a player, so the next startPlay treats every row as
        // new.
        mCurPos = -1
    }

    override fun onResume() {
        super.onResume()
        // Resumes the row that was playing before the pause; nothing happens if none has played
        // yet.
        if (mLastPos == -1) return
        startPlay(mLastPos)
    }

}
