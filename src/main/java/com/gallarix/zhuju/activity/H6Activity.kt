/*
 * Hosts a WebView that loads a URL handed in by Intent and routes each navigation by its scheme.
 * Web URLs load in place, yzt and app commands close the screen or post a withdraw event, esign
 * callbacks show results and may query the server, and alipays links go to an external app. A
 * nested WebChromeClient passes the page's camera permission requests and file-chooser requests
 * back to the activity, parking the pending callbacks in uploadMessage and uploadMessageAboveL.
 * Those callbacks are answered later from onActivityResult or onRequestPermissionsResult, keyed by
 * the companion request codes, and are nulled once answered.
 */
package com.gallarix.zhuju.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.gallarix.zhuju.databinding.H6ActivityBinding
import com.gallarix.zhujubase.base.BaseApplication
import com.gallarix.zhujubase.event.main.OpenWithdrawEvent
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.mine.OpenInfoBean

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

import org.greenrobot.eventbus.EventBus

class H6Activity : ComponentActivity() {

    private lateinit var binding: H6ActivityBinding

    /**
     * Remembers the mode passed to the last requestCameraPermission call, so that a return from
     * settings through onActivityResult re-enters the same verify path.
     */
    private var belowApi21 = false
    /**
     * Kept as a field because requestCameraPermission and onRequestPermissionsResult call its
     * enterTrtcFaceVerify and enterOldModeFaceVerify. It stays null until initWebView runs.
     */
    private var webChromeClient: H5FaceWebChromeClient? = null
    /**
     * Pending single-Uri callback set by openFileChooser. It is answered and nulled in
     * onActivityResult or onPermissionCancel, so each callback gets at most one answer.
     */
    var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Held so that onDestroy and the dialog's own buttons can dismiss it and drop the reference.
     */
    private var dialog: AlertDialog? = null
    /**
     * Pending multi-Uri callback set by onShowFileChooser and recordVideo. It is cleared after its
     * single answer.
     */
    var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null
    /**
     * Set only on the "url" extra path; the data-URI path leaves it unchanged.
     */
    private var curUrl: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = H6ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // the e-sign pages this page hosts need the e-sign SDK
        BaseApplication.initEsign()
        // The clients must be installed before processExtraData's first loadUrl; otherwise the
        // first navigations would bypass processUrlLoading.
        initWebView()
        processExtraData()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // processExtraData reads the activity's intent, so without setIntent a relaunch would
        // reload the URL from the old intent.
        setIntent(intent)
        processExtraData()
    }

    /**
     * 处理 Intent 中传入的 URL（data 中的 realnameUrl 或 extra 中的 url）
     */
    private fun processExtraData() {
        val uri = intent.data
        if (uri != null) {
            val redirectUrl = uri.getQueryParameter("realnameUrl")
            LogUtil.e(redirectUrl.toString())
            if (!TextUtils.isEmpty(redirectUrl)) {
                // The "http" prefix check already matches https addresses, so any value starting
                // with http is loaded.
                if (redirectUrl?.startsWith("http") == true || redirectUrl?.startsWith("https") == true) {
                    try {
                        binding.webview?.loadUrl(redirectUrl!!)
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }
                } else {
                    Toast.makeText(this, "认证完成请调用接口查询结果", Toast.LENGTH_LONG).show()
                    finish()
                }
            }
        } else {
            val stringExtra = intent.getStringExtra("url")
            LogUtil.e(stringExtra)
            // An alipays extra is handed to an external app and the WebView loads nothing. If no
            // app can take it, startActivity throws, a toast is shown and the activity stays open.
            if (stringExtra?.startsWith("alipays") == true) {
                try {
                    val intent1 = Intent(Intent.ACTION_VIEW, Uri.parse(stringExtra))
                    startActivity(intent1)
                    return
                } catch (e: Exception) {
                    Toast.makeText(this, "未安装支付宝", Toast.LENGTH_LONG).show()
                    return
                }
            }
            curUrl = stringExtra
            if (stringExtra != null) binding.webview?.loadUrl(stringExtra)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing the WebView along with the activity pauses the page's timers and media; onResume
        // below restarts them.
        binding.webview?.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webview?.onResume()
    }

    override fun onStop() {
        super.onStop()
        binding.webview.stopLoading()
    }

    /**
     * removeAllViews runs before destroy, and any exception from either call is swallowed so that
     * the dialog cleanup below still runs.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            binding.webview?.removeAllViews()
            binding.webview?.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed and the reference dropped.
        if (dialog != null && dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        dialog = null
    }

    /**
     * 初始化 WebView：
     * - 拦截 yzt:// scheme 指令
     * - 保留支付宝 / esign:// 能力
     */
    private fun initWebView() {
        // Lets the verify SDK apply its WebView settings before this activity installs its own
        // clients below.
        WBH5FaceVerifySDK.getInstance().setWebViewSettings(binding.webview, this)
        binding.webview.webViewClient = object : WebViewClient() {

            // Returns true when the URL was handled here and false to let the WebView load it
            // itself. Branches are tried in order, so a yzt or app scheme never reaches the esign
            // prefix checks.
            private fun processUrlLoading(view: WebView?, url: String?): Boolean {
                if (url == null) return false
                val uri = Uri.parse(url)
                LogUtil.e("要加载的地址:" + uri.scheme + " " + url + " ")

                when {
                    // ---- yzt://xxx 指令 ----
                    uri.scheme == "yzt" || uri.scheme == "app" -> {
                        handleYztScheme(uri)
                        return true
                    }

                    // ---- HTTP / HTTPS 正常加载 ----
                    uri.scheme == "http" || uri.scheme == "https" -> {
                        // Web links are loaded explicitly into the same view and reported as
                        // handled, so no link opens an outside browser.
                        view?.loadUrl(url)
                        return true
                    }

                    // ---- esign:// 电子签约回调 ----
                    url.startsWith(SCHEMA_REAL) -> {
                        // On realBack, status=true shows a toast and closes the screen. When
                        // status is false or missing, the URL is still swallowed and the page
                        // stays.
                        val isSuccess = uri.getBooleanQueryParameter("status", false)
                        if (isSuccess) {
                            Toast.makeText(this@H6Activity, "认证成功", Toast.LENGTH_LONG).show()
                            finish()
                        }
                        return true
                    }
                    url.startsWith(SCHEMA_SIGN) -> {
                        // signResult is checked before tsignCode. With tsignCode=0 the message is
                        // 签署成功, and any other value gives 签署失败; in both cases faceAuth queries the
                        // server.
                        if (url.contains("signResult")) {
                            val isSuccess = uri.getBooleanQueryParameter("signResult", false)
                            Toast.makeText(this@H6Activity, "签署结果：  signResult = $isSuccess", Toast.LENGTH_LONG).show()
                        } else if (url.contains("tsignCode")) {
                            val msg = if ("0" == uri.getQueryParameter("tsignCode")) "签署成功" else "签署失败"
                            faceAuth()
                            Toast.makeText(this@H6Activity, "签署结果： $msg", Toast.LENGTH_LONG).show()
                        }
                        return true
                    }

                    // ---- 支付宝 ----
                    uri.scheme == "alipays" -> {
                        // Returns false when no app takes the link, which leaves the URL to the
                        // WebView's default handling.
                        return try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(intent)
                            true
                        } catch (ignored: Exception) {
                            false
                        }
                    }
                }
                // Any other scheme, such as a relative or about: URL, is left to the WebView.
                return false
            }

            // This older overload receives the raw URL string; the request-based overload below
            // converts to the same string, so both follow one routing path.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return processUrlLoading(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val uri = request?.url
                return processUrlLoading(view, uri?.toString())
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // Runs after every page load, including each step of a redirect chain. The first
            // script only logs whether the page defines window.yzt. In the second, the && guard
            // means onAndroidReady is called only when the page has defined it, so pages without
            // it see no error.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Check whether window.yzt is defined
                view?.evaluateJavascript(
                    "typeof window.yzt !== 'undefined'"
                ) { result ->
                    LogUtil.e("JS_BRIDGE_CHECK yzt = $result")
                }
                // Call onAndroidReady if defined by JS
                view?.evaluateJavascript(
                    "window.onAndroidReady && window.onAndroidReady()",
                    null
                )
            }

            // Only defers to the default handling; load errors are not reported to the user here.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
            }

            // Defers to the default WebViewClient handling, which cancels the load when an SSL
            // error occurs.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                super.onReceivedSslError(view, handler, error)
            }
        }

        webChromeClient = H5FaceWebChromeClient(this)
        binding.webview.webChromeClient = webChromeClient
    }

    /**
     * 处理 yzt://xxx scheme 指令
     */
    private fun handleYztScheme(uri: Uri) {
        when (uri.host) {

            // ---- 通用动作 ----
            "webGoBack" -> finish()

            "goBackMinePage" -> finish()

            // ---- 提现弹窗 ----
            "showWithdrawPop" -> {
                EventBus.getDefault().post(OpenWithdrawEvent())
                finish()
            }

            else -> {
                LogUtil.e("未知 yzt 指令: ${uri.host}")
            }
        }
    }

    /**
     * Answers whichever file callbacks are still pending with null and clears them, which releases
     * the page's file input. When nothing is pending it returns at once.
     */
    private fun onPermissionCancel() {
        if (uploadMessage == null && uploadMessageAboveL == null) return
        uploadMessage?.let { uploadMessage?.onReceiveValue(null); uploadMessage = null }
        uploadMessageAboveL?.let { uploadMessageAboveL!!.onReceiveValue(null); uploadMessageAboveL = null }
        uploadMessageAboveL?.let {
            uploadMessageAboveL?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(Activity.RESULT_OK, null))
            uploadMessageAboveL = null
        } ?: run {
            uploadMessage?.let {
                uploadMessage!!.onReceiveValue(null)
                uploadMessage = null
            }
        }
    }

    /**
     * Builds the multi-Uri answer. clipData items are taken first, and a non-null dataString then
     * replaces them. For example, a pick of 3 clip items with no data yields 3 Uris, while the
     * same pick with data set yields only that one Uri. A non-OK result yields null.
     */
    private fun onActivityResultAboveL2(requestCode: Int, resultCode: Int, data: Intent?) {
        if (uploadMessageAboveL == null) return
        var results: Array<Uri>? = null
        if (resultCode == Activity.RESULT_OK && data != null) {
            val dataString = data.dataString
            val clipData = data.clipData
            if (clipData != null) {
                results = Array(clipData.itemCount) { idx -> clipData.getItemAt(idx).uri }
            }
            if (dataString != null) {
                results = arrayOf(Uri.parse(dataString))
            }
        }
        uploadMessageAboveL?.onReceiveValue(results)
        uploadMessageAboveL = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        LogUtil.e("onActivityResult --------$requestCode")
        super.onActivityResult(requestCode, resultCode, intent)
        // For video and file requests, a cancelled result or one without intent.data goes straight
        // to onPermissionCancel. A result carrying only clipData also takes this path.
        if ((requestCode == RECORD_VIDEO_REQUEST_CODE || requestCode == FILE_CHOOSER_RESULT_CODE) && (resultCode != Activity.RESULT_OK || intent?.data == null)) {
            onPermissionCancel()
            return
        }
        when (requestCode) {
            // These codes come back from the app settings screen opened by enterSettingActivity,
            // so the camera permission is checked again using the stored belowApi21 mode.
            PERMISSION_QUEST_OLD_CAMERA_VERIFY -> requestCameraPermission(false, belowApi21)
            PERMISSION_QUEST_TRTC_CAMERA_VERIFY -> requestCameraPermission(true, belowApi21)
            17 -> {
                // Results under request code 17 are passed unchanged to the verify SDK.
                WBH5FaceVerifySDK.getInstance().receiveH5FaceVerifyResult(requestCode, resultCode, intent)
            }

            RECORD_VIDEO_REQUEST_CODE -> {
                // The early guard above ensures data is present here, so the callback receives a
                // one-element array.
                val uris = intent?.data?.let { arrayOf(it) }
                uploadMessageAboveL?.onReceiveValue(uris)
                uploadMessageAboveL = null
            }

            FILE_CHOOSER_RESULT_CODE -> {
                // The single-Uri callback gets the data only for RESULT_OK. The multi-Uri callback
                // takes priority and is parsed by onActivityResultAboveL2.
                if (uploadMessage == null && uploadMessageAboveL == null) return
                val result = if (resultCode != Activity.RESULT_OK) null else intent?.data
                if (uploadMessageAboveL != null) {
                    onActivityResultAboveL2(requestCode, resultCode, intent)
                } else if (uploadMessage != null) {
                    uploadMessage?.onReceiveValue(result)
                    uploadMessage = null
                }
            }
        }
    }

    /**
     * When the camera is not granted, the system request is made with TRTC or OLD as the code, and
     * the rationale branches differ only in what they log; the outcome then arrives in
     * onRequestPermissionsResult. When it is already granted, face verification is entered
     * directly on the chrome client.
     */
    private fun requestCameraPermission(isTrtcVerify: Boolean, belowApi21: Boolean) {
        this.belowApi21 = belowApi21
        // A nonzero result means denied, because PERMISSION_GRANTED is 0.
        if (checkSdkPermission(Manifest.permission.CAMERA) != 0) {
            LogUtil.e("checkSelfPermission false")
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                LogUtil.e("shouldShowRequestPermissionRationale true")
                if (isTrtcVerify) {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), PERMISSION_QUEST_TRTC_CAMERA_VERIFY)
                } else {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), PERMISSION_QUEST_OLD_CAMERA_VERIFY)
                }
            } else {
                LogUtil.e("shouldShowRequestPermissionRationale false")
                if (isTrtcVerify) {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), PERMISSION_QUEST_TRTC_CAMERA_VERIFY)
                } else {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), PERMISSION_QUEST_OLD_CAMERA_VERIFY)
                }
            }
        } else {
            LogUtil.e("checkSelfPermission true")
            if (isTrtcVerify) webChromeClient?.enterTrtcFaceVerify() else webChromeClient?.enterOldModeFaceVerify(belowApi21)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Any pending file callbacks are cancelled first, unless this result is an old-mode camera
        // grant or a storage grant that includes READ_EXTERNAL_STORAGE. A TRTC camera grant
        // therefore also cancels them. The camera request from onShowFileChooser uses code 0,
        // which equals REQUEST_PERMISSION_STORAGE. It lacks READ_EXTERNAL_STORAGE, so it counts as
        // not granted.
        val verifyGranted = requestCode == PERMISSION_QUEST_OLD_CAMERA_VERIFY && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        val storageGranted = requestCode == REQUEST_PERMISSION_STORAGE && permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE) && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        if (!verifyGranted && !storageGranted) onPermissionCancel()
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_PERMISSION_STORAGE -> {
                if (storageGranted) startFileChooser()
            }

            PERMISSION_QUEST_OLD_CAMERA_VERIFY -> {
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        LogUtil.e("PERMISSION_QUEST_CAMERA_RECORD_VERIFY GRANTED ")
                        webChromeClient?.enterOldModeFaceVerify(belowApi21)
                    } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        Toast.makeText(this, "请前往设置->应用->权限中打开相机权限，否则功能无法正常运行", Toast.LENGTH_LONG).show()
                        openAppDetail(PERMISSION_QUEST_OLD_CAMERA_VERIFY)
                    } else {
                        LogUtil.e("onRequestPermissionsResult  camera deny")
                        askPermissionError()
                    }
                }
            }

            PERMISSION_QUEST_TRTC_CAMERA_VERIFY -> {
                if (grantResults.isNotEmpty()) {
                    val r = grantResults[0]
                    if (r == PackageManager.PERMISSION_GRANTED) {
                        LogUtil.e("onRequestPermissionsResult grant")
                        LogUtil.e(webChromeClient.toString())
                        webChromeClient?.enterTrtcFaceVerify()
                    } else if (r == PackageManager.PERMISSION_DENIED && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        LogUtil.e("onRequestPermissionsResult deny")
                        openAppDetail(PERMISSION_QUEST_TRTC_CAMERA_VERIFY)
                    } else {
                        LogUtil.e("拒绝权限并且之前没有点击不再提醒")
                        askPermissionError()
                    }
                }
            }
        }
    }

    private fun openAppDetail(request: Int) {
        showWarningDialog(request)
    }

    /**
     * Resumes the file pick after a storage grant. When no activity can handle the intent, the
     * pending callbacks are cancelled so the page is not left waiting.
     */
    private fun startFileChooser() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        if (intent.resolveActivity(packageManager) != null) {
            startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILE_CHOOSER_RESULT_CODE)
        } else {
            onPermissionCancel()
        }
    }

    /**
     * Started for a result with the camera request code, so that returning from settings triggers
     * the permission check again in onActivityResult. When no settings screen resolves, nothing
     * happens.
     */
    private fun enterSettingActivity(request: Int) {
        val uri = Uri.fromParts("package", applicationContext.packageName, null)
        val aIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
        if (packageManager.resolveActivity(aIntent, 0) != null) startActivityForResult(aIntent, request)
    }

    private fun askPermissionError() {
        Toast.makeText(this, "用户拒绝了权限,5秒后按钮可再点击", Toast.LENGTH_SHORT).show()
        // Resets the verify SDK's receive state after a denial.
        WBH5FaceVerifySDK.getInstance().resetReceive()
    }

    /**
     * The dialog cannot be dismissed by tapping outside, so the user must choose. Confirm opens
     * app settings; cancel resets the SDK's receive state. Both buttons clear the field.
     */
    private fun showWarningDialog(request: Int) {
        dialog = AlertDialog.Builder(this)
            .setTitle("权限申请提示")
            .setMessage("请前往设置->应用->权限中打开相关权限，否则功能无法正常运行！")
            .setPositiveButton("确定") { _, _ ->
                if (dialog != null && dialog!!.isShowing) dialog!!.dismiss()
                dialog = null
                enterSettingActivity(request)
            }
            .setNegativeButton("取消") { _, _ ->
                if (dialog != null && dialog!!.isShowing) dialog!!.dismiss()
                dialog = null
                WBH5FaceVerifySDK.getInstance().resetReceive()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) and logs the result for the given
     * permission.
     */
    private fun checkSdkPermission(permission: String): Int {
        val checkResult = ContextCompat.checkSelfPermission(this, permission)
        LogUtil.e("checkSdkPermission >=23 $checkResult permission=$permission")
        return checkResult
    }

    /**
     * Asynchronous server query. Only authFaceStatus 2 loads resultUrl and shows the success
     * toast; any other status is silently ignored.
     */
    private fun faceAuth() {
        BizLayer.getInstance().getMineModule().getESignResult(
            object : AresSubscriber<OpenInfoBean>() {
                override fun onSuccess(result: OpenInfoBean) {
                    if (result.authFaceStatus == 2) {
                        binding.webview.loadUrl(result.resultUrl)
                        Toast.makeText(this@H6Activity, "认证成功", Toast.LENGTH_LONG).show()
                    }
                }
            }
        )
    }

    /**
     * Inner class, so it writes the activity's upload callbacks directly. It stores the latest
     * permission request, WebView, accept type and chooser params so that enterTrtcFaceVerify and
     * enterOldModeFaceVerify can resume after a permission round trip.
     */
    inner class H5FaceWebChromeClient(private val activity: H6Activity?) : WebChromeClient() {

        private var request: PermissionRequest? = null
        private var webView: WebView? = null
        private var acceptType: String? = null
        private var fileChooserParams: FileChooserParams? = null

        override fun onJsPrompt(
            view: WebView,
            url: String,
            message: String,
            defaultValue: String,
            result: JsPromptResult
        ): Boolean {
            return super.onJsPrompt(view, url, message, defaultValue, result)
        }

        override fun onJsConfirm(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            // Every JavaScript confirm() is accepted without showing a dialog, so the page always
            // receives true.
            result.confirm()
            return true
        }

        override fun onPermissionRequest(request: PermissionRequest) {
            LogUtil.e("onPermissionRequest 发起腾讯h5刷脸的相机授权")
            // The request is stored rather than answered here. It is granted later in
            // enterTrtcFaceVerify, once requestCameraPermission finds the camera allowed.
            this.request = request
            activity?.requestCameraPermission(true, false)
        }

        fun enterTrtcFaceVerify() {
            LogUtil.e("enterTrtcFaceVerify")
            when {
                // A stored request is granted for all the resources it asked for, and it stays
                // stored after the grant. With no stored request, the view goes back one history
                // step if it can.
                request?.origin != null -> {
                    request!!.grant(request!!.resources)
                    request!!.origin
                }

                request == null -> {
                    if (webView != null && webView!!.canGoBack()) {
                        webView!!.goBack()
                    }
                }
            }
        }

        /**
         * Entry point for the older file chooser. It stores the single-Uri callback and accept
         * type for enterOldModeFaceVerify, then asks for the camera in below-21 mode.
         */
        override fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String, capture: String?) {
            uploadMessage = uploadMsg
            this.acceptType = acceptType
            WBH5FaceVerifySDK.getInstance().setmUploadMessage(uploadMsg)
            activity?.requestCameraPermission(false, true)
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            this.webView = webView
            uploadMessageAboveL = filePathCallback
            this.fileChooserParams = fileChooserParams
            val acceptTypes = fileChooserParams.acceptTypes
            var isRecord = false
            for (type in acceptTypes) {
                if (type.contains("video")) {
                    isRecord = true
                    break
                }
            }
            if (isRecord) {
                WBH5FaceVerifySDK.getInstance().setmUploadCallbackAboveL(filePathCallback)
                // When the SDK takes over recording, this method returns at once. Otherwise it
                // records directly with the camera, or asks for the camera with code 0.
                if (WBH5FaceVerifySDK.getInstance()
                        .recordVideoForApi21(webView, uploadMessageAboveL, activity, fileChooserParams)
                ) return true
                if (ActivityCompat.checkSelfPermission(activity!!, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    recordVideo(filePathCallback)
                } else {
                    activity?.let {
                        ActivityCompat.requestPermissions(it, arrayOf(Manifest.permission.CAMERA), 0)
                    }
                }
            } else {
                val context = webView.context
                openFileInput(context)
            }
            // Returning true tells the WebView that the callback will be answered later, from
            // onActivityResult or onPermissionCancel.
            return true
        }

        private fun recordVideo(filePathCallback: ValueCallback<Array<Uri>>) {
            uploadMessageAboveL = filePathCallback
            try {
                // Requests video quality 1 and the front-camera extra. The result returns under
                // RECORD_VIDEO_REQUEST_CODE, and any launch exception is only printed.
                val intent = Intent("android.media.action.VIDEO_CAPTURE")
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
                this@H6Activity.startActivityForResult(intent, RECORD_VIDEO_REQUEST_CODE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun openFileInput(context: Context) {
            // From API 33 the storage permission is not checked. Below that, a missing
            // READ_EXTERNAL_STORAGE permission triggers a request under
            // REQUEST_PERMISSION_STORAGE, and a grant continues through startFileChooser.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "*/*"
                if (intent.resolveActivity(context.packageManager) != null) {
                    activity?.startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILE_CHOOSER_RESULT_CODE)
                }
            } else {
                activity?.let {
                    ActivityCompat.requestPermissions(it, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_PERMISSION_STORAGE)
                }
            }
        }

        fun enterOldModeFaceVerify(belowApi21: Boolean): Boolean {
            LogUtil.e("enterOldFaceVerify")
            // The stored belowApi21 mode picks the SDK call. The old path uses the single-Uri
            // callback and accept type; the newer path uses the WebView, multi-Uri callback and
            // chooser params saved in onShowFileChooser.
            if (belowApi21) {
                if (WBH5FaceVerifySDK.getInstance()
                        .recordVideoForApiBelow21(uploadMessage, acceptType, activity)
                ) return true
            } else {
                if (WBH5FaceVerifySDK.getInstance()
                        .recordVideoForApi21(webView, uploadMessageAboveL, activity, fileChooserParams)
                ) return true
            }
            return false
        }
    }

    /**
     * These codes separate the branches of onActivityResult and onRequestPermissionsResult. The
     * SCHEMA values are matched as URL prefixes in processUrlLoading.
     */
    companion object {
        const val FILE_CHOOSER_RESULT_CODE = 10000
        const val PERMISSION_QUEST_OLD_CAMERA_VERIFY = 11
        const val PERMISSION_QUEST_TRTC_CAMERA_VERIFY = 12
        const val RECORD_VIDEO_REQUEST_CODE = 2002
        const val REQUEST_PERMISSION_STORAGE = 0

        // ---- 电子签约 SCHEMA ----
        const val SCHEMA_REAL = "esign://demo/realBack"
        const val SCHEMA_SIGN = "esign://demo/signBack"
    }
}
