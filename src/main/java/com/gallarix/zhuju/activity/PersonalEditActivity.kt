/*
 * Lets the signed-in user change their avatar and keep a photo album of up to nine images. On
 * start it loads the profile into the views and fetches Ali OSS credentials, which must arrive
 * before any upload can run. Images are picked with PictureSelector. Gallery picks come back to
 * onActivityResult with request code 188, and camera shots come back to onSelectFinish. Both
 * upload the file to OSS and then write the resulting URL to the profile through editUserInfo. The
 * type field carries which flow is active from the click to the upload callback, and the album's
 * add tile (path "1") is filtered out of every list sent to the server.
 */
package com.gallarix.zhuju.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarix.zhujubase.arouter.RouterUser
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSONObject
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.luck.picture.lib.basic.IBridgePictureBehavior
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.gallarix.p_base.AppUtils
import com.gallarix.p_base.utils.ToastUtil
import com.gallarix.plugin_imageloader.ImageLoadUtil
import com.gallarix.zhuju.R
import com.gallarix.zhuju.adapter.UserPhotoAdapter
import com.gallarix.zhuju.databinding.ActivityPersonDetialEditBinding
import com.gallarix.zhuju.dialog.CameraSelectDialog
import com.gallarix.zhujubase.RXingUtils
import com.gallarix.zhujubase.activity.BaseViewBindingActivity
import com.gallarix.zhujubase.event.RxBus
import com.gallarix.zhujubase.event.user.PersonalRefresh
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.game.UserPhotoInfo
import com.gallarix.zhujubase.network.entity.home.UserInfoBean
import com.gallarix.zhujubase.network.entity.sysConfig.AliOSSCredentialBean
import com.gallarix.zhujubase.permission.PermissionsUtils
import com.gallarix.zhujubase.photoview.PhotoViewManager
import com.gallarix.zhujubase.utils.DefaultCropFileEngine
import com.gallarix.zhujubase.utils.GlideImageEngine
import com.gallarix.zhujubase.utils.ImageUpLoadUtils
import com.gallarix.zhujubase.utils.McImageCompressEngine
import com.blankj.utilcode.util.ToastUtils

/**
 * Reached through ARouter at RouterUser.ACTIVITY_PERSON_DETAIL_EDIT, and implements
 * IBridgePictureBehavior so PictureSelector can hand selection results back through
 * onSelectFinish.
 */
