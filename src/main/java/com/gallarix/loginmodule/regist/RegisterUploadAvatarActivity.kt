/*
 * Runs the registration step that collects an avatar image, a nickname and a gender, then submits
 * them to the account service. installViews wires the clicks and calls getAliSign, whose success
 * stores the upload credentials and initialises ImageUpLoadUtils. A photo from the camera or the
 * gallery is shown in ivUpload and uploaded, and a successful upload sets avatarUrl. Camera
 * results reach handlePicResult through onSelectFinish, while gallery results with request code
 * 188 reach onActivityResult. submitData refuses to send until avatarUrl, the nickname and gender
 * are all set; on success it updates the stored login account and opens the main screen.
 */
package com.gallarix.loginmodule.regist

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.fastjson.JSONObject
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.luck.picture.lib.basic.IBridgePictureBehavior
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.gallarix.loginmodule.R
import com.gallarix.loginmodule.databinding.ActivityUploadAvatarBinding
import com.gallarix.loginmodule.dialog.CameraSelectDialog
import com.gallarix.p_base.utils.SharedPreferenceUtil
import com.gallarix.p_base.utils.ToastUtil
import com.gallarix.plugin_network.response.HttpResponse
import com.gallarix.zhujubase.RXingUtils
import com.gallarix.zhujubase.activity.BaseViewBindingActivity
import com.gallarix.zhujubase.arouter.RouterMain
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.sysConfig.AliOSSCredentialBean
import com.gallarix.zhujubase.utils.GlideImageEngine
import com.gallarix.zhujubase.utils.ImageUpLoadUtils
import com.gallarix.zhujubase.utils.McImageCompressEngine
import com.gallarix.zhujubase.widget.widget.ImageLoadManger

