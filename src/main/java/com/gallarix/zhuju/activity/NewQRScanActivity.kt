/*
 * Reads a QR or bar code either live from the camera, through the scanning base class, or from one
 * picture the user picks in the gallery. The camera path enters at onScanResultCallback. The
 * gallery path starts with request code 188, returns through onActivityResult and is decoded in
 * parsePhoto. Both paths end in identificationQrSuccess, which posts the text as a QRCodeInfo on
 * the default EventBus and closes the page, so the caller must be subscribed to receive it.
 */
package com.gallarix.zhuju.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.zxing.Result
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.CameraScan
import com.king.zxing.BarcodeCameraScanActivity
import com.king.zxing.util.CodeUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.gallarix.p_base.utils.ToastUtil
import com.gallarix.zhuju.R
import com.gallarix.zhujubase.arouter.RouterMine
import com.gallarix.zhujubase.network.entity.mine.QRCodeInfo
import com.gallarix.zhujubase.utils.GlideImageEngine
import com.gallarix.zhujubase.utils.McImageCompressEngine
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Description: 扫码识别页面 新版本（使用kingScan库）
 *
 */
@Route(path = RouterMine.ACTIVITY_QR_SCAN)
class NewQRScanActivity : BarcodeCameraScanActivity(){

    /**
     * initView looks up views in the layout named by getLayoutId, so it runs only after
     * super.onCreate has set up the screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun initCameraScan(cameraScan: CameraScan<Result>) {
        super.initCameraScan(cameraScan)
        // Plays a beep on every successful camera scan.
        cameraScan.setPlayBeep(true)
    }

    override fun getLayoutId(): Int {
        // initView needs views with the ids tv_light, iv_back and tv_album_add in this layout, or
        // attaching their click listeners fails.
        return R.layout.conversation_activity_qr_scan
    }

    private fun initView(){
        val flTitle = findViewById<FrameLayout>(R.id.fl_title)
        val bottomLayout = findViewById<LinearLayout>(R.id.ll_bottom)
        //手电筒开关
        findViewById<TextView>(R.id.tv_light).setOnClickListener {
                // isTorchEnabled decides which way the torch is switched. A device that cannot
                // drive the torch throws here, and the catch turns that into a toast instead of a
                // crash.
                try {
                    if (cameraScan.isTorchEnabled) {
                        cameraScan.enableTorch(false)
                        findViewById<TextView>(R.id.tv_light).text = ""
                    } else {
                        cameraScan.enableTorch(true)
                        findViewById<TextView>(R.id.tv_light).text = ""
                    }
                } catch (e: Exception) {
                    ToastUtil.showMessage("设备不支持手电筒功能")
                }
            }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            this.finish()
        }
        //开启相册
        findViewById<TextView>(R.id.tv_album_add).setOnClickListener {
            // Opens the gallery for a single image; isDirectReturnSingle returns as soon as one is
            // tapped. The choice comes back through onActivityResult under request code 188, which
            // must match the value checked there.
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.getInstance())
                .setCompressEngine(McImageCompressEngine.getInstance())
                .setLanguage(-1)
                .setSelectionMode(1)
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
    }

    //扫码或相册识别成功回调
    fun identificationQrSuccess(content: String) {
        //通知上一个页面 识别结果
        val qrcodeInfo = QRCodeInfo(content)
        // Any subscriber for QRCodeInfo on the default bus receives the text, then this page
        // closes.
        EventBus.getDefault().post(qrcodeInfo)
        finish()
    }

    @Suppress("SameParameterValue")
    private fun extractTraceIdFromUrl(url: String): String? {
        // 分割查询部分
        val queryPart = url.substringAfter('?')

        // 解析参数
        return queryPart.split('&')
            .map { param ->
                val (key, value) = param.split('=')
                Pair(key, value)
            }
            .toMap()
            .get("traceId")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // RESULT_CANCELED finishes the whole scanning page. Backing out of the gallery
            // therefore also leaves the camera scanner.
            when (resultCode) {
                RESULT_CANCELED -> {
                    //点击返回键进入这个方法
                    finish()
                }
                RESULT_OK -> {
                    when (requestCode) {
                        188 -> {
                            // The selected media list is read back from the returned intent.
                            var selectList = PictureSelector.obtainSelectorList(data)
                            parsePhoto(selectList)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Failures here are only logged, and the page stays open.
            Log.e("error","${e.message}")
        }
    }

    private fun parsePhoto(result: ArrayList<LocalMedia>) {
        try {
            // An empty selection does nothing and leaves the camera scanning.
            if (result.isNotEmpty()) {

                // A picture that cannot be opened or read fails inside the coroutine, past the
                // try/catch around it, so the coroutine's own handler catches it.
                lifecycleScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
                    withContext(Dispatchers.IO) {
                        val availablePath = result[0].availablePath
                        val imageUri = if (PictureMimeType.isContent(availablePath)){
                            Uri.parse(availablePath)
                        }else{
                            Uri.fromFile(File(availablePath))
                        }
                        // use closes the stream once the bitmap is decoded, even if decoding
                        // throws.
                        val bitmap = contentResolver.openInputStream(imageUri).use {
                            BitmapFactory.decodeStream(it)
                        }
                        // parseCode gives null when the picture holds no readable code, which the
                        // null branch below handles.
                        val bitmapResult = CodeUtils.parseCode(bitmap)
                        // The switch back to Main is needed because the toast and finish touch the
                        // UI.
                        withContext(Dispatchers.Main) {
                            Log.e("NewQRScanActivity", "------------result:$bitmapResult")
                            if (bitmapResult == null) {
                                ToastUtil.showMessage("")
                            } else {
                                identificationQrSuccess(bitmapResult)
                            }
                        }
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onScanResultCallback(result: AnalyzeResult<Result>) {
        // Analysis stops before the result is forwarded, so frames that keep arriving while the
        // page closes cannot post a second result.
        cameraScan.setAnalyzeImage(false)
        val text = result.result.text
        identificationQrSuccess(text)
    }

}
