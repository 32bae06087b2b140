/*
 * Lets the user write a post with text, up to six pictures or videos and an optional city, uploads
 * the media to OSS, and then sends the post through the presenter. installViews sets up the views,
 * builds the horizontal media strip with a trailing add tile (status -1) and requests the OSS
 * credential. The adapter's data is the source of truth, and delPhotoCal rebuilds mPhotoArray from
 * it after each change. On publish, each file uploads on its own, and its URL is collected on the
 * UI thread. When the count matches mPhotoArray, publish builds the JSON body, and the view
 * callbacks publishSuccess or publishEnd finish the flow.
 */
package com.gallarix.dynamicmodule.activity

import com.gallarix.zhujubase.arouter.RouterDynamic
import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.gallarix.dynamicmodule.R
import com.gallarix.dynamicmodule.adapter.DynamicAddImgAdapter
import com.gallarix.dynamicmodule.contacts.AddDynamicContacts
import com.gallarix.dynamicmodule.presenter.AddDynamicPresenter
import com.gallarix.p_base.AppUtils
import com.gallarix.p_base.utils.ThreadCenter
import com.gallarix.p_base.utils.ToastUtil
import com.gallarix.zhujubase.event.RxBus
import com.gallarix.zhujubase.event.user.RefreshDynamicEvent
import com.gallarix.zhujubase.mvp.MVPActivity
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.dynamic.ContentUrlListInfo
import com.gallarix.zhujubase.network.entity.sysConfig.AliOSSCredentialBean
import com.gallarix.zhujubase.network.entity.sysConfig.ReportPhotoBean
import com.gallarix.zhujubase.photoview.PhotoViewManager
import com.gallarix.zhujubase.utils.GlideImageEngine
import com.gallarix.zhujubase.utils.ImageUpLoadUtils
import com.gallarix.zhujubase.utils.McImageCompressEngine
import com.gallarix.zhujubase.widget.tuiview.TUITextView
import com.zaaach.citypicker.CityPicker
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.model.City

@Route(path = RouterDynamic.ACTIVITY_DYNAMIC_ADD)
class DynamicAddActivity : MVPActivity<AddDynamicPresenter>(), AddDynamicContacts.View {

    private var tvPub: TUITextView? = null
    private var tvContent: EditText? = null
    private var tvAddress: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var rlProgress: RelativeLayout? = null
    private var mineProgress: ProgressBar? = null
    private var tvProgress: TextView? = null
    private var mAdapter: DynamicAddImgAdapter? = null
    /**
     * Copy of the real media items in the strip, without the add tile, rebuilt by delPhotoCal. Its
     * size sets the six-item cap, the picker's remaining slots and the number of uploads that must
     * finish before publishing. Entries are new beans holding only the path, so duration is not
     * carried over.
     */
    private val mPhotoArray: MutableList<ReportPhotoBean> = ArrayList()
    /**
     * Set only when a city is picked, and sent together with the location text.
     */
    private var cityCode: String? = null
    /**
     * Stays null until getAliSign succeeds; addNewDynamic will not start uploads while it is null.
     */
    private var aliOSSCredentialBean: AliOSSCredentialBean? = null

    companion object {
        const val SPAN_COUNT = 5
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_dynamic
    }

    override fun installViews() {
        mTitleBar.visibility = View.GONE
        findViewById<View>(R.id.rl_back).setOnClickListener { finish() }
        tvPub = findViewById(R.id.tv_pub)
        tvPub!!.setOnClickListener(this)
        tvContent = findViewById(R.id.tv_content)
        tvAddress = findViewById(R.id.tv_address)
        tvAddress!!.setOnClickListener(this)
        recyclerView = findViewById(R.id.recycler_view)
        rlProgress = findViewById(R.id.rl_progress)
        mineProgress = findViewById(R.id.mine_progress)
        tvProgress = findViewById(R.id.tv_progress)
        initPhotoView()
        // Requested as soon as the screen is built, so the credential is usually ready before the
        // user taps publish.
        getAliSign()
    }

