/*
 * Shows the detail page of one game or event and lets the user join, quit, cancel, chat, share or
 * navigate to it. onCreate injects gameId, then sets up the image banner with its own page
 * indicator, the click listeners and a six-column grid of participants. Every onResume fetches the
 * detail through BizLayer and passes the bean to initData, which fills the views and stores it in
 * gameDetailBean. Click handlers and the more-menu dialogs read gameDetailBean, which stays null
 * until the first fetch succeeds. Joining without payment, quitting and cancelling refetch the
 * page on success. A join that needs payment opens GamePayActivity instead, and sharing fetches
 * share parameters before it downloads the cover.
 */
package com.gallarix.dynamicmodule.activity

import com.gallarix.zhujubase.arouter.RouterDynamic
import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ToastUtils
import com.gallarix.dynamicmodule.R
import com.gallarix.dynamicmodule.adapter.ActivityDetailUserAdapter
import com.gallarix.dynamicmodule.banner.BannerViewHolder
import com.gallarix.dynamicmodule.databinding.ActivityGameDetailBinding
import com.gallarix.dynamicmodule.dialog.GameUserListDialog
import com.gallarix.dynamicmodule.dialog.IndexShareDialog
import com.gallarix.message.activity.GroupCreateActivity
import com.gallarix.p_base.AppUtils
import com.gallarix.p_base.utils.ThreadCenter
import com.gallarix.plugin_imageloader.ImageLoadUtil
import com.gallarix.zhujubase.activity.BaseViewBindingActivity
import com.gallarix.zhujubase.arouter.RouterMessage
import com.gallarix.zhujubase.arouter.RouterUser
import com.gallarix.zhujubase.dialog.ActivityControllerDialog
import com.gallarix.zhujubase.dialog.AddressGoOnDialog
import com.gallarix.zhujubase.dialog.BaseDialog
import com.gallarix.zhujubase.dialog.CancelActivityDialog
import com.gallarix.zhujubase.dialog.QuitActivityDialog
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.ShareParamsInfo
import com.gallarix.zhujubase.network.entity.game.GameDetailBean
import com.gallarix.zhujubase.network.entity.store.OperateRecorderPayInfo
import com.gallarix.zhujubase.photoview.PhotoViewManager
import com.gallarix.zhujubase.utils.ViewUtil
import com.gallarix.zhujubase.utils.WXShare
import com.gallarix.zhujubase.voice.VoicePlayManager
import com.gallarix.zhujubase.widget.PageIndicatorView
import com.zhouwei.mzbanner.MZBannerView
import com.zhouwei.mzbanner.holder.MZHolderCreator
import java.net.URL

/**
 * The route is registered under RouterDynamic.ACTIVITY_GAME_DETAIL. The matching
 * $$ARouter$$Autowired class sets gameId when onCreate calls inject.
 */
@Route(path = RouterDynamic.ACTIVITY_GAME_DETAIL)
class GameDetailActivity : BaseViewBindingActivity<ActivityGameDetailBinding>(), View.OnClickListener {
    /**
     * Image URLs for the banner. setPages receives this same list instance, and initData clears it
     * and refills it before it calls initAlbum again.
     */
    private var albums: MutableList<String> = ArrayList()
    private var adapterUser: ActivityDetailUserAdapter? = null
    private var photoViewManager: PhotoViewManager? = null
    private var toolbar: Toolbar? = null
    private lateinit var bannerView: MZBannerView<String>
    private lateinit var indicatorView: PageIndicatorView
    private var wxShare: WXShare? = null
    /**
     * Kept public because the ARouter injector assigns it. The page, join and share requests send
     * it, and so do the participant-list dialog bundles.
     */
    var gameId: String? = null
    /**
     * Holds the last successfully fetched detail. It is null until the first getPageData succeeds,
     * and each later fetch replaces it.
     */
    var gameDetailBean: GameDetailBean? = null
    /**
     * Order number returned by the last join that needs payment.
     */
    private var orderNo: String = ""
    override fun generateViewBinding(): ActivityGameDetailBinding {
        return ActivityGameDetailBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads gameId. onResume, which makes the first fetch, comes
        // after onCreate, so gameId is set in time.
        ARouter.getInstance().inject(this)
        photoViewManager = PhotoViewManager.getInstance(AppUtils.getApp())
        // Registered here and unregistered in onDestroy.
        wxShare = WXShare(this).register()
        loadScrollView()
        // Calls initAlbum while albums is still empty. initData runs it again once images arrive.
        initBannerView()
        initListener()

        // adapterUser must exist before initData runs, because initData uses it with !!.
        initRecycle()
    }

