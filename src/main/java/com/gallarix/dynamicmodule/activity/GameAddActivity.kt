/*
 * Builds and submits a form for publishing a group activity: photos, title, description, city,
 * detailed address, time range, activity type, headcount, gender limit and fee. On creation the
 * screen wires the click handlers, requests an OSS upload credential and sets up a horizontal
 * photo list that starts with a single add-photo tile. Images chosen in the picker come back
 * through onActivityResult with request code 188, are uploaded one by one through
 * ImageUpLoadUtils, and are appended to the adapter as full URLs. postActivity reads those URLs
 * and the form fields into a JSON map, sends it to createGame, and on success posts GameAddEvent
 * on both RxBus and EventBus, then closes the screen.
 */
package com.gallarix.dynamicmodule.activity

import com.gallarix.zhujubase.arouter.RouterDynamic
import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.util.Log
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.midedor.mdatepicker.NewMDatePickerDialog
import com.gallarix.dynamicmodule.R
import com.gallarix.dynamicmodule.adapter.GameAddPhotoAdapter
import com.gallarix.dynamicmodule.databinding.ActivityGameAddBinding
import com.gallarix.dynamicmodule.dialog.GameAddActivityTypeDialog
import com.gallarix.dynamicmodule.dialog.GameGenderDialog
import com.gallarix.p_base.AppUtils
import com.gallarix.p_base.utils.ToastUtil
import com.gallarix.zhujubase.activity.BaseViewBindingActivity
import com.gallarix.zhujubase.event.RxBus
import com.gallarix.zhujubase.event.user.GameAddEvent
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.game.UserPhotoInfo
import com.gallarix.zhujubase.network.entity.store.PartnerTypeInfo
import com.gallarix.zhujubase.network.entity.sysConfig.AliOSSCredentialBean
import com.gallarix.zhujubase.photoview.PhotoViewManager
import com.gallarix.zhujubase.utils.GlideImageEngine
import com.gallarix.zhujubase.utils.ImageUpLoadUtils
import com.gallarix.zhujubase.utils.McImageCompressEngine
import com.gallarix.zhujubase.utils.TimeUtils
import com.zaaach.citypicker.CityPicker
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.model.City
import org.greenrobot.eventbus.EventBus

/**
 * Registered under RouterDynamic.ACTIVITY_GAME_ADD so it can be opened by ARouter path as well as
 * through startSelf.
 */
@Route(path = RouterDynamic.ACTIVITY_GAME_ADD)
class GameAddActivity: BaseViewBindingActivity<ActivityGameAddBinding>() {
    /**
     * Holds the start time in the yyyymmddhhmm form that is sent to the server; it stays empty
     * until the date picker returns, and it is the value postActivity sends as startTime.
     */
    private var startTime = ""
    private var endTime = ""
    var partnerTypeInfo: PartnerTypeInfo? = null
    /**
     * Set only by the city picker and sent unchanged as cityCode, while postActivity checks the
     * tvAddress text rather than this value.
     */
    var cityCode: String? = null
    /**
     * -1 means no choice has been made yet, and postActivity refuses to submit in that state; the
     * gender dialog replaces it with whatever type it reports.
     */
    var genderType = -1

    override fun generateViewBinding(): ActivityGameAddBinding {
        return ActivityGameAddBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installViews()
    }

    fun installViews() {
        titleBar.setTitle("找搭子")
        // Opens a numeric keyboard that allows a decimal point, and the filter on the next line
        // caps the fraction at two digits.
        viewBinding.tvPrice.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        viewBinding.tvPrice.filters = arrayOf(DecimalDigitsInputFilter(2))
        initViewClick()
        // The credential arrives asynchronously, so onActivityResult checks that it has arrived
        // before uploading.
        getAliSign()
        initRecyclerView()
    }


    private lateinit var photoAdapter: GameAddPhotoAdapter

