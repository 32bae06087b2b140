/*
 * Lets the user compose a punishment card for a game and post it. onCreate reads the game type and
 * id from the intent, wires the click handlers, and requests upload credentials and a coin price
 * list. Clicks open dialogs to pick the mode or price, start a host screen to pick a target user,
 * or open a gallery picker. onActivityResult uploads the picked image and stores its URL, or
 * stores the chosen user. The post click checks the shared fields type, userId, price text and
 * activityFileUrl, builds a JSON body and submits it, then closes the screen shortly after
 * success.
 */
package com.gallarix.dynamicmodule.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import com.alibaba.fastjson.JSONObject
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.gallarix.dynamicmodule.R
import com.gallarix.dynamicmodule.databinding.ActivityCreatePunishBinding
import com.gallarix.dynamicmodule.dialog.PunishCreateSelectDialog
import com.gallarix.dynamicmodule.dialog.PunishModeDescDialog
import com.gallarix.p_base.utils.ThreadCenter
import com.gallarix.p_base.utils.ToastUtil
import com.gallarix.redpack.GameTransHostActivity
import com.gallarix.zhujubase.activity.BaseViewBindingActivity
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.game.GamePunishAddInfo
import com.gallarix.zhujubase.network.entity.game.PunishCardCandyInfo
import com.gallarix.zhujubase.network.entity.sysConfig.AliOSSCredentialBean
import com.gallarix.zhujubase.utils.DefaultCropFileEngine
import com.gallarix.zhujubase.utils.GlideImageEngine
import com.gallarix.zhujubase.utils.ImageUpLoadUtils
import com.gallarix.zhujubase.utils.McImageCompressEngine
import com.gallarix.zhujubase.widget.widget.ImageLoadManger

/**
 * 创建惩罚牌
 */
class CreatePunishActivity : BaseViewBindingActivity<ActivityCreatePunishBinding>(), View.OnClickListener {
    /**
     * Starts at 0, but onCreate replaces it with the intent extra, or with 1 when the extra is
     * missing.
     */
    private var gameType: Int = 0
    private var aliOSSCredentialBean: AliOSSCredentialBean? = null
    /**
     * Set only after an upload succeeds. Null means no attachment, so the card is posted as text
     * (contentType 1). The delete button and a failed upload both set it back to null.
     */
    private var activityFileUrl: String? = null
    private var gameId: String? = null
    /**
     * Stays null until a user is returned under request code 4. Choosing the non-"指定" mode sets it
     * back to null.
     */
    private var userId: String? = null
    /**
     * Mode sent as punishmentCardModelType. 1 is the "指定" mode, which needs a target user and a
     * price. 2 is any other dialog choice, which locks the price at 300.
     */
    private var type=1

    override fun generateViewBinding(): ActivityCreatePunishBinding {
        return ActivityCreatePunishBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gameType = intent.getIntExtra(EXTRA_GAME_TYPE,1)
        gameId = intent.getStringExtra(EXTRA_GAME_ID)
        viewBinding.imgBack.setOnClickListener(this)
        viewBinding.tvUserName.setOnClickListener(this)
        viewBinding.tvPrice.setOnClickListener(this)
        viewBinding.imgAdd.setOnClickListener(this)
        viewBinding.tvPost.setOnClickListener(this)
        viewBinding.imgQuestion.setOnClickListener(this)
        viewBinding.imgCoverDel.setOnClickListener(this)
        viewBinding.tvModel.setOnClickListener(this)
        // The two requests run independently. The credential callback initialises the
        // ImageUpLoadUtils singleton that onActivityResult later uploads through.
        getAliSign()
    }

    override fun hideTitleBar(): Boolean {
        return true
    }


    /**
     * Replaced as a whole when the getPunishCoin response arrives.
     */
    var listData=ArrayList<PunishCardCandyInfo>()

    private fun getAliSign() {
        BizLayer.getInstance()
            .getSystemModule()
            .getAliSign(object : AresSubscriber<AliOSSCredentialBean>() {
                override fun onSuccess(data: AliOSSCredentialBean) {
                    this@CreatePunishActivity.aliOSSCredentialBean = data
                    val instance = ImageUpLoadUtils.getInstance()
                    //初始化阿里oss token
                    instance.init(
                        this@CreatePunishActivity,
                        aliOSSCredentialBean
                    )
                    Log.e("", "TeacherRegisterPresenterImpl-->我获得了ali签名信息")
                }
            })

        BizLayer.getInstance()
            .dynamicModule
            .getPunishCoin(object : AresSubscriber<List<PunishCardCandyInfo>>() {
                override fun onSuccess(data: List<PunishCardCandyInfo>) {
                    // The cast needs the returned list to be an ArrayList at runtime.
                    listData=data as ArrayList<PunishCardCandyInfo>
                }
            })
    }