class RegisterUploadAvatarActivity : BaseViewBindingActivity<ActivityUploadAvatarBinding>(),
    IBridgePictureBehavior {


    /**
     * Holds the uploaded image location. It stays null until an upload succeeds and is cleared
     * again whenever a new image starts uploading, so submitData rejects the form while an upload
     * is in progress or after one has failed.
     */
    private var avatarUrl: String? = null

    private lateinit var ivUpload: ImageView

    private lateinit var et_name: EditText

    /**
     * Stays -1 until a gender is tapped. Tapping tvMale sets 0 and tapping tvFemale sets 1;
     * submitData rejects -1.
     */
    private var gender = -1

    /**
     * Stays null until getAliSign succeeds. onActivityResult checks it before uploading a gallery
     * pick.
     */
    private var aliOSSCredentialBean: AliOSSCredentialBean? = null

    override fun generateViewBinding(): ActivityUploadAvatarBinding {
        return ActivityUploadAvatarBinding.inflate(layoutInflater)
    }

    override fun hideTitleBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installViews()
    }


    fun installViews() {
        ivUpload = findViewById(R.id.iv_upload)
        et_name = findViewById(R.id.et_name)
        val view2 = findViewById<TextView>(R.id.tv_next)
        // The next button starts in the selected state whether or not the form is filled in.
        view2.isSelected = true
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        ivUpload.setOnClickListener { loadPhoto() }
        view2.setOnClickListener {
            submitData()
        }
        viewBinding.tvMale.setOnClickListener {
            // Selects the tapped text and its container and clears both on the other side, so only
            // one gender looks chosen.
            viewBinding.tvMale.isSelected = true
            viewBinding.tvFemale.isSelected = false
            viewBinding.llMale.isSelected = true
            viewBinding.llFemale.isSelected = false
            gender = 0
        }
        viewBinding.tvFemale.setOnClickListener {
            viewBinding.tvFemale.isSelected = true
            viewBinding.tvMale.isSelected = false
            viewBinding.llMale.isSelected = false
            viewBinding.llFemale.isSelected = true
            gender = 1
        }
        // Asks for upload credentials during setup, so they are normally ready before the user
        // picks a photo.
        getAliSign()
    }


    private fun loadPhoto() {
        val fragment = CameraSelectDialog()
        // The dialog's listener receives 1 for the camera; any other value opens the gallery.
        fragment.setListener {
            if (it == 1) {
                // No request code is passed here, so this result does not reach the 188 branch of
                // onActivityResult.
                PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage())
                    .setCompressEngine(McImageCompressEngine.getInstance())
                    .forResult()
            } else {
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideImageEngine.getInstance())
                    .setCompressEngine(McImageCompressEngine.getInstance())
                    .setMaxSelectNum(1)
                    .isDirectReturnSingle(true)
                    .isDisplayCamera(false)
                    .isOpenClickSound(false)
                    .isFastSlidingSelect(true)
                    .isPreviewFullScreenMode(true)
                    .isPreviewZoomEffect(true)
                    .isPreviewImage(true)
                    .isMaxSelectEnabledMask(true)
                    .forResult(188)
            }
        }
        fragment.show(supportFragmentManager, "CameraSelectDialog")
    }


    private fun submitData() {
        // A null or empty avatarUrl means no upload has finished, so the user is asked to set an
        // avatar first.
        if (avatarUrl == null || avatarUrl == "") {
            ToastUtil.showMessage("请设置头像")
            return
        }
        val name = et_name.text.toString()
        // The nickname is only checked for emptiness; a value of spaces passes.
        if (name == "") {
            ToastUtil.showMessage("请输入昵称")
            return
        }
        if (gender == -1) {
            ToastUtil.showMessage("请选择性别")
            return
        }
        // The request body carries nickName, gender (0 or 1) and avatar (the uploaded location).
        val jsonObject = JSONObject()
        jsonObject["nickName"] = name
        jsonObject["gender"] = gender
        jsonObject["avatar"] = avatarUrl
        BizLayer.getInstance().accountModule.registerEditUserInfo(jsonObject,object :
            AresSubscriber<HttpResponse<*>>() {
            override fun onSuccess(response: HttpResponse<*>) {
                // On success the stored login account gets the "login" event and is saved again,
                // gender is cached, and the register flag is set in shared preferences before the
                // main screen opens and this screen closes.
                val loginAccount = RXingUtils.getLoginAccount()
                loginAccount.setEvent("login")
                RXingUtils.saveLoginAccount(loginAccount)
                RXingUtils.setGender(gender)
                SharedPreferenceUtil.getInstance().putValue(RXingUtils.LOGIN_REGISTER, true)
                RouterMain.MainActivity()
                finish()
            }

            // Shows the server's info text and leaves the form as it is, so the user can retry.
            override fun onError(code: Int, info: String) {
                super.onError(code, info)
                showToast(info)
            }
        })
    }



    fun getAliSign(){
        BizLayer.getInstance().systemModule.getAliSign(object :AresSubscriber<AliOSSCredentialBean>() {

            // Keeps the credentials for the null check in onActivityResult and uses them to
            // initialise the shared uploader. No onError is overridden here, so a failed request
            // leaves the field null.
            override fun onSuccess(data: AliOSSCredentialBean) {
                val aliOSSCredentialBean: AliOSSCredentialBean = data
                this@RegisterUploadAvatarActivity.aliOSSCredentialBean = aliOSSCredentialBean
                ImageUpLoadUtils.getInstance()
                    .init(this@RegisterUploadAvatarActivity, aliOSSCredentialBean)
                Log.e("", "TeacherRegisterPresenterImpl-->我获得了ali签名信息")
            }
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 188 && data != null) {
            // Takes the first selected item; the gallery branch limits the selection to one image.
            val picPath = PictureSelector.obtainSelectorList(data)[0].realPath
            // Without credentials the pick is dropped: the user is told to choose again and
            // credentials are requested once more.
            if (aliOSSCredentialBean == null) {
                runOnUiThread {
                    showToast("获取照片签名异常，请重新选择照片")
                    getAliSign()
                }
                return
            }
            showMProgress()
            // Clears the previous location so the form cannot be submitted with the old image
            // while the new one is uploading.
            avatarUrl = null
            ImageLoadManger.loadIv(this, picPath, ivUpload)
            // The upload name is the current time in milliseconds plus ".png", for example 123456
            // becomes "123456.png".
            val fileName = System.currentTimeMillis().toString() + ".png"
            ImageUpLoadUtils.getInstance().asyncUpLoad(fileName,
                picPath,
                object : ImageUpLoadUtils.OnAsyncUpLoadListener {
                    override fun onSuccess(
                        request: PutObjectRequest,
                        result: PutObjectResult,
                        directory: String,
                    ) {
                        dismissMProgress()
                        // The stored location joins the directory from the uploader with the
                        // request's object key, so "dir/" and "key.png" give "dir/key.png".
                        avatarUrl = directory + request.objectKey
                    }

                    override fun onFailure(
                        request: PutObjectRequest,
                        clientExcepion: ClientException,
                        serviceException: ServiceException,
                    ) {
                        // On failure avatarUrl stays null, and the toast appends both exception
                        // messages.
                        showToast("上传失败-" + clientExcepion.message + "--" + serviceException.message)
                        dismissMProgress()
                    }

                    override fun onProgress(
                        request: PutObjectRequest,
                        currentSize: Long,
                        totalSize: Long,
                    ) {
                    }
                })
        }
    }

    /**
     * 选择框回调
     */
    override fun onSelectFinish(result: PictureCommonFragment.SelectorResult?) {
        // Only a result with RESULT_OK is handled; a cancelled selector changes nothing.
        if (result != null && result.mResultCode == RESULT_OK) {
            this.handlePicResult(result.mResultData)
        }
    }

    private fun handlePicResult(intent: Intent?) {
        val result = PictureSelector.obtainSelectorList(intent)
        // An empty selection returns before avatarUrl is cleared, so a previous upload remains
        // valid.
        if (result.isEmpty()) {
            return
        }
        showMProgress()
        avatarUrl = null
        val cropPath = result[0].realPath
        val fileName = System.currentTimeMillis().toString() + ".png"
        ImageLoadManger.loadIv(this, cropPath, ivUpload)
        // This mirrors the gallery path in onActivityResult but skips the credential check.
        ImageUpLoadUtils.getInstance().asyncUpLoad(fileName,
            cropPath,
            object : ImageUpLoadUtils.OnAsyncUpLoadListener {
                override fun onSuccess(
                    request: PutObjectRequest,
                    result: PutObjectResult,
                    directory: String,
                ) {
                    dismissMProgress()
                    avatarUrl = directory + request.objectKey
                }

                override fun onFailure(
                    request: PutObjectRequest,
                    clientExcepion: ClientException,
                    serviceException: ServiceException,
                ) {
                    // The failure toast here is shorter and the request is logged instead, and
                    // avatarUrl stays null until a later upload succeeds.
                    showToast("上传失败")
                    Log.e("tag", request.toString())
                    dismissMProgress()
                }

                override fun onProgress(
                    request: PutObjectRequest,
                    currentSize: Long,
                    totalSize: Long,
                ) {
                }
            })
    }


}
