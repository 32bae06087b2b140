/*
 * Shows one user's profile page: a header with avatar, name, gender, follow counts and follow
 * state, a photo album shown both as a banner and as a horizontal thumbnail strip, and a paged
 * list of that user's moments. onCreate reads the userId extra, sets up every view and adapter,
 * then requests the profile and the first page of moments; on the viewer's own profile it also
 * fetches upload credentials. The shared currentPage field drives paging across refresh, load-more
 * and pageData. Picked photos are uploaded, appended to the strip, and then sent as the full album
 * by editAlbum. editAlbum then sets bannerLoadOnce again and refetches the profile, which rebuilds
 * the banner and strip from the server's data.
 */
package com.gallarix.dynamicmodule.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.luck.picture.lib.basic.IBridgePictureBehavior
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.gallarix.dynamicmodule.R
import com.gallarix.dynamicmodule.adapter.IndexDynamicAdapter
import com.gallarix.dynamicmodule.adapter.UserDetailPhotoAdapter
import com.gallarix.dynamicmodule.banner.BannerViewHolder
import com.gallarix.dynamicmodule.databinding.ActivityUserDetailBinding
import com.gallarix.loginmodule.dialog.CameraSelectDialog
import com.gallarix.p_base.AppUtils
import com.gallarix.p_base.utils.ToastUtil
import com.gallarix.plugin_imageloader.ImageLoadUtil
import com.gallarix.plugin_network.response.HttpResponse
import com.gallarix.zhujubase.RXingUtils
import com.gallarix.zhujubase.activity.BaseViewBindingActivity
import com.gallarix.zhujubase.arouter.RouterAccount
import com.gallarix.zhujubase.arouter.RouterDynamic
import com.gallarix.zhujubase.arouter.RouterMessage
import com.gallarix.zhujubase.arouter.RouterUser
import com.gallarix.zhujubase.dialog.DynamicControllerDialog
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.dynamic.DynamicBaseBean
import com.gallarix.zhujubase.network.entity.dynamic.DynamicListBean
import com.gallarix.zhujubase.network.entity.game.UserPhotoInfo
import com.gallarix.zhujubase.network.entity.sysConfig.AliOSSCredentialBean
import com.gallarix.zhujubase.network.entity.user.FollowUserStatusRequest
import com.gallarix.zhujubase.network.entity.user.PersonalDetailBasic
import com.gallarix.zhujubase.photoview.PhotoViewManager
import com.gallarix.zhujubase.utils.AppDialogUtil
import com.gallarix.zhujubase.utils.BarUtils
import com.gallarix.zhujubase.utils.GlideImageEngine
import com.gallarix.zhujubase.utils.ImageUpLoadUtils
import com.gallarix.zhujubase.utils.McImageCompressEngine
import com.gallarix.zhujubase.utils.ViewUtil
import com.gallarix.zhujubase.widget.PageIndicatorView
import com.gallarix.zhujubase.widget.refreshHeader.WaterDropHeader
import com.zhouwei.mzbanner.MZBannerView