@Route(path = RouterUser.ACTIVITY_PERSON_DETAIL_EDIT)
class PersonalEditActivity : BaseViewBindingActivity<ActivityPersonDetialEditBinding>(),
    IBridgePictureBehavior {

    private lateinit var photoAdapter: UserPhotoAdapter
    /**
     * Request code for EditInfoActivity. An OK result with it, or with RESULT_CODE_AUTOGRAPH,
     * makes onActivityResult reload the profile.
     */
    private val RESULT_CODE_NICKNAME = 100
    private val RESULT_CODE_AUTOGRAPH = 101
    /**
     * Set only by getUserFullInfo's success callback; initData dereferences it with !! and runs
     * only after that assignment.
     */
    private var mPersonalDetail: UserInfoBean? = null
    /**
     * Stays null until getAliSign succeeds. Both upload paths check it and abort the selection
     * while it is null.
     */
    private var aliOSSCredentialBean: AliOSSCredentialBean? = null
    /**
     * Read again inside the upload callbacks, so the value at callback time decides between the
     * avatar update and the album append. It must be set before the picker opens.
     */
    private var type = 0  //  type 1： 头像  2添加相册

    override fun generateViewBinding(): ActivityPersonDetialEditBinding {
        return ActivityPersonDetialEditBinding.inflate(layoutInflater)
    }

    override fun hideTitleBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installViews()
    }

    fun installViews() {
        viewBinding.leftLayout.setOnClickListener {
            finish()
        }
        // The avatar image and the camera icon both start the avatar flow, which checks
        // permissions before opening the picker.
        viewBinding.photoRiv.setOnClickListener {
            type = 1
            initPermission()
        }

        viewBinding.imgCamera.setOnClickListener {
            type = 1
            initPermission()
        }

        // Opens the nickname editor with the current text; the result returns to onActivityResult
        // under RESULT_CODE_NICKNAME.
        viewBinding.tvNickname.setOnClickListener {
            EditInfoActivity.start(this, 0, viewBinding.tvNickname.text.toString(), RESULT_CODE_NICKNAME)
        }

        viewBinding.tvModifyBg.setOnClickListener {
            // The button's own label holds the edit state: "编辑" means viewing, and "完成" means
            // delete icons are shown.
            if (viewBinding.tvModifyBg.text.toString() == "编辑") {
                viewBinding.tvModifyBg.text = "完成"
                // Only real photos get a delete icon; the add tile keeps showDel false so it
                // cannot be removed.
                photoAdapter.data.forEach { info ->
                    if (info.path != "1") {
                        info.showDel = true
                    }
                }
                photoAdapter.notifyDataSetChanged()

            } else {
                viewBinding.tvModifyBg.text = "编辑"
                photoAdapter.data.forEach { info ->
                    info.showDel = false
                }
                photoAdapter.notifyDataSetChanged()
                // Deletions made while editing only change the local list; leaving edit mode sends
                // the remaining photo list to the server in one call.
                editAlbum()
            }
        }

        // The adapter is created here before getUserFullInfo, because initData reads
        // photoAdapter.data when the profile arrives.
        initRecyclerView()
        getUserFullInfo()
        getAliSign()
    }

    private fun initRecyclerView() {
        photoAdapter = UserPhotoAdapter()
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        viewBinding.rvPhoto.layoutManager = layoutManager
        viewBinding.rvPhoto.adapter = photoAdapter

        //默认添加一张上传照片的数据
        val data = mutableListOf<UserPhotoInfo>()
        // The add tile; other code recognizes it by its path "1" and, in the click handler, by
        // type 1.
        data.add(UserPhotoInfo("1",1, false))
        photoAdapter.setList(data)

        photoAdapter.setOnItemClickListener { adapter, view, position ->
            val info = photoAdapter.getItem(position)
            if (info.type == 1) {
                // Ten items means the add tile plus nine photos, so a tenth photo is refused.
                if (photoAdapter.data.size == 10) {
                    showToast("最多只能上传9张照片")
                    return@setOnItemClickListener
                }
                // Marks the album flow before the picker opens, so the upload callback appends the
                // image instead of setting the avatar.
                type = 2
                loadPhoto()
            } else {
                //查看大图
                val datas = mutableListOf<String>()
                // The viewer gets only real photo paths, leaving out the add tile.
                photoAdapter.data.forEach { item ->
                    if (item.path != "1") {
                        datas.add(item.path)
                    }
                }
                // Maps the adapter position to an index in datas by counting real photos before
                // it. With the add tile at 0, tapping position 3 counts positions 0 to 2, skips
                // the tile, and gives index 2.
                val index = photoAdapter.data.take(position).count { it.path != "1" }
                PhotoViewManager.getInstance(AppUtils.getApp()).showPhotoView(view, datas, index)
            }
        }

        photoAdapter.addChildClickViewIds(R.id.img_del)
        photoAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                if (view.id == R.id.img_del) {
                    // Removes the item locally only; the server learns of it when editAlbum runs
                    // from the "完成" button or the next upload.
                    photoAdapter.data.removeAt(position)
                    photoAdapter.notifyDataSetChanged()
                }
            }

        })
    }

    /**
     * Asks for camera or gallery. The camera call uses forResult() without a request code, so its
     * result reaches onSelectFinish. The gallery uses code 188 and reaches onActivityResult.
     */
    private fun loadPhoto() {
        val cameraSelectDialog = CameraSelectDialog()
        // Any value other than 1 is treated as a gallery choice.
        cameraSelectDialog.setListener { select ->
            if (select == 1) {
                //相机
                PictureSelector.create(this@PersonalEditActivity)
                    .openCamera(SelectMimeType.ofImage())
                    .setCompressEngine(McImageCompressEngine.getInstance())
                    .forResult()

            } else {
                //相册
                PictureSelector.create(this@PersonalEditActivity)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideImageEngine.getInstance())
                    .setCompressEngine(McImageCompressEngine.getInstance())
                    .isDirectReturnSingle(true) //单图模式下，是否直接返回
                    .isDisplayCamera(false) //相册列表是否显示拍照按钮
                    .isOpenClickSound(false) //相机或裁剪后相册列表中点击相机或相机图片是否播放音频
                    .isFastSlidingSelect(true) //是否开启快速选中，列表滑动状态下选中图标，图片是否选中。
                    .setMaxSelectNum(10 - photoAdapter!!.data.size)  //图片最大可选9张
                    .isPreviewFullScreenMode(true) //预览界面是否铺满全屏
                    .isPreviewZoomEffect(true) //预览界面是否允许下拉或者左右滑动隐藏预览页
                    .isPreviewImage(true) //是否可预览图片
                    .isMaxSelectEnabledMask(true) //选择数达到最大时，是否开启选择状态蒙层效果
                    .isGif(false) //是否显示gif资源
                    .forResult(188)
            }
        }
        // The dialog's listener is set before show so the choice is never lost.
        cameraSelectDialog.show(supportFragmentManager, "CameraSelectDialog")
    }

    /**
     * Called at start and again whenever an upload finds no credentials. On success it stores the
     * credentials and configures ImageUpLoadUtils with them, which uploads depend on.
     */
    fun getAliSign() {
        BizLayer.getInstance().systemModule
            .getAliSign(object : AresSubscriber<AliOSSCredentialBean>() {
                override fun onSuccess(response: AliOSSCredentialBean) {
                    aliOSSCredentialBean = response
                    ImageUpLoadUtils.getInstance()
                        .init(this@PersonalEditActivity, aliOSSCredentialBean)
                    android.util.Log.e(
                        "",
                        "TeacherRegisterPresenterImpl-->我获得了ali签名信息"
                    )
                }
            })
    }

    /**
     * Reloads the whole profile and redraws it through initData. It runs at start, after a
     * nickname edit and after an avatar change.
     */
    fun getUserFullInfo() {
        BizLayer.getInstance().accountModule.getUserFullInfo(RXingUtils.getUserId(),
            object : AresSubscriber<UserInfoBean>() {
                override fun onSuccess(response: UserInfoBean) {
                    mPersonalDetail = response
                    initData()
                }
            })
    }

    fun initData() {
        // Safe to unwrap here only because initData is called solely from getUserFullInfo after
        // mPersonalDetail is assigned.
        mPersonalDetail!!.let { detail ->
            ImageLoadUtil.loadAvatar(this, detail.avatar, viewBinding.photoRiv)
            ImageLoadUtil.loadAvatar(this, detail.avatar, viewBinding.imgAvatarBg)
            viewBinding.tvNickname.text = detail.nickName
            // Gender 0 shows 男 (male); any other value, including unknown codes, shows 女 (female).
            viewBinding.tvGender.text = if (detail.gender == 0) {
                "男"
            } else {
                "女"
            }
            viewBinding.tvPhone.text = detail.phone

            // Keeps only the add tile from the current list, dropping locally added or deleted
            // photos before rebuilding from the server.
            val beans: MutableList<UserPhotoInfo> = photoAdapter.data.filter { it.path == "1" }.toMutableList()
            for (path in detail.photos) {
                beans.add(UserPhotoInfo(path, 0, false))
            }
            // The server photos replace the previously shown photos and follow the placeholder,
            // so the placeholder stays first.
            photoAdapter.setList(beans)
        }
    }

    private fun initPermission() {
        val permissions: MutableList<String> = java.util.ArrayList()
        // On Android 13 (TIRAMISU) and later the storage permissions are split per media type, so
        // those are requested instead of the external storage pair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.CAMERA)
            permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            permissions.add(Manifest.permission.CAMERA)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        PermissionsUtils.getInstance().checkPermission(
            this,
            permissions,
            "修改照片",
            object : PermissionsUtils.OnCallBackListener {
                // Every granted request leads to the avatar picker; this path is only reached from
                // the avatar and camera icons, which set type to 1.
                override fun open(permissions: List<String>) {
                    uploadAvatar()
                }

                override fun notOpen(permissions: List<String>, label: String) {
                    ToastUtil.showMessage(getString(R.string.go_set_open_permission))
                }
            })
    }

    /**
     * Single-image gallery picker with cropping for the avatar. It shares request code 188 with
     * the album gallery, so onActivityResult relies on type to tell them apart.
     */
    private fun uploadAvatar() {
        PictureSelector.create(this@PersonalEditActivity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.getInstance())
            .setCompressEngine(McImageCompressEngine.getInstance())
            .setCropEngine(DefaultCropFileEngine())
            .setMaxSelectNum(1)
            .isDirectReturnSingle(true) //单图模式下，是否直接返回
            .isDisplayCamera(false) //相册列表是否显示拍照按钮
            .isOpenClickSound(false) //相机或裁剪后相册列表中点击相机或相机图片是否播放音频
            .isFastSlidingSelect(true) //是否开启快速选中，列表滑动状态下选中图标，图片是否选中。
            .isPreviewFullScreenMode(true) //预览界面是否铺满全屏
            .isPreviewZoomEffect(true) //预览界面是否允许下拉或者左右滑动隐藏预览页
            .isPreviewImage(true) //是否可预览图片
            .isMaxSelectEnabledMask(true) //选择数达到最大时，是否开启选择状态蒙层效果
            .isGif(false) //是否显示gif资源
            .forResult(188)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Nickname or signature edits were saved by the other screen, so the profile is fetched
        // again to show them.
        if (resultCode == Activity.RESULT_OK && (requestCode == RESULT_CODE_NICKNAME || requestCode == RESULT_CODE_AUTOGRAPH)) {
            getUserFullInfo()
        }
        // Handles both the avatar picker and the album gallery picker, since both use code 188.
        if (requestCode == 188 && data != null) {
            val result = PictureSelector.obtainSelectorList(data)
            // Without credentials the picked images are discarded; the user is told to pick again
            // while the credentials are fetched once more.
            if (aliOSSCredentialBean == null) {
                runOnUiThread {
                    showToast("获取照片签名异常，请重新选择照片")
                    getAliSign()
                }
                return
            }

            // Each picked image gets its own progress show, upload and callback, so several
            // gallery picks upload in parallel.
            for (media in result) {
                showMProgress()
                // Prefers the compressed file, then the cropped one, then the original. An avatar
                // that was cropped and compressed therefore uploads the compressed copy.
                val imgPath = if (media.isCompressed) media.compressPath
                    else if (media.isCut) media.cutPath else media.realPath
                // Shows the local file in the avatar at once, before the upload finishes.
                if (type == 1) {
                    ImageLoadUtil.loadAvatar(this@PersonalEditActivity, imgPath, viewBinding.photoRiv)
                }
                // The object key is the current time in milliseconds plus a random suffix followed
                // by ".png", whatever the source format is.
                val objectKey = System.currentTimeMillis().toString() + java.util.UUID.randomUUID().toString() + ".png"

                ImageUpLoadUtils.getInstance()
                    .asyncUpLoad(
                        objectKey,
                        imgPath,
                        object : ImageUpLoadUtils.OnAsyncUpLoadListener {
                            override fun onSuccess(
                                request: PutObjectRequest,
                                result: PutObjectResult,
                                baseImageUrl: String
                            ) {
                                dismissMProgress()
                                //上传阿里云成功后回调会调
                                val imageUrl = baseImageUrl + request.objectKey
                                // The avatar flow saves only the avatar field and then reloads the
                                // profile to show the server's version.
                                if (type == 1) {
                                    val jsonObject = JSONObject()
                                    jsonObject["avatar"] = imageUrl
                                    BizLayer.getInstance().accountModule
                                        .editUserInfo(jsonObject, object : AresSubscriber<Any>() {
                                            override fun onSuccess(response: Any) {
                                                showToast("修改成功！")
                                                getUserFullInfo()
                                            }
                                        })
                                } else {
                                    // Posted to the main thread before touching the adapter, since
                                    // the upload callback may not run on it.
                                    runOnUiThread {
                                        val beans: MutableList<UserPhotoInfo> = ArrayList()
                                        beans.add(UserPhotoInfo(imageUrl, 0, false))
                                        photoAdapter.addData(beans)
                                        // Sends the full photo list, including the new URL, after
                                        // every successful album upload.
                                        editAlbum()

                                    }
                                }
                            }

                            override fun onProgress(
                                request: PutObjectRequest,
                                currentSize: Long,
                                totalSize: Long
                            ) {}

                            override fun onFailure(
                                request: PutObjectRequest,
                                clientExcepion: ClientException,
                                serviceException: ServiceException
                            ) {
                                // On failure nothing is added to the album and the avatar stays at
                                // the local preview, with no server change.
                                showToast("上传失败")
                                Log.e("tag", request.toString())
                                //上传阿里云失败回调会调
                                dismissMProgress()
                            }
                        })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tells RxBus subscribers to refresh the profile whenever this screen closes, whether or
        // not anything changed.
        RxBus.getDefault().post(PersonalRefresh())
    }

    /**
     * Replaces the album on the server with the paths currently in the adapter, without the add
     * tile. An empty list is sent when every photo was deleted.
     */
    private fun editAlbum() {
        val datas = mutableListOf<String>()
        photoAdapter.data.forEach { info->
            if (info.path != "1") {
                datas.add(info.path)
            }
        }

        val jsonObject = JSONObject()
        jsonObject["photos"] = datas
        BizLayer.getInstance().accountModule.editUserInfo(jsonObject, object : AresSubscriber<Any>() {
            override fun onError(code: Int, info: String?) {
                super.onError(code, info)
                // Server errors show the returned message; success needs no action because the
                // adapter already matches what was sent.
                ToastUtils.showShort(info)
            }

            override fun onSuccess(response: Any) {

            }
        })
    }

    /**
     * Only an OK result is processed; a cancelled or null result leaves the album unchanged.
     */
    override fun onSelectFinish(result: PictureCommonFragment.SelectorResult?) {
        result?.run {
            if (this.mResultCode == RESULT_OK) {
                handlePicResult(mResultData)
            }
        }
    }

    /**
     * Always appends to the album, whatever type is, and uploads only the first selected image.
     */
    private fun handlePicResult(data: Intent) {
        val result = PictureSelector.obtainSelectorList(data)
        // An empty selection returns before any progress indicator is shown.
        if (result.isEmpty()) return
        if (aliOSSCredentialBean == null) {
            runOnUiThread {
                showToast("获取照片签名异常，请重新选择照片")
                getAliSign()
            }
            return
        }

        showMProgress()
        // Uses the original file path, not the compressed or cropped copy chosen in
        // onActivityResult.
        val imgPath = result[0].realPath
        // The key here is only the millisecond timestamp plus ".png", with no random suffix.
        val objectKey = System.currentTimeMillis().toString() + ".png"

        ImageUpLoadUtils.getInstance()
            .asyncUpLoad(
                objectKey,
                imgPath,
                object : ImageUpLoadUtils.OnAsyncUpLoadListener {
                    override fun onSuccess(
                        request: PutObjectRequest,
                        result: PutObjectResult,
                        baseImageUrl: String
                    ) {
                        dismissMProgress()
                        //上传阿里云成功后回调会调
                        val imageUrl = baseImageUrl + request.objectKey

                        // Same main-thread append and full-list save as the album branch in
                        // onActivityResult.
                        runOnUiThread {
                            val beans: MutableList<UserPhotoInfo> = ArrayList()
                            beans.add(UserPhotoInfo(imageUrl, 0, false))
                            photoAdapter.addData(beans)
                            editAlbum()
                        }
                    }

                    override fun onProgress(
                        request: PutObjectRequest,
                        currentSize: Long,
                        totalSize: Long
                    ) {}

                    override fun onFailure(
                        request: PutObjectRequest,
                        clientExcepion: ClientException,
                        serviceException: ServiceException
                    ) {
                        // Failure leaves the album untouched; the progress indicator is still
                        // dismissed.
                        showToast("上传失败")
                        Log.e("tag", request.toString())
                        //上传阿里云失败回调会调
                        dismissMProgress()
                    }
                })
    }


}