    /**
     * Uses separate if checks rather than a when. Each view id matches at most one branch, so only
     * one action runs per click.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.img_back) {
            finish()
        }
        if (v.id==R.id.tv_model) {
            // The mode dialog returns its choice as text. "指定" selects mode 1 and shows the target
            // row. Anything else selects mode 2: the price is fixed at "300", any chosen user is
            // cleared, and the target row is hidden and emptied.
            val dialog = PunishCreateSelectDialog.instance(1)
            dialog.setListener(object : PunishCreateSelectDialog.OnCommentCountOnClickListener {
                override fun onInputContent(content: String) {
                    if (content=="指定"){
                        type=1
                        viewBinding.llPunishSb.visibility = View.VISIBLE
                    }else{
                        type=2
                        viewBinding.tvPrice.text="300"
                        userId=null

                        viewBinding.llPunishSb.visibility = View.GONE
                        viewBinding.tvUserName.text=""

                    }
                    viewBinding.tvModel.text=content
                }
            })
            dialog.show(supportFragmentManager, "punish_create_select_dialog")
        }
        if (v.id == R.id.tv_user_name) {
            // Opens the user picker with extra_type 4 and request code 4. The chosen user comes
            // back in onActivityResult.
            val intent = Intent(
                this@CreatePunishActivity,
                GameTransHostActivity::class.java
            )
            intent.putExtra("extra_type", 4)
            intent.putExtra("extra_id", gameId)
            intent.putExtra(EXTRA_GAME_TYPE, gameType)
            startActivityForResult(intent, 4)
        }
        if (v.id == R.id.tv_price) {
            // In mode 2 the price stays at the fixed 300, so the price dialog is not opened.
            if (type==2) return
            val dialog = PunishCreateSelectDialog.instance(2)
            dialog.setListener(object : PunishCreateSelectDialog.OnCommentCountOnClickListener {
                override fun onInputContent(content: String) {
                    viewBinding.tvPrice.text=content
                }
            })
            dialog.show(supportFragmentManager, "punish_create_select_dialog")
        }
        // Picks exactly one image, with no camera and no GIFs. The result comes back under
        // REQUEST_CODE_ADD_IMG.
        if (v.id == R.id.img_add) {
            PictureSelector.create(this@CreatePunishActivity)
                .openGallery(SelectMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .setImageEngine(GlideImageEngine.getInstance()) // 外部传入图片加载引擎，必传项
                .setCompressEngine(McImageCompressEngine.getInstance()) // 外部传入压缩引擎，不传不开启压缩
                .setCropEngine(DefaultCropFileEngine())
                .setMaxVideoSelectNum(1)
                .setMaxSelectNum(1)
                .setFilterVideoMaxSecond(30)
                .isDirectReturnSingle(true)
                .isDisplayCamera(false)
                .isOpenClickSound(false)
                .isFastSlidingSelect(true)
                .isPreviewFullScreenMode(true)
                .isPreviewZoomEffect(true)
                .isPreviewImage(true)
                .isMaxSelectEnabledMask(true) // 选择数到了时是否开启蒙层
                .isGif(false)
                .forResult(REQUEST_CODE_ADD_IMG)
        }
        // Restores the placeholder and clears the uploaded URL, so posting falls back to a
        // text-only card.
        if (v.id == R.id.img_cover_del) {
            ImageLoadManger.loadIv(this@CreatePunishActivity, R.mipmap.icon_anchor_center_upload_add, viewBinding.imgAdd)
            viewBinding.imgCoverDel.visibility = View.GONE
            activityFileUrl = null
        }
        // Checks run in this order: mode 1 needs a user, then mode 1 needs a price, then a card
        // without an attachment needs content text. For example, mode 2 with no file and empty
        // text stops at "请输入惩罚内容".
        if (v.id == R.id.tv_post) {
            if (type==1&&userId==null){
                showToast("请选择惩罚对象")
                return
            }
            val s = viewBinding.tvPrice.text.toString()
            if (type==1&&s.isEmpty()) {
                showToast("请选择惩罚牌价格")
                return
            }
            val s1 = viewBinding.etContent.text.toString()
            val `object` = JSONObject()
            // The price is sent as the text view's string, for example "300" in mode 2.
            `object`["candyCoin"] = s
            if (activityFileUrl != null) {
                // The content type comes from the attachment URL: an exact lowercase ".mp4" suffix
                // gives 3, any other URL gives 2, and no URL gives 1.
                if (activityFileUrl!!.endsWith(".mp4")) {
                    `object`["contentType"] = 3
                } else {
                    `object`["contentType"] = 2
                }
            } else {
                `object`["contentType"] = 1
                if (s1.isEmpty()) {
                    showToast("请输入惩罚内容")
                    return
                }
            }
            `object`["gameId"] = gameId
            `object`["gameType"] = gameType
            `object`["attarUrl"] = activityFileUrl
            `object`["content"] = s1
            `object`["punishmentCardModelType"] = type
            // Null in mode 2, because choosing that mode clears userId.
            `object`["targetUserId"] = userId
            BizLayer.getInstance()
                .dynamicModule
                .faceGamePutPunish(`object`, object : AresSubscriber<GamePunishAddInfo>() {
                    override fun onSuccess(bean: GamePunishAddInfo) {
                        ToastUtil.showMessage("惩罚牌发送成功！")
                        // finish is posted to the UI thread 500 ms after the success toast.
                        ThreadCenter.postUITask(object : Runnable {
                            override fun run() {
                                finish()
                            }
                        }, 500L)
                    }

                    override fun onError(code: Int, info: String) {
                        super.onError(code, info)
                        // Hides the progress indicator and shows the server's message. The screen
                        // stays open so the user can retry.
                        dismissMProgress()
                        ToastUtil.showMessage(info)
                    }
                })
        }
        if (v.id == R.id.img_question) {
            PunishModeDescDialog.showDialog(this@CreatePunishActivity, PunishModeDescDialog::class.java)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result is ignored for both the picker and the user selection.
        if (resultCode == RESULT_CANCELED) return
        if (requestCode == REQUEST_CODE_ADD_IMG && null != data) {
            // Only the first selected item is used. The picker allows just one.
            val media = PictureSelector.obtainSelectorList(data)[0]
            // Uses the compressed file if there is one, else the cropped file, else the original
            // path.
            val compressPath = if (media.isCompressed) media.compressPath
                else if (media.isCut) media.cutPath else media.realPath
            // The progress indicator stays up until the upload success or failure callback
            // dismisses it.
            showMProgress()
            ImageLoadManger.loadIv(
                this@CreatePunishActivity,
                compressPath,
                viewBinding.imgAdd
            )
            viewBinding.imgCoverDel.visibility = View.VISIBLE
            // The object key is the current milliseconds plus an extension. For example, 12345
            // with a path ending "png" gives "12345.png". A suffix check on "mp4" or "MP4" without
            // the dot chooses ".mp4" instead.
            val key =  if (compressPath.endsWith("mp4")||compressPath.endsWith("MP4")){
                System.currentTimeMillis().toString() + ".mp4"
            }else{
                System.currentTimeMillis().toString() + ".png"
            }
            ImageUpLoadUtils.getInstance()
                .asyncUpLoad(
                    key,
                    compressPath,
                    object : ImageUpLoadUtils.OnAsyncUpLoadListener {
                        override fun onSuccess(
                            request: PutObjectRequest,
                            result: PutObjectResult,
                            directory: String
                        ) {
                            // The stored URL is the directory the helper reports, joined to the
                            // object key.
                            activityFileUrl = directory + request.objectKey
                            dismissMProgress()
                        }

                        override fun onFailure(
                            request: PutObjectRequest,
                            clientExcepion: ClientException,
                            serviceException: ServiceException
                        ) {
                            showToast("上传失败")
                            dismissMProgress()
                            // Resets the cover to the placeholder and clears the URL, the same as
                            // the delete button, so a failed file is never posted.
                            runOnUiThread {
                                ImageLoadManger.loadIv(this@CreatePunishActivity, R.mipmap.icon_anchor_center_upload_add, viewBinding.imgAdd)
                                viewBinding.imgCoverDel.visibility = View.GONE
                                activityFileUrl = null
                            }
                        }

                        override fun onProgress(
                            request: PutObjectRequest,
                            currentSize: Long,
                            totalSize: Long
                        ) {
                        }
                    })
        }
        // Needs RESULT_OK. data!! expects the host screen to return an intent carrying extra_data
        // (the user id) and extra_user_name.
        if (requestCode == 4 && resultCode == RESULT_OK) {
            //选择惩罚对象
            userId = data!!.getStringExtra("extra_data")
            val string = data.getStringExtra("extra_user_name")
            viewBinding.tvUserName.text = string
        }
    }

    companion object {
        const val EXTRA_GAME_ID: String = "extra_gameId"
        const val EXTRA_GAME_TYPE: String = "extra_game_type"
        /**
         * Links the gallery picker launch to its branch in onActivityResult.
         */
        private const val REQUEST_CODE_ADD_IMG = 188
        @JvmStatic
        fun startSelf(activity: Context, gameType: Int, gameId: String?) {
            activity.startActivity(Intent(activity, CreatePunishActivity::class.java).putExtra(EXTRA_GAME_TYPE, gameType).putExtra(EXTRA_GAME_ID, gameId))
        }
    }
}