    private fun initRecyclerView() {
        photoAdapter = GameAddPhotoAdapter()
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        viewBinding.rvPhoto.layoutManager = layoutManager
        viewBinding.rvPhoto.adapter = photoAdapter
        // The seed entry with type 1 is the add-photo tile. Its path "1" does not start with
        // "http", so postActivity skips it, but it still counts toward the adapter size.
        photoAdapter.setList(arrayListOf(UserPhotoInfo("1",1,false)))
        photoAdapter.setOnItemClickListener { adapter, view, position ->
            val info = photoAdapter.getItem(position)
            // Tapping the add tile opens the picker. Because the tile is one of the entries, a
            // data size of 4 means three photos are already present.
            if (info.type == 1) {
                //添加照片
                if (photoAdapter.data.size == 4) {
                    showToast("最多只能上传3张图片")
                    return@setOnItemClickListener
                }
                loadPhoto()
                return@setOnItemClickListener
            }
            val photoList = arrayListOf<String>()
            // The add tile is dropped here so that the viewer's list, and the index taken from it,
            // cover only real photos.
            photoAdapter.data.filter { it.type != 1 }.mapTo(photoList) { it.path }
            PhotoViewManager.getInstance(AppUtils.getApp()).showPhotoView(view, photoList, photoList.indexOf(info.path))
        }
        photoAdapter.addChildClickViewIds(R.id.img_del)
        photoAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.img_del) {
                // Removes the entry by its adapter position and refreshes the whole list.
                photoAdapter.data.removeAt(position)
                photoAdapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * The picker limit is 4 minus the adapter size. With the tile and one photo the size is 2, so
     * two more can be picked, which reaches three photos. Code 188 must match the branch in
     * onActivityResult.
     */
    private fun loadPhoto() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage()) //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .setImageEngine(GlideImageEngine.getInstance())
            .setCompressEngine(McImageCompressEngine.getInstance())
            .isDirectReturnSingle(true) //是否直接返回，单选模式下有效true 点击后直接返回 false 还需点击确定
            .isDisplayCamera(false) // 是否显示拍照按钮 true or false
            .isOpenClickSound(false) // 是否开启点击声音 true or false
            .isFastSlidingSelect(true) //是否可以滑动
            .setMaxSelectNum(4 - photoAdapter.data.size) // 最大图片选择数量
            .isPreviewFullScreenMode(true) // 预览图片是否显示为全屏模式 true or false
            .isPreviewZoomEffect(true) // 预览图片层叠动画效果 true or false
            .isPreviewImage(true) // 是否可预览图片 true or false
            .isMaxSelectEnabledMask(true) // 选择数到了最大阀值列表是否启用蒙层效果
            .isGif(false) // 是否显示gif图片 true or false
            .forResult(188) //结果回调onActivityResult code
    }



    private fun initViewClick(){
        viewBinding.tvAddress.setOnClickListener {
            // The picker writes the city name into tvAddress and its code into cityCode.
            // Cancelling leaves both values as they were.
            CityPicker.from(this)
                .enableAnimation(true)
                .setAnimationStyle(R.style.DefaultCityPickerAnimation)
                .setLocatedCity(null)
                .setOnPickListener(object : OnPickListener {
                    override fun onPick(position: Int, data: City) {
                        viewBinding.tvAddress.text = data.name
                        cityCode = data.code
                    }

                    override fun onCancel() {
                    }

                    override fun onLocate() {
                    }
                })
                .show()
        }
        viewBinding.tvStartTime.setOnClickListener {
            val build = NewMDatePickerDialog.Builder(this, "")
                .setCanceledTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .setSupportTime(true)
                .setTwelveHour(false)
                .setOnlyYearMonth(false)
                .setOnDateResultListener(object : NewMDatePickerDialog.OnDateResultListener {
                    // Receives the start and end times in milliseconds. It keeps the full form for
                    // the request and shows a shorter month–day–time range in the field.
                    override fun onResult(startDate: Long, message: Long) {
                        startTime = TimeUtils.yyyymmddhhmm(startDate)
                        endTime = TimeUtils.yyyymmddhhmm(message)
                        viewBinding.tvStartTime.text = TimeUtils.mmddhhmm(startDate) + " - " + TimeUtils.mmddhhmm(message)
                    }
                })
                .build()
            // Limits the picker to the years 2025 through 2027.
            build.setMinYear(2025)
            build.setMaxYear(2027)
            build.show()
        }
        viewBinding.tvActivityType.setOnClickListener {
            val dialog = GameAddActivityTypeDialog()
            dialog.setListener(object : GameAddActivityTypeDialog.OnCommentCountOnClickListener{
                override fun onInputContent(content: PartnerTypeInfo) {
                    partnerTypeInfo = content
                    viewBinding.tvActivityType.text = content.typeName
                }
            })
            dialog.show(this.supportFragmentManager,"gameAddActivityTypeDialog")
        }
        viewBinding.tvGender.setOnClickListener {
            val dialog = GameGenderDialog()
            dialog.setListener(object : GameGenderDialog.OnSelectOnClickListener{
                override fun genderType(type: Int) {
                    genderType = type
                    // A type of 1 and any type outside 1 to 3 both show the no-limit label, but
                    // genderType keeps the raw value that was reported.
                    if (type == 1) {
                        viewBinding.tvGender.text = "男女不限"
                    }else if(type == 2){
                        viewBinding.tvGender.text = "仅限男生"
                    }else if (type == 3) {
                        viewBinding.tvGender.text = "仅限女生"
                    }else{
                        viewBinding.tvGender.text = "男女不限"
                    }
                }
            })
            dialog.show(this.supportFragmentManager,"gameGenderDialog")
        }

        viewBinding.tvPost.setOnClickListener {
            postActivity()
        }
    }

    private var aliOSSCredentialBean: AliOSSCredentialBean? = null

    /**
     * Only onSuccess is handled. If the request fails, aliOSSCredentialBean stays null until a
     * later call, such as the one made from onActivityResult, succeeds.
     */
    private fun getAliSign() {
        BizLayer.getInstance().systemModule.getAliSign(object : AresSubscriber<AliOSSCredentialBean>() {
            override fun onSuccess(data: AliOSSCredentialBean) {
                aliOSSCredentialBean = data
                //根据data初始化阿里oss获取上传链接
                ImageUpLoadUtils.getInstance().init(this@GameAddActivity, aliOSSCredentialBean)
                Log.e("", "TeacherRegisterPresenterImpl-->我获得了ali签名信息")
            }
        })
    }

    /**
     * Validates the fields in a fixed order and stops at the first missing one with a toast, so
     * only one problem is reported per tap. Nothing is sent until every check passes.
     */
    private fun postActivity(){
        val paraMap = JSONObject()
        val photoList = mutableListOf<String>()
        for (info in photoAdapter.data) {
            // Only uploaded entries hold URLs starting with "http", so this filter keeps the add
            // tile's path out of the image list.
            if (info.path.startsWith("http")) {
                photoList.add(info.path)
            }
        }
        if (photoList.isEmpty()) {
            showToast("请上传图片")
            return
        }
        paraMap["images"] = photoList

        val title = viewBinding.etTitle.text.toString()
        if (title == "") {
            showToast("请填写活动标题")
            return
        }
        paraMap["title"] = title

        val content = viewBinding.etContent.text.toString()
        if (content == "") {
            showToast("请填写活动描述")
            return
        }
        paraMap["dsc"] = content

        val address = viewBinding.tvAddress.text.toString()
        if (address == "") {
            showToast("请选择集合地点")
            return
        }
        paraMap["cityCode"] = cityCode

        val detailAddress = viewBinding.etAddress.text.toString()
        if (detailAddress == "") {
            showToast("请填写详细地址")
            return
        }
        paraMap["locationAddress"] = detailAddress

        // The displayed range text serves as the sign that a time was picked, because the picker
        // sets it together with startTime and endTime.
        val time = viewBinding.tvStartTime.text.toString()
        if (time == "") {
            showToast("请选择活动时间")
            return
        }
        paraMap["startTime"] = startTime
        paraMap["endTime"] = endTime

        val type = partnerTypeInfo
        if (type == null) {
            showToast("请选择活动类型")
            return
        }
        paraMap["activityTypeId"] = type.id

        val userNum = viewBinding.tvUserNum.text.toString()
        if (userNum == "") {
            showToast("请填写活动人数")
            return
        }
        // The headcount is sent as the raw text from the field, not as a number.
        paraMap["totalPeopleNum"] = userNum

        if (genderType == -1) {
            showToast("请填写性别限制")
            return
        }
        paraMap["sexType"] = genderType

        val price = viewBinding.tvPrice.text.toString()
        if (price == "") {
            showToast("请填写参与费")
            return
        }
        // The limit is inclusive: "1000.00" passes, while "1000.01" is refused.
        val priceFloat = price.toFloat()
        if (priceFloat > 1000) {
            showToast("参与费上限每人1000元")
            return
        }
        // The original string is sent rather than the parsed float, so the value keeps the digits
        // the user typed.
        paraMap["amount"] = price

        // The progress dialog is dismissed in onError and in onFinallyEnd. On success the activity
        // also finishes.
        showMProgress()
        BizLayer.getInstance().dynamicModule.createGame(paraMap, object : AresSubscriber<Any?>() {
            override fun onSuccess(data: Any?) {
                ToastUtil.showMessage("发布组局成功！")
                //发送事件
                RxBus.getDefault().post(GameAddEvent())
                EventBus.getDefault().post(GameAddEvent())
                finish()
            }

            override fun onError(code: Int, info: String) {
                super.onError(code, info)
                dismissMProgress()
                ToastUtil.showMessage(info)
            }

            override fun onFinallyEnd() {
                super.onFinallyEnd()
                dismissMProgress()
            }
        })
    }


    /**
     * Accepts an edit only when the resulting text is one or more digits, optionally followed by a
     * dot and at most decimalDigits digits. With 2, typing "4" after "12.3" gives "12.34", which
     * is kept, while "12.345" is refused. Returning "" blocks the input and returning null lets it
     * through.
     */
    class DecimalDigitsInputFilter(private val decimalDigits: Int = 2) : InputFilter {
        private val pattern = Regex("^\\d+(\\.\\d{0,$decimalDigits})?$")

        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Builds the full text as it would look after the edit, so the check runs on the
            // result and not on the inserted characters alone.
            val newText = dest.replaceRange(dstart, dend, source?.subSequence(start, end).toString())
            // An empty result is always allowed, so the field can be cleared completely.
            if (newText.isEmpty()) return null
            // 检查是否完全匹配正则表达式
            return if (!newText.matches(pattern)) { "" } else null
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker leaves the photo list unchanged.
        if (resultCode == RESULT_CANCELED) {
            return
        }
        when (requestCode) {
            188 -> if (data != null) {
                val selectedList = PictureSelector.obtainSelectorList(data)
                // Without a credential the whole selection is dropped. The user is told to pick
                // again while a new credential is requested.
                if (aliOSSCredentialBean == null) {
                    runOnUiThread {
                        showToast("获取照片签名异常，请重新选择照片")
                        getAliSign()
                    }
                    return
                }
                for ((index, media) in selectedList.withIndex()) {
                    // Each file shows the progress dialog and each callback dismisses it, so the
                    // dialog is tied to the individual uploads rather than to the batch.
                    showMProgress()
                    //单次逐个上传
                    val fileName = media.realPath
                    val systemMilliTime = System.currentTimeMillis().toString()
                    // The object name comes from the current milliseconds plus the index within
                    // the selection and always ends in ".png", whatever the source format.
                    val realFileName = "${systemMilliTime}_$index.png"
                    // Uploads run independently, so URLs are added in the order the uploads
                    // finish, which is not always the order of selection.
                    ImageUpLoadUtils.getInstance().asyncUpLoad(realFileName, fileName,
                        object : ImageUpLoadUtils.OnAsyncUpLoadListener {
                            override fun onSuccess(
                                request: PutObjectRequest,
                                result: PutObjectResult,
                                bucketImgUrl: String,
                            ) {
                                dismissMProgress()
                                // Joins the bucket's base URL with the object key to form the
                                // address that postActivity later sends.
                                val uUrl = bucketImgUrl + request.objectKey //完整的路径
                                // The adapter is changed on the UI thread because this callback
                                // comes from the upload utility.
                                runOnUiThread {
                                    photoAdapter.addData(arrayListOf<UserPhotoInfo>(
                                        UserPhotoInfo(uUrl,0,false)))
                                }
                            }

                            override fun onProgress(
                                request: PutObjectRequest,
                                currentSize: Long,
                                totalSize: Long,
                            ) {
                            }

                            override fun onFailure(
                                request: PutObjectRequest,
                                clientExcepion: ClientException,
                                serviceException: ServiceException,
                            ) {
                                // A failed file is not added to the list, and the other files in
                                // the same selection keep uploading.
                                showToast("上传失败")
                                Log.e("tag", request.toString())
                                dismissMProgress()
                            }
                        })
                }
            }
        }
    }



    companion object {
        /**
         * Starts this screen from any Context and passes extraId under the "extra_id" key.
         */
        fun startSelf(activity: Context, extraId: String?) {
            activity.startActivity(
                Intent(activity, GameAddActivity::class.java)
                        .putExtra("extra_id", extraId)
            )
        }
    }

}