@Route(path = RouterDynamic.ACTIVITY_USER_DETAIL)
class UserDetailActivity : BaseViewBindingActivity<ActivityUserDetailBinding>(), View.OnClickListener,
    IBridgePictureBehavior {

    /**
     * Filled from the "userId" intent extra in onCreate and compared with RXingUtils.getUserId()
     * to turn on own-profile features: the hidden controller row, the upload credentials and the
     * "add" tile in the strip.
     */
    var userId: String? = null
    override fun hideTitleBar(): Boolean {
        return true
    }

    override fun generateViewBinding(): ActivityUserDetailBinding {
        return ActivityUserDetailBinding.inflate(layoutInflater)
    }

    /**
     * Null until the first profile response arrives, so the follow and say-hi buttons do nothing
     * before then; each later profile response replaces it.
     */
    private var mPersonalDetail: PersonalDetailBasic? = null

    /**
     * Image URLs behind the banner, in page order; initAlbum also builds the thumbnail strip from
     * it. getUserDetail assigns a fresh list before each rebuild, and the banner click handler
     * reads whichever list is current at click time.
     */
    private var albums: MutableList<String> = mutableListOf()

    /**
     * 1-based page number read by pageData. A refresh resets it to 1, load-more increments it
     * before the request, and a failed later page decrements it again.
     */
    protected var currentPage = 1

    private lateinit var indicatorView: PageIndicatorView

    private lateinit var bannerView: MZBannerView<String>

    private lateinit var dynamicAdapter: IndexDynamicAdapter

    private lateinit var photoViewManager: PhotoViewManager

    private lateinit var adapterUserPhoto: UserDetailPhotoAdapter

    /**
     * Order matters here: userId must be read before initPageView compares it, and the banner,
     * indicator and both adapters must exist before getUserDetail and pageData, because their
     * callbacks touch those lateinit fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = this
        BarUtils.setStatusBarLightMode(activity, true)
        BarUtils.setStatusBarAlpha(activity, 0)
        ARouter.getInstance()
            .inject(activity)
        photoViewManager = PhotoViewManager.getInstance(AppUtils.getApp())
        userId = intent.getStringExtra("userId")
        initPageView()
        initBannerView()
        initListener()
        initPhotoRecycle()
        initDynamicRecycle()
        getUserDetail()
        pageData()
        // Credentials are fetched only for the viewer's own profile, the only case where initAlbum
        // adds the "add" tile that starts an upload.
        if (userId == RXingUtils.getUserId()) {
            getAliSign()
        }

    }

    private fun initPageView() {
        if (userId == RXingUtils.getUserId()) {
            viewBinding.llHostGameController.visibility = View.GONE
        }
        viewBinding.imgFollow.setOnClickListener {
            val detail = mPersonalDetail ?: return@setOnClickListener
            // A status of 0 sends follow(1). Any other value, including the 2 that getUserDetail
            // also draws, sends follow(0).
            if (detail.followStatus == 0) {
                follow(1)
            } else {
                follow(0)
            }
        }
        viewBinding.imgSayHi.setOnClickListener {
            val detail = mPersonalDetail ?: return@setOnClickListener
            RouterMessage.ConversationActivity(userId, detail.nickName, false)
        }
    }

    /**
     * 关注 或 取消关注
     */
    private fun follow(type: Int) {
        // Sends the single profile userId in the uidRels list with the chosen status. On success
        // the whole profile is fetched again rather than toggled locally, so the follow icon and
        // the counts come from the server.
        val request = FollowUserStatusRequest()
        val list: MutableList<String> = ArrayList()
        list.add(userId.toString())
        request.uidRels = list
        request.status = type
        BizLayer.getInstance()
            .accountModule
            .postFollowOrUnfollowUser(request, object : AresSubscriber<HttpResponse<*>>() {
                override fun onSuccess(response: HttpResponse<*>) {
                    getUserDetail()
                }
            })
    }

    private fun initDynamicRecycle() {
        val activity = this@UserDetailActivity
        dynamicAdapter = IndexDynamicAdapter(true)
        viewBinding.momentRecyclerview.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = dynamicAdapter
        }
        // Opens the detail screen with the tapped list item itself.
        dynamicAdapter.setOnItemClickListener { adapter, view, position ->
            RouterDynamic.DynamicDetailActivity(dynamicAdapter.getItem(position))
        }
        // Only these four child views report child clicks. The handler below switches on the same
        // ids, so any id added here also needs a branch there.
        dynamicAdapter.addChildClickViewIds(
            R.id.ll_user_info,
            R.id.tv_like_count,
            R.id.tv_chat,
            R.id.img_more
        )
        dynamicAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = dynamicAdapter.getItem(position)
                when (view.id) {
                    R.id.ll_user_info -> RouterUser.PersonalDetailActivity(
                        item.userId.toString(),
                        "动态"
                    )
                    // The item's current isLiked flag is passed, so dynamicLike sends an unlike
                    // for a liked moment and a like otherwise.
                    R.id.tv_like_count -> dynamicLike(item.momentId.toString(), item.isLiked, position)
                    R.id.tv_chat -> RouterMessage.ConversationActivity(item.userId.toString(), item.nickName, false)
                    R.id.img_more -> {
                        // Type 1 from the dialog opens the report screen, type 2 asks for
                        // confirmation before blacklisting, and any other type is ignored.
                        val dialog = DynamicControllerDialog.instance()
                        dialog.setListener(object : DynamicControllerDialog.OnSelectOnClickListener {
                            override fun onSelectClick(type: Int) {
                                when (type) {
                                    1 -> RouterAccount.ReportActivity(item.userId.toString())
                                    2 -> {
                                        AppDialogUtil.showNoTitleDialog(
                                            activity, activity.getString(R.string.add_to_black_list), activity.getString(
                                                R.string.cancel
                                            ), activity.getString(R.string.add_black),
                                            object : AppDialogUtil.DialogClickInterface {
                                                override fun onCancelClick() {}
                                                override fun onSureClick() {
                                                    // Calls cancelBlack with true for the item's author;
                                                    // success only shows a toast, and the moments list
                                                    // is left unchanged.
                                                    BizLayer.getInstance()
                                                        .accountModule
                                                        .cancelBlack(
                                                            item.userId.toString(),
                                                            true,
                                                            object : AresSubscriber<Any>() {
                                                                override fun onSuccess(response: Any) {
                                                                    ToastUtil.showMessage(activity.getString(R.string.add_to_black_list_success))
                                                                }
                                                            })
                                                }
                                            })
                                    }

                                }
                            }
                        })
                        dialog.show(supportFragmentManager, "DynamicControllerDialog")
                    }
                }
            }
        })

        viewBinding.commonSmartRefreshLayout.setRefreshHeader(WaterDropHeader(activity))
        // Page 1 is set before onRefresh, so pageData replaces the list instead of appending to
        // it.
        viewBinding.commonSmartRefreshLayout.setOnRefreshListener {
            currentPage = 1
            onRefresh()
        }
        // The increment happens before the call, so on page 1 a load-more requests page 2;
        // onLoadMore ignores its argument, and pageData reads currentPage itself.
        viewBinding.commonSmartRefreshLayout.setOnLoadMoreListener { onLoadMore(++currentPage) }
    }


    /**
     * status is the item's current liked state. On success the count changes locally by one, for
     * example 4 becomes 5 on a like, and isLiked flips. The item at the position captured at click
     * time is then redrawn with the "moment_isLiked" payload, without a new fetch.
     */
    private fun dynamicLike(dynamicId: String, status: Boolean, position: Int) {
        if (status) {
            BizLayer.getInstance().dynamicModule
                .dynamicUnLike(dynamicId, object : AresSubscriber<HttpResponse<*>>() {
                    override fun onSuccess(response: HttpResponse<*>) {
                        (dynamicAdapter.data[position] as DynamicListBean).likeCount = (dynamicAdapter.data[position] as DynamicListBean).likeCount - 1
                        (dynamicAdapter.data[position] as DynamicListBean).isLiked = false
                        dynamicAdapter.notifyItemChanged(position, "moment_isLiked")
                    }
                })
        } else {
            BizLayer.getInstance().dynamicModule
                .dynamicLike(dynamicId, object : AresSubscriber<HttpResponse<*>>() {
                    override fun onSuccess(response: HttpResponse<*>) {
                        (dynamicAdapter.data[position] as DynamicListBean).likeCount = (dynamicAdapter.data[position] as DynamicListBean).likeCount + 1
                        (dynamicAdapter.data[position] as DynamicListBean).isLiked = true
                       dynamicAdapter.notifyItemChanged(position, "moment_isLiked")
                    }
                });
        }
    }

    /**
     * Requests pages of 15 moments for this profile's userId. Page 1 replaces the adapter's list
     * and sets or clears the full-screen empty view; every later page is appended.
     */
    private fun pageData() {
        val jsonObject = JSONObject()
        jsonObject["current"] = currentPage
        jsonObject["pageSize"] = 15
        jsonObject["userId"] = userId
        BizLayer.getInstance()
            .indexModule
            .getDynamicList(jsonObject, object : AresSubscriber<DynamicBaseBean>() {
                override fun onSuccess(mData: DynamicBaseBean) {
                    if (currentPage == 1) {
                        // An empty first page shows the full-screen empty layout; a non-empty one
                        // removes any empty view left by an earlier refresh.
                        if (mData.momentList.isEmpty()) {
                            val view = LayoutInflater.from(this@UserDetailActivity).inflate(
                                R.layout.base_layout_full_screen_empty,
                                null
                            )
                            dynamicAdapter.setEmptyView(view)
                        } else {
                            dynamicAdapter.removeEmptyView()
                        }
                        dynamicAdapter.setList(mData.momentList)
                    } else {
                        val mList = mData.momentList
                        dynamicAdapter.addData(mList)
                    }
                    onLoadComplete()
                    // A short page marks the end: if page 2 returns 7 items, 7 < 15 stops
                    // load-more. A page of exactly 15 keeps load-more open, and the next page,
                    // even with 0 items, then ends it.
                    if (mData.momentList.size < 15) {
                        dynamicAdapter.loadMoreModule.loadMoreEnd(false)
                        setNoMore(true)
                    }
                }

                override fun onErrorToast(): Boolean {
                    return true
                }

                // Ends the refresh and load-more spinners whether the request succeeded or failed.
                override fun onFinallyEnd() {
                    super.onFinallyEnd()
                    viewBinding.commonSmartRefreshLayout.finishRefresh()
                    viewBinding.commonSmartRefreshLayout.finishLoadMore()
                }

                // On page 1 the empty view is shown over whatever data the adapter holds. On a
                // later page the counter steps back, so if page 3 fails, the next load-more asks
                // for page 3 again.
                override fun onError(code: Int, info: String?) {
                    super.onError(code, info)
                    if (currentPage == 1) {
                        val view = LayoutInflater.from(this@UserDetailActivity).inflate(
                            R.layout.base_layout_full_screen_empty,
                            null
                        )
                        dynamicAdapter.setEmptyView(view)
                    } else {
                        currentPage--
                    }
                }
            })
    }

    /**
     * Finishes only the spinner that is running. This runs on success before the no-more check,
     * and onFinallyEnd ends both spinners once more.
     */
    fun onLoadComplete() {
        if (viewBinding.commonSmartRefreshLayout.isRefreshing) {
            viewBinding.commonSmartRefreshLayout.finishRefresh()
        }
        if (viewBinding.commonSmartRefreshLayout.isLoading) {
            viewBinding.commonSmartRefreshLayout.finishLoadMore()
        }
    }

    /**
     * 获取用户信息
     */
    private fun getUserDetail() {
        // Needs the userId extra to be present: the !! assertion throws if it is null.
        val params: MutableMap<String, String> = HashMap()
        params["userId"] = userId!!
        BizLayer.getInstance()
            .accountModule
            .getFullInfoParts(params, object : AresSubscriber<PersonalDetailBasic>() {
                override fun onSuccess(personalDetail: PersonalDetailBasic) {
                    mPersonalDetail = personalDetail
                    // The album is rebuilt only while bannerLoadOnce is true, which holds on first
                    // load and after editAlbum succeeds. Refetches caused by follow/unfollow
                    // therefore leave the banner and strip as they are.
                    if (bannerLoadOnce) {
                        albums = ArrayList()
                        // With no photos the avatar becomes the only page, so the banner and strip
                        // are never empty.
                        if (!personalDetail.photos.isNullOrEmpty()) {
                            albums.addAll(personalDetail.photos)
                        } else {
                            albums.add(personalDetail.avatar)
                        }
                        initAlbum()
                        bannerLoadOnce = false
                    }
                    Glide.with(this@UserDetailActivity)
                        .load(personalDetail.avatar).into(viewBinding.imgUserAvatar)
                    viewBinding.tvUsername.text = personalDetail.nickName
                    // A gender of 0 selects icon_game_in_boy; every other value selects
                    // icon_game_in_girl.
                    if (personalDetail.gender == 0) {
                        viewBinding.imgGender.setImageResource(R.mipmap.icon_game_in_boy)
                    } else {
                        viewBinding.imgGender.setImageResource(R.mipmap.icon_game_in_girl)
                    }
                    // followStatus: 0-未关注 1-已关注
                    viewBinding.tvFans.text = "关注 ${personalDetail.followNum}| 粉丝 ${personalDetail.fansNum}"
                    // A status outside 0..2 leaves whatever follow image was set before.
                    when (personalDetail.followStatus) {
                        0 -> viewBinding.imgFollow.setImageResource(R.mipmap.icon_mine_user_info_follow)
                        1 -> viewBinding.imgFollow.setImageResource(R.mipmap.icon_mine_user_info_followed)
                        2 -> viewBinding.imgFollow.setImageResource(R.mipmap.icon_mine_user_info_follow_more)
                    }
                }
            })
    }

    private fun onLoadMore(page: Int) {
        pageData()
    }

    /**
     * Clears the no-more flag that a short page set, so load-more works again after the list
     * reloads.
     */
    fun onRefresh() {
        setNoMore(false)
        pageData()
    }

    private fun setNoMore(noMore: Boolean) {
        viewBinding.commonSmartRefreshLayout.setNoMoreData(noMore)
    }

    /**
     * 用户相册
     */
    private fun initPhotoRecycle() {
        // Sets up a horizontal thumbnail strip. Tapping the "add" marker starts a photo pick;
        // tapping a photo moves the banner to the same index, which works because the strip lists
        // albums in banner order with any "add" tile after them.
        val activity = this@UserDetailActivity
        val mLayoutManager = LinearLayoutManager(activity)
        mLayoutManager.orientation = RecyclerView.HORIZONTAL
        viewBinding.recyclerView.layoutManager = mLayoutManager
        adapterUserPhoto = UserDetailPhotoAdapter()
        viewBinding.recyclerView.adapter = adapterUserPhoto
        adapterUserPhoto.setOnItemClickListener { adapter, view, position ->
            if (adapterUserPhoto.getItem(position).path == "add") {
                loadPhoto()
            } else {
                bannerView.viewPager.currentItem = position
            }
        }
    }

    private fun loadPhoto() {
        // Choice 1 opens the camera; any other choice opens the gallery with request code 188, the
        // code onActivityResult checks. The camera call passes no request code.
        val dialog = CameraSelectDialog()
        dialog.setListener {
            if (it == 1) {
                PictureSelector.create(this@UserDetailActivity)
                    .openCamera(SelectMimeType.ofImage())
                    .setCompressEngine(McImageCompressEngine.getInstance())
                    .forResult()

            } else {
                PictureSelector.create(this@UserDetailActivity)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideImageEngine.getInstance())
                    .setCompressEngine(McImageCompressEngine.getInstance())
                    .isDirectReturnSingle(true)
                    .isDisplayCamera(false)
                    .isOpenClickSound(false)
                    .isFastSlidingSelect(true)
                    .setMaxSelectNum(10 - adapterUserPhoto.data.size)
                    .isPreviewFullScreenMode(true)
                    .isPreviewZoomEffect(true)
                    .isPreviewImage(true)
                    .isMaxSelectEnabledMask(true)
                    .isGif(false)
                    .forResult(188)
            }
        }
        dialog.show(supportFragmentManager, "CameraSelectDialog")
    }

    /**
     * 相册轮播图
     */
    private fun initBannerView() {
        // The banner and indicator are found with findViewById rather than through viewBinding,
        // and they must be set before initAlbum runs from the first profile response.
        indicatorView = findViewById(R.id.indicator)
        bannerView = findViewById(R.id.banner_view)
        bannerView.setIndicatorAlign(MZBannerView.IndicatorAlign.CENTER)
        // Reads the current albums field at click time, turns each URL into its url2Webp form in a
        // new list, and opens the photo viewer at the clicked page. Before any album has loaded, a
        // click does nothing.
        bannerView.setBannerPageClickListener { view, position ->
            val albums = albums
            if (albums.isNullOrEmpty()) {
                return@setBannerPageClickListener
            }
            val photoList: MutableList<String> = mutableListOf()
            val tempList = mutableListOf<String>().apply {
                addAll(albums)
            }
            tempList.forEach { source ->
                val photo = ImageLoadUtil.url2Webp(source)
                photoList.add(photo)
            }
            tempList.clear()
            photoViewManager.showPhotoView(
                view,
                photoList,
                position
            )
        }
        bannerView.addPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Keeps the page indicator on the banner's current page.
            override fun onPageSelected(position: Int) {
                indicatorView.setPersonalSelectedPage(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    fun initListener() {
        viewBinding.titleLeftLayout.setOnClickListener(this)
    }

    /**
     * Starts true so the first profile response builds the album; getUserDetail clears it after
     * building, and editAlbum sets it again before refetching.
     */
    private var bannerLoadOnce = true

    /**
     * The indicator is shown only for two or more pages, and the banner does not loop. Another
     * page listener keeps the strip's highlight (type 1) on the banner's page, and the first strip
     * entry starts highlighted. On the viewer's own profile, an "add" tile is appended when there
     * are fewer than 9 photos: 8 photos give 9 entries, and 9 photos give no tile.
     */
    private fun initAlbum() {
        indicatorView.visibility = if (albums.size > 1) View.VISIBLE else View.GONE
        indicatorView.initPersonalIndicator(albums.size)
        bannerView.setIndicatorVisible(false)
        bannerView.setPages(
            albums
        ) { BannerViewHolder() }
        bannerView.setCanLoop(false)
        bannerView.addPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                adapterUserPhoto.data.forEach { it.type = 0 }
                // Banner positions run from 0 to albums.size - 1, and the strip lists the same
                // photos first, so the index is always a photo entry and never the trailing "add"
                // tile.
                adapterUserPhoto.data[position].type = 1
                adapterUserPhoto.notifyDataSetChanged()

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        val userPhotoList = ArrayList<UserPhotoInfo>()
        albums.forEach {
            userPhotoList.add(UserPhotoInfo(it, 0, false))
        }
        if (userPhotoList.isNotEmpty()) {
            userPhotoList[0].type = 1
        }

        if (userId == RXingUtils.getUserId() && userPhotoList.size < 9){
            userPhotoList.add(UserPhotoInfo("add", 0, false))
        }

        adapterUserPhoto.setList(userPhotoList)
    }

    override fun onClick(v: View) {
        // Taps that follow too closely on an earlier one are dropped; the back layout is the only
        // view routed here, and it closes the page.
        if (ViewUtil.isFastDoubleClick()) {
            return
        }
        when (v.id) {
            R.id.title_left_layout -> finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pauses the banner and clears the photo-view manager, which getInstance returned for the
        // application context in onCreate.
        bannerView.pause()
        photoViewManager.clear()
    }

    /**
     * 阿里云
     */
    private var aliOSSCredentialBean: AliOSSCredentialBean? = null
    /**
     * Stores the credentials and initialises ImageUpLoadUtils with them. The field stays null
     * until this succeeds, and onActivityResult checks for that before uploading.
     */
    private fun getAliSign() {
        BizLayer.getInstance()
            .systemModule
            .getAliSign(object : AresSubscriber<AliOSSCredentialBean>() {
                override fun onSuccess(data: AliOSSCredentialBean) {
                    aliOSSCredentialBean = data
                    ImageUpLoadUtils.getInstance().init(this@UserDetailActivity, aliOSSCredentialBean)
                    Log.e("", "TeacherRegisterPresenterImpl-->我获得了ali签名信息")
                }
            })
    }

    override fun onSelectFinish(result: PictureCommonFragment.SelectorResult?) {
        // Only a result with RESULT_OK is handled; a cancelled or null result changes nothing.
        if (result != null && result.mResultCode == RESULT_OK) {
            handlePicResult(result.mResultData)
        }
    }

    /**
     * Uploads only the first selected image, named with the current millisecond count plus ".png".
     * On success, the stored path is the returned directory joined with the request's object key.
     */
    private fun handlePicResult(intent: Intent?) {

        val list = PictureSelector.obtainSelectorList(intent)
        if (list.isEmpty()) return
        showMProgress()
        val filePath = list[0].realPath
        val fileName = System.currentTimeMillis().toString() + ".png"

        ImageUpLoadUtils.getInstance()
            .asyncUpLoad(fileName, filePath, object : ImageUpLoadUtils.OnAsyncUpLoadListener {
                override fun onSuccess(
                    request: PutObjectRequest,
                    result: PutObjectResult,
                    directoryAndFileName: String
                ) {
                    dismissMProgress()
                    val path = directoryAndFileName + request.objectKey
                    // Adapter changes are posted with runOnUiThread, so they run on the main
                    // thread whichever thread delivers the upload callback.
                    runOnUiThread {
                        val userPhotoList = ArrayList<UserPhotoInfo>()
                        userPhotoList.add(UserPhotoInfo(path, 0, false))
                        adapterUserPhoto.addData(userPhotoList)
                        editAlbum()
                    }
                }

                override fun onFailure(
                    request: PutObjectRequest,
                    clientExcepion: ClientException,
                    serviceException: ServiceException
                ) {
                    showToast("上传失败")
                    Log.e("tag", request.toString())
                    dismissMProgress()
                }

                override fun onProgress(request: PutObjectRequest, currentSize: Long, totalSize: Long) {

                }
            })
    }

    /**
     * Sends the strip's photo paths as the complete "photos" list. For example, with no profile
     * photos the strip is [avatar, add]; an upload appends after the tile, giving [avatar, add,
     * new], and only [new] is sent. On success the profile is fetched again with bannerLoadOnce
     * set, so the banner and strip are rebuilt from the server's list.
     */
    private fun editAlbum() {
        val photos = mutableListOf<String>()
        adapterUserPhoto.data.forEach {
            // The "add" marker is left out, so only real photo paths are sent as the full album.
            // Nor the avatar that stands in as the only page while the album is empty.
            if (it.path != "add" && (!mPersonalDetail?.photos.isNullOrEmpty() || it.path != mPersonalDetail?.avatar)){
                photos.add(it.path)
            }
        }
        val jsonObject = JSONObject()
        jsonObject["photos"] = photos
        BizLayer.getInstance()
            .accountModule
            .editUserInfo(jsonObject, object : AresSubscriber<Any>() {
            // On failure the server's message is shown in a toast; the new entry stays in the
            // strip until the next rebuild.
            override fun onError(code: Int, info: String?) {
                super.onError(code, info)
                ToastUtils.showShort(info)
            }

            override fun onSuccess(response: Any) {
                bannerLoadOnce = true
                getUserDetail()
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 188 && data != null) {
            val selectList: java.util.ArrayList<LocalMedia> = PictureSelector.obtainSelectorList(data)
            if (aliOSSCredentialBean == null) {
                runOnUiThread {
                    showToast("获取照片签名异常，请重新选择照片")
                    getAliSign()
                }
            } else {

                // Each selected image is uploaded on its own. Every success appends that path and
                // calls editAlbum, so three picks send three album updates, each with the photos
                // added so far.
                for ((i, v) in selectList.withIndex()) {
                    showMProgress()
                    val filePath = v.realPath
                    // The index keeps names distinct when several uploads start in the same
                    // millisecond; the third item ends in "_2.png".
                    val fileName = System.currentTimeMillis().toString() + "_" + i + ".png"

                    ImageUpLoadUtils.getInstance()
                        .asyncUpLoad(fileName, filePath, object : ImageUpLoadUtils.OnAsyncUpLoadListener {
                            override fun onSuccess(
                                request: PutObjectRequest,
                                result: PutObjectResult,
                                directoryAndFileName: String
                            ) {
                                dismissMProgress()
                                val path = directoryAndFileName + request.objectKey
                                runOnUiThread {
                                    val userPhotoList = ArrayList<UserPhotoInfo>()
                                    userPhotoList.add(UserPhotoInfo(path, 0, false))
                                    adapterUserPhoto.addData(userPhotoList)
                                    editAlbum()
                                }
                            }

                            override fun onFailure(
                                request: PutObjectRequest,
                                clientExcepion: ClientException,
                                serviceException: ServiceException
                            ) {
                                showToast("上传失败")
                                Log.e("tag", request.toString())
                                dismissMProgress()
                            }

                            override fun onProgress(request: PutObjectRequest, currentSize: Long, totalSize: Long) {

                            }
                        })
                }
            }

        }
    }
}