    private fun initRecycle() {
        // Six columns match the at most six users that initData shows, so they fit in one row.
        viewBinding.recyclerView.layoutManager = GridLayoutManager(this, 6)
        adapterUser = ActivityDetailUserAdapter()
        viewBinding.recyclerView.adapter = adapterUser
        adapterUser?.setOnItemClickListener { adapter, view, position ->
            //跳转用户详情
            val data = adapterUser!!.getItem(position)
            // The sixth cell opens the full participant list instead of a profile. For example,
            // with 9 users initData shows positions 0 to 5, and tapping position 5 opens
            // GameUserListDialog for gameId. With exactly 6 users, the sixth user's cell also
            // opens the list.
            if (position == 5) {
                //数量
                val bundle = Bundle()
                bundle.putString("extra_game_id", gameId)
                BaseDialog.showDialog(this, GameUserListDialog::class.java, bundle)
            } else {
                RouterUser.PersonalDetailActivity(data.userId)
            }
        }
    }

    private fun loadScrollView() {
        toolbar = findViewById(R.id.toolbar)
    }

    private fun initBannerView() {
        indicatorView = findViewById(R.id.indicator)
        bannerView = findViewById(R.id.banner_view)
        bannerView.setIndicatorAlign(MZBannerView.IndicatorAlign.CENTER)
        //点击事件
        bannerView.setBannerPageClickListener { view, position ->
            if (albums.isNotEmpty()) {
                // The URLs are converted into a new list, so albums keeps the original URLs. The
                // viewer starts at the tapped banner position.
                val images: MutableList<String> = ArrayList()
                val tempImages: MutableList<String> = ArrayList(albums)
                for (s in tempImages) {
                    images.add(ImageLoadUtil.url2Webp(s))
                }
                tempImages.clear()
                photoViewManager!!.showPhotoView(view, images, position)
            }
        }

        // 翻页时同步指示器
        bannerView.addPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            // The banner's own indicator is hidden in initAlbum, so this custom indicator follows
            // the selected page.
            override fun onPageSelected(i: Int) {
                indicatorView.setPersonalSelectedPage(i)
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
        initAlbum()
    }


    private fun initListener() {
        viewBinding.titleLeftLayout.setOnClickListener(this)
        viewBinding.imgMapTo.setOnClickListener(this)
        viewBinding.tvEnterGame.setOnClickListener(this)
        viewBinding.tvAddGroup.setOnClickListener(this)
        viewBinding.tvShare.setOnClickListener(this)
        viewBinding.tvContactHost.setOnClickListener(this)
        viewBinding.tvPersonalNum.setOnClickListener(this)
        viewBinding.imgMore.setOnClickListener(this)
    }

    /**
     * Called from onResume and after join, quit or cancel succeed. An exception thrown inside
     * initData is only printed, so the views set before the failing step keep their new values and
     * the rest keep their old ones.
     */
    fun getPageData() {
        val params = JSONObject()
        params.put("id", gameId)
        BizLayer.getInstance().dynamicModule.getGameDetail(params, object : AresSubscriber<GameDetailBean>() {
            override fun onSuccess(bean: GameDetailBean) {
                try {
                    initData(bean)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun initAlbum() {
        // The indicator shows only with two or more images. With 0 or 1 image it is gone, but it
        // is still initialised with that count.
        indicatorView.visibility = if (albums.size > 1) View.VISIBLE else View.GONE
        indicatorView.initPersonalIndicator(albums.size)
        bannerView.setIndicatorVisible(false)
        val bannerViewHolderCreator = MZHolderCreator { BannerViewHolder() }
        bannerView.setPages(albums, bannerViewHolderCreator)
        // Looping is off, so swiping stops at the first and last image.
        bannerView.setCanLoop(false)
    }

    fun initData(bean: GameDetailBean) {
        gameDetailBean = bean
        albums.clear()
        // Server images replace the previous album instead of being appended.
        albums.addAll(bean.partnerImages)
        initAlbum()
        viewBinding.imgMore.visibility = if (bean.isShowPoint) View.VISIBLE else View.GONE
        // Status 0 to 3 each select an icon. Any other value leaves the previously set icon
        // unchanged.
        when (bean.status) {
            0 -> {
                //报名中
                viewBinding.imgStatus.setImageResource(R.mipmap.icon_activity_status_signing)

            }
            1 -> {
                //报名结束（已关闭报名）
                viewBinding.imgStatus.setImageResource(R.mipmap.icon_activity_status_sign_time_end)

            }
            2 -> {
                //取消聚会
                viewBinding.imgStatus.setImageResource(R.mipmap.icon_activity_status_cancel)

            }
            3 -> {
                //聚会结束
                viewBinding.imgStatus.setImageResource(R.mipmap.icon_activity_status_end)
            }
        }
        viewBinding.tvActivityName.text = bean.title
        // Keeps characters 5 to 15. For a "year-month-day hour:minute:second" string, this drops
        // the year and the seconds. A string shorter than 16 characters throws here, and
        // getPageData's catch stops initData at this point.
        val startTime = bean.startTime.substring(5, 16)
        val endTime = bean.endTime.substring(5, 16)
        viewBinding.tvTime.text = "${bean.monday} $startTime - $endTime"
        viewBinding.tvAddressDetail.text = bean.locationAddress
        viewBinding.tvPersonalNum.text = "${bean.peopleNum}人已报名 >"
        viewBinding.tvEnterGame.text = "报名(¥${bean.partnerActivityPrice})"
        // Caps the grid at the first six users. For example, 10 users show indices 0 to 5.
        if (bean.users.size > 6) {
            adapterUser!!.setList(bean.users.subList(0, 6))
        } else
            adapterUser!!.setList(bean.users)
        viewBinding.tvGameDesc.text = bean.dsc
        if (bean.isShowJoinButton) {
            //显示按钮
            viewBinding.tvEnterGame.visibility = View.VISIBLE
        } else {
            viewBinding.tvEnterGame.visibility = View.GONE
        }
        // The creator gets no contact-host row, since it would open a chat with themselves.
        if (bean.isCreateUser) {
            viewBinding.llContactHost.visibility = View.GONE
            if (bean.isShowPoint)
                viewBinding.imgMore.visibility = View.VISIBLE
            else
                viewBinding.imgMore.visibility = View.GONE
        } else {
            viewBinding.llContactHost.visibility = View.VISIBLE
        }
    }

    /**
     * Opens the more menu. It reads gameDetailBean with !!, so it assumes a fetch has already
     * succeeded. Type 1 chats with the creator, type 2 confirms quitting and type 3 confirms
     * cancelling, each through its own dialog.
     */
    private fun gameController() {
        val dialog = ActivityControllerDialog.instance(gameDetailBean!!.isCreateUser)
        dialog.setListener(object : ActivityControllerDialog.OnSelectOnClickListener {
            override fun onSelectClick(type: Int) {
                when (type) {
                    1 -> {
                        RouterMessage.ConversationActivity(gameDetailBean!!.createUserId.toString(), "", false)
                    }
                    2 -> {
                        //退出
                        val dialog = QuitActivityDialog()
                        dialog.setListener(object : QuitActivityDialog.OnSelectOnClickListener {
                            override fun onSelectClick(type: Int) {
                                // Quit and cancel send the numeric id from the bean as partnerId,
                                // not the gameId string.
                                quitActivity(gameDetailBean!!.id)
                                dialog.dismissAllowingStateLoss()
                            }
                        })
                        dialog.show(supportFragmentManager, "QuitActivityDialog")
                    }
                    3 -> {
                        val dialog = CancelActivityDialog()
                        dialog.setListener(object : CancelActivityDialog.OnSelectOnClickListener {
                            override fun onSelectClick(type: Int) {
                                cancelActivity(gameDetailBean!!.id)
                                dialog.dismissAllowingStateLoss()
                            }
                        })
                        dialog.show(supportFragmentManager, "CancelActivityDialog")
                    }
                }
            }
        })
        dialog.show(supportFragmentManager, "ActivityControllerDialog")
    }

    override fun onClick(v: View) {
        // Drops a tap that comes too soon after the previous one, for every button on the page.
        if (ViewUtil.isFastDoubleClick())
            return
        // Each check compares v.id with one id, so a tap runs at most one branch.
        if (v.id == R.id.img_more) {
            gameController()
        }
        if (v.id == R.id.tv_add_group) {
            if (gameDetailBean != null) {
                // Only the creator or a participant who has joined may open the group chat.
                // Everyone else gets a toast.
                if (gameDetailBean!!.isCreateUser || gameDetailBean!!.isJoinPartner) {
                    RouterMessage.ConversationActivity(gameDetailBean!!.groupId, "", true)
                } else
                    showToast("报名活动后才能加入群聊！")
            }
        }
        if (v.id == R.id.tv_contact_host) {
            if (gameDetailBean != null)
                RouterMessage.ConversationActivity(gameDetailBean!!.createUserId.toString(), "", false)
        }
        if (v.id == R.id.tv_personal_num) {
            //显示参与用户
            val bundle = Bundle()
            bundle.putString("extra_game_id", gameId)
            BaseDialog.showDialog(this, GameUserListDialog::class.java, bundle)
        }
        if (v.id == R.id.title_left_layout) {
            finish()
        }
        if (v.id == R.id.tv_share) {
            val params = JSONObject()
            params.put("relationId", gameId)
            params.put("type", 1)
            // type 1 sends the share request for this game, keyed by gameId as relationId.
            BizLayer.getInstance().mineModule.shareParams(params, object : AresSubscriber<ShareParamsInfo>() {
                override fun onSuccess(bean: ShareParamsInfo) {
                    val mShareLinkUrl = bean.webpageUrl
                    val mOriginalId = bean.userName
                    val mMiniPagePath = bean.path
                    val mPic = bean.cover

                    //分享
                    val bundle = Bundle()
                    // Passes hide_pyq as true to the share dialog.
                    bundle.putBoolean("hide_pyq", true)
                    val dialog = BaseDialog.showDialog(this@GameDetailActivity, IndexShareDialog::class.java,
                            bundle) as IndexShareDialog
                    dialog.setListener { type ->
                        ThreadCenter.postWorkThread {
                            try {
                                val url = URL(mPic)
                                val bitmap = url.openStream().use { BitmapFactory.decodeStream(it) }
                                when (type) {
                                    1 -> {
                                        // Called from the worker thread with 8 and gameId.
                                        GroupCreateActivity.startSelf(this@GameDetailActivity, 8, gameId)
                                    }
                                    2 -> {
                                        wxShare!!.shareMiniProgram(0, mShareLinkUrl, mOriginalId,
                                                mMiniPagePath, gameDetailBean!!.activitySubject,
                                                gameDetailBean!!.dsc, bitmap)
                                    }
                                    3 -> {
                                        wxShare!!.shareMiniProgram(1, mShareLinkUrl, mOriginalId,
                                                mMiniPagePath, gameDetailBean!!.activitySubject,
                                                gameDetailBean!!.dsc, bitmap)
                                    }
                                }
                            } catch (e: Exception) {
                                Log.e("Exception", "Exception-----------$e")
                            }
                        }
                    }
                }
            })
        }

        if (v.id == R.id.img_map_to) {
            // Map navigation needs the fetched coordinates, so the tap does nothing before the
            // first fetch.
            if (gameDetailBean == null) return
            val dialog = BaseDialog.showDialog(this, AddressGoOnDialog::class.java) as AddressGoOnDialog
            dialog.setListener { type ->
                //跳转地图
                val uri = Uri.parse("baidumap://map/navi?location=" + gameDetailBean!!.lat + "," + gameDetailBean!!.lon + "&type=TIME")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.setPackage("com.baidu.BaiduMap")
                startActivity(intent)
            }
        }
        if (v.id == R.id.tv_enter_game) {
            //报名
            enterRoom()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops video and voice playback when the page leaves the foreground.
        Jzvd.goOnPlayOnPause()
        VoicePlayManager.getInstance().stopPlay()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases what onCreate acquired: banner paging, the shared photo viewer and the WXShare
        // registration.
        bannerView.pause()
        if (photoViewManager != null) {
            photoViewManager!!.clear()
            photoViewManager = null
        }
        wxShare!!.unregister()
    }

    private fun enterRoom() {
        val params = JSONObject()
        params.put("id", gameId)
        BizLayer.getInstance().dynamicModule.enterRoom(params, object : AresSubscriber<OperateRecorderPayInfo>() {
            override fun onSuccess(data: OperateRecorderPayInfo) {
                // isPayed true means the join still needs payment. The order number, the gameId,
                // and the mini-program user name and path go to GamePayActivity. Otherwise the
                // join is already done, and the page is refetched to show it.
                if (data.isPayed) {
                    //是否调起支付
                    orderNo = data.orderNo
                    val intent = Intent(this@GameDetailActivity, GamePayActivity::class.java)
                    intent.putExtra("order_no", data.orderNo)
                    intent.putExtra("game_id", gameId)
                    intent.putExtra("app_id", data.userName)
                    intent.putExtra("path", data.path)
                    startActivity(intent)
                } else {
                    //不拉起支付
                    showToast("报名成功～")
                    getPageData()
                }
            }
        })
    }

    //退出活动
    fun quitActivity(activityId: Int) {
        val params = JSONObject()
        params.put("partnerId", activityId)
        BizLayer.getInstance().mineModule.quitActivity(params, object : AresSubscriber<Any?>() {
            override fun onErrorToast(): Boolean {
                return true
            }

            override fun onSuccess(mData: Any?) {
                ToastUtils.showShort("退出成功～")
                // Reloads the page so the status, buttons and participant list reflect the quit.
                getPageData()
            }
        })
    }

    //取消聚会
    fun cancelActivity(activityId: Int) {
        val params = JSONObject()
        params.put("partnerId", activityId)
        BizLayer.getInstance().mineModule.cancelActivity(params, object : AresSubscriber<Any?>() {
            override fun onErrorToast(): Boolean {
                return true
            }

            override fun onSuccess(mData: Any?) {
                ToastUtils.showShort("取消成功～")
                // Reloads the page so the cancelled status and its icon appear.
                getPageData()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Makes the first load and reloads the page each time the user returns, such as after
        // GamePayActivity.
        getPageData()
    }

    override fun hideTitleBar(): Boolean {
        return true
    }
}