    /**
     * Fetches the OSS credential through BizLayer, stores it and initializes the ImageUpLoadUtils
     * singleton that every later asyncUpLoad uses. Only onSuccess is overridden here, so a failed
     * request leaves the field null, and addNewDynamic asks for it again.
     */
    fun getAliSign() {
        val subscriber: AresSubscriber<AliOSSCredentialBean> =
            object : AresSubscriber<AliOSSCredentialBean>() {
                override fun onSuccess(data: AliOSSCredentialBean) {
                    aliOSSCredentialBean = data
                    ImageUpLoadUtils.getInstance().init(this@DynamicAddActivity, aliOSSCredentialBean)
                    Log.e("", "TeacherRegisterPresenterImpl-->我获得了ali签名信息")
                }
            }
        BizLayer.getInstance().systemModule.getAliSign(subscriber)
    }

    private fun initPhotoView() {
        val manager = LinearLayoutManager(mActivity)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView!!.layoutManager = manager
        mAdapter = DynamicAddImgAdapter()
        recyclerView!!.adapter = mAdapter
        // The add tile: status -1 with empty paths, always kept as the last item of the strip.
        val photoBean = ReportPhotoBean(-1, "", "")
        mAdapter!!.addData(photoBean)
        mAdapter!!.addChildClickViewIds(R.id.delete_iv)
        // What the camera screen captured arrives with the intent: an image list, or one path.
        val captured = intent.getStringArrayListExtra("extra_img_list")
            ?: intent.getStringExtra("extra_path")?.takeIf { it.isNotEmpty() }?.let { arrayListOf(it) }
        // Captured items go in at index 0 so the add tile stays last. For example, an extra_path
        // of "a.jpg" with no list gives [a.jpg, add tile].
        captured?.let { list -> mAdapter!!.addData(0, list.map { ReportPhotoBean(1, it, it) }) }
        // Must follow every change to the adapter's data so that mPhotoArray and the upload count
        // match what is shown.
        delPhotoCal()
        mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.delete_iv) {
                mAdapter!!.remove(position)
                val photoBeanList = mAdapter!!.data
                // Keeps an add tile at the end after a removal. If the removed item was the tile
                // itself, a new one is appended.
                if (photoBeanList[photoBeanList.size - 1].status != -1) {
                    mAdapter!!.addData(ReportPhotoBean(-1, "", ""))
                }
                delPhotoCal()
            }
        }
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            val photoBean1 = adapter.data[position] as ReportPhotoBean
            if (photoBean1.status == -1) {
                // At six real items, tapping the add tile shows a message instead of opening the
                // picker.
                if (mPhotoArray.size >= 6) {
                    ToastUtil.showMessage(getString(R.string.dynamic_max_select_pic_size_nine))
                    return@setOnItemClickListener
                };
                selectImage()
            } else {
                // Builds the preview list from non-empty paths, which skips the add tile. Because
                // the tile is last, the tapped position also indexes the right path.
                val photoList = adapter.data as List<ReportPhotoBean>
                val pathUrl = ArrayList<String>()
                for (bean in photoList) {
                    if (!TextUtils.isEmpty(bean.pathUrl)) pathUrl.add(bean.pathUrl)
                }
                PhotoViewManager.getInstance(AppUtils.getApp()).showPhotoView(view, pathUrl, position)
            }
        }
    }

    private fun selectImage() {
        // Opens the gallery for images and videos, without GIFs and with the camera entry hidden.
        // It allows only 6 - mPhotoArray.size picks, so with 4 items at most 2 more can be chosen.
        // The result returns under request code 188 to onActivityResult.
        PictureSelector.create(mActivity)
            .openGallery(SelectMimeType.ofAll())
            .setImageEngine(GlideImageEngine.getInstance())
            .setCompressEngine(McImageCompressEngine.getInstance())
            .setMaxSelectNum(6 - mPhotoArray.size)
            .setFilterVideoMaxSecond(30)
            .isDirectReturnSingle(true)
            .isDisplayCamera(false)
            .isOpenClickSound(false)
            .isFastSlidingSelect(true)
            .isPreviewFullScreenMode(true)
            .isPreviewZoomEffect(true)
            .isPreviewImage(true)
            .isMaxSelectEnabledMask(true)
            .isGif(false)
            .forResult(188)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        val id = view.id
        if (id == R.id.tv_address) {
            // Picking a city shows its name in tvAddress and stores its code. publish later sends
            // both, unless the label still shows its default text.
            CityPicker.from(this)
                .enableAnimation(true)
                .setAnimationStyle(R.style.DefaultCityPickerAnimation)
                .setLocatedCity(null)
                .setOnPickListener(object : OnPickListener {
                    override fun onPick(position: Int, data: City) {
                        tvAddress!!.text = data.name
                        cityCode = data.code
                    }

                    override fun onCancel() {}
                    override fun onLocate() {}
                }).show()
        } else if (id == R.id.tv_cancel) {
            finish()
        } else if (id == R.id.tv_pub) {
            addNewDynamic()
        }
    }

    private fun addNewDynamic() {
        // With no text and no media there is nothing to send, so the tap is ignored without
        // feedback.
        if (tvContent!!.text.toString().length == 0 && mPhotoArray.isEmpty()) return

        // Uploads cannot start without the credential, so the user is told and a new credential is
        // requested.
        if(aliOSSCredentialBean == null){
            runOnUiThread {
                showToast("获取照片签名异常，请重新选择照片")
                getAliSign()
            }
            return
        }

        // The progress dialog is shown before any upload starts; publishEnd or publishSuccess
        // closes this screen state again.
        showMProgress()
        val urlList = ArrayList<String>()
        if (!mPhotoArray.isEmpty()) {
            // Every file starts its own asynchronous upload in the same loop. The object name is
            // the current milliseconds, "_", the index and an extension, such as "<millis>_2.mp4".
            // The index keeps names distinct even when the milliseconds match.
            for ((index, bean) in mPhotoArray.withIndex()) {
                // A path ending in "mp4" is treated as video. Videos update the progress bar in
                // onProgress, while images update it only when their upload succeeds.
                if (bean.pathUrl.endsWith("mp4")) {
                    val filePath = System.currentTimeMillis().toString() + "_" + index + ".mp4"
                    ImageUpLoadUtils.getInstance().asyncUpLoad(
                        filePath,
                        bean.pathUrl,
                        object : ImageUpLoadUtils.OnAsyncUpLoadListener {
                            override fun onProgress(
                                request: PutObjectRequest,
                                currentSize: Long,
                                totalSize: Long
                            ) {
                                ThreadCenter.postUITask(Runnable {
                                    tvPub!!.visibility = View.GONE
                                    rlProgress!!.visibility = View.VISIBLE
                                    // The value counts finished files, not bytes: with 1 of 3 done
                                    // it is 1 * 100 / 3 = 33.
                                    mineProgress!!.progress = urlList.size * 100 / mPhotoArray.size
                                    tvProgress!!.text = "发布中..."
                                })
                            }

                            override fun onSuccess(
                                putObjectRequest: PutObjectRequest,
                                result: PutObjectResult, directory: String
                            ) {
                                ThreadCenter.postUITask(Runnable {
                                    // urlList is a plain ArrayList, so it is only changed on the
                                    // UI thread. URLs are kept in the order uploads finish, not
                                    // the order they were chosen.
                                    urlList.add(directory + putObjectRequest.objectKey)
                                    if (urlList.size == mPhotoArray.size) publish(urlList)
                                })
                            }

                            override fun onFailure(
                                putObjectRequest: PutObjectRequest,
                                clientExcepion: ClientException,
                                serviceException: ServiceException
                            ) {
                                ThreadCenter.postUITask(Runnable {
                                    showToast("上传失败");
                                    publishEnd()
                                })
                            }
                        })
                } else {
                    val filePath = System.currentTimeMillis().toString() + "_" + index + ".png"
                    ImageUpLoadUtils.getInstance().asyncUpLoad(filePath, bean.pathUrl, object : ImageUpLoadUtils.OnAsyncUpLoadListener {
                        override fun onProgress(request: PutObjectRequest, currentSize: Long, totalSize: Long) {}
                        override fun onSuccess(putObjectRequest: PutObjectRequest, result: PutObjectResult, directory: String) {
                            ThreadCenter.postUITask(Runnable {
                                //记录上传后的地址，全部上传完成后开始发布动态
                                urlList.add(directory + putObjectRequest.objectKey)
                                // Publishing starts once the last upload is recorded, and the
                                // progress bar then reaches 100 in the lines below.
                                if (urlList.size == mPhotoArray.size) publish(urlList)
                                tvPub!!.visibility = View.GONE
                                rlProgress!!.visibility = View.VISIBLE
                                mineProgress!!.progress = urlList.size * 100 / mPhotoArray.size
                                tvProgress!!.text = "发布中..."
                            })
                        }

                        override fun onFailure(putObjectRequest: PutObjectRequest, clientExcepion: ClientException, serviceException: ServiceException) {
                            ThreadCenter.postUITask(Runnable {
                                showToast("上传失败");
                                publishEnd()
                            })
                        }
                    })
                }
            }
        } else {
            // A text-only post skips the upload step and publishes at once with an empty URL list.
            publish(urlList)
        }
    }

    /**
     * Builds the request body from the current text. Each URL is typed 2 if it ends in "mp4" and 1
     * otherwise, and contentUrlList is left out when there are no URLs. The body is handed to the
     * presenter.
     */
    fun publish(urlList1: List<String>) {
        val content = tvContent!!.text.toString()
        val jsonObject = JSONObject()
        jsonObject["content"] = content
        val dynamicContentUrlList = ArrayList<ContentUrlListInfo>()
        for (url in urlList1) {
            if (url.endsWith("mp4")) dynamicContentUrlList.add(ContentUrlListInfo(2, url)) else dynamicContentUrlList.add(
                ContentUrlListInfo(1, url)
            )
        }
        if (!dynamicContentUrlList.isEmpty()) jsonObject["contentUrlList"] = dynamicContentUrlList
        val addressString = tvAddress!!.text.toString()
        // Location and cityCode are added only when the label no longer shows its default text,
        // meaning a city was picked.
        if ("添加位置" != addressString) {
            jsonObject["location"] = addressString
            jsonObject["cityCode"] = cityCode
        }
        mPresenter!!.publicDynamic(jsonObject)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker returns here, before delPhotoCal, which leaves the strip and
        // mPhotoArray unchanged.
        if (resultCode == RESULT_CANCELED) return
        if (requestCode == 188) {
            if (data != null) {
                // Each chosen item goes in at index 0 in turn, so the picked order is reversed and
                // the add tile stays last. Duration turns from milliseconds into whole seconds, so
                // 45800 becomes 45.
                val photoList = mAdapter!!.data
                val selectList: List<LocalMedia> = PictureSelector.obtainSelectorList(data)
                recyclerView!!.visibility = View.VISIBLE
                for (media in selectList) {
                    val bean = ReportPhotoBean(1, media.realPath, media.realPath)
                    bean.duration = (media.duration / 1000).toInt()
                    photoList.add(0, bean)
                }
                // A full refresh is needed because items were added straight into the adapter's
                // list, without its add methods.
                mAdapter!!.notifyDataSetChanged()
            }
            delPhotoCal()
        }
    }

    /**
     * Rebuilds mPhotoArray from scratch from every adapter item whose status is not -1, so
     * duplicates or stale entries cannot build up.
     */
    private fun delPhotoCal() {
        mPhotoArray.clear()
        for (bean in mAdapter!!.data) {
            if (bean.status != -1) mPhotoArray.add(
                ReportPhotoBean(
                    1,
                    bean.pathUrl,
                    bean.pathUrl
                )
            )
        }
    }

    /**
     * Posts RefreshDynamicEvent on RxBus so that subscribers can reload their lists, then closes
     * the screen.
     */
    override fun publishSuccess() {
        ToastUtil.showMessage(getString(R.string.dynamic_publish_success))
        RxBus.getDefault().post(RefreshDynamicEvent())
        finish()
    }

    /**
     * Restores the publish button and hides the upload progress. It is called after an upload
     * failure here, as well as through the view contract.
     */
    override fun publishEnd() {
        closeProgress()
        tvPub!!.visibility = View.VISIBLE
        rlProgress!!.visibility = View.GONE
    }
}
