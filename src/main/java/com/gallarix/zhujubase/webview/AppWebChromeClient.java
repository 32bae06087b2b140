/*
 * Handles WebView page requests for device access and for file selection on behalf of a host
 * Activity. Geolocation prompts are granted at once, while camera and microphone requests are
 * granted only for those Android permissions the app already holds. File selection first runs the
 * permission check in PermissionsUtils, then launches a video capture, video picker or generic
 * content chooser with startActivityForResult, so the host Activity receives the result under
 * FILE_CHOOSER_RESULT_CODE or RECORD_VIDEO. The listener receives the WebView's file callback
 * before any picker opens.
 */
package com.gallarix.zhujubase.webview;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.permission.PermissionsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Web Chrome 处理器
 * 处理网页权限请求以及文件选择
 */
public class AppWebChromeClient extends WebChromeClient {
    /**
     * 选择文件
     */
    public final static int FILE_CHOOSER_RESULT_CODE = 0x01;

    /**
     * 录制视频
     */
    public static final int RECORD_VIDEO = 0x02;

    /**
     * Used both for permission checks and to launch the picker activities, so it must be the
     * Activity that handles the results.
     */
    private final Activity mContext;
    private final OnWebChromeListener mListener;


    public AppWebChromeClient(Activity context, OnWebChromeListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    /**
     * 处理权限 地理位置权限直接允许
     *
     * @param origin
     * @param callback
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Grants location to every origin; the last argument false means the grant is not kept for
        // later requests.
        callback.invoke(origin, true, false);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    /**
     * 对网页中某些操作需要的权限，按已授予的应用权限允许
     *
     * @param request
     */
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // First maps each requested web resource to the Android permission that backs it;
        // protected media has none and is carried through as itself.
        String[] resources = request.getResources();
        List<String> needAllow = new ArrayList<>();
        List<String> needAllowWeb = new ArrayList<>();
        for (String resource : resources) {
            switch (resource) {
                case PermissionRequest.RESOURCE_VIDEO_CAPTURE:
                    needAllow.add(Manifest.permission.CAMERA);
                    break;
                case PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID:
                    needAllow.add(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID);
                    break;
                // This case falls through into default, which only breaks, so the effect matches a
                // break.
                case PermissionRequest.RESOURCE_AUDIO_CAPTURE:
                    needAllow.add(Manifest.permission.RECORD_AUDIO);
                default:
                    break;
            }
        }
        for (int i = 0; i < needAllow.size(); i++) {
            // Protected media skips the permission check; camera and microphone pass only if the
            // app already holds them.
            if (needAllow.get(i).equals(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID) || ContextCompat.checkSelfPermission(mContext, needAllow.get(i)) == PackageManager.PERMISSION_GRANTED) {
                String s1 = needAllow.get(i);
                switch (s1) {
                    case Manifest.permission.CAMERA:
                        needAllowWeb.add(PermissionRequest.RESOURCE_VIDEO_CAPTURE);
                        break;
                    case PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID:
                        needAllowWeb.add(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID);
                        break;
                    case Manifest.permission.RECORD_AUDIO:
                        needAllowWeb.add(PermissionRequest.RESOURCE_AUDIO_CAPTURE);
                    default:
                        break;
                }
            }
        }

        // The page is denied outright when nothing it asked for can be granted, rather than
        // getting an empty grant.
        if (needAllowWeb.isEmpty()) {
            request.deny(); //拒绝
        } else {
            request.grant(needAllowWeb.toArray(new String[needAllowWeb.size()])); //允许
        }
    }

    /**
     * 文件选择
     *
     * @param webView
     * @param filePathCallback
     * @param fileChooserParams
     * @return
     */
    @Override
    public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, final WebChromeClient.FileChooserParams fileChooserParams) {
        String[] mPermission;
        // From Android 13 the broad storage permissions are replaced by per-media read
        // permissions, so the set asked for depends on the SDK level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mPermission = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
            };
        } else {
            mPermission = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
        }

        PermissionsUtils.getInstance().checkPermission(mContext, mPermission, "图片、语音、视频文件选择上传", new PermissionsUtils.OnCallBackListener() {
            @Override
            public void open(List<String> permissions) {
                // On this success path this class never calls onReceiveValue, so the listener's
                // holder must deliver the chosen files.
                if (mListener != null) {
                    mListener.onShowFileChooser(filePathCallback);
                }

                /* 默认打开文件选择 */
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                /* 获取文件类型 */
                String acceptTypes = fileChooserParams.getAcceptTypes()[0];
                if (!TextUtils.isEmpty(acceptTypes)) {
                    intent.setType(acceptTypes);
                    // Image types fall through to the generic chooser, while video leaves early
                    // with its own intent and request code.
                    switch (acceptTypes) {
                        case "image/*":
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            break;
                        case "video/*":
                            /* 录制视频 */
                            if (fileChooserParams.isCaptureEnabled()) { //如果是捕获直接进入录制
                                startCameraIntent(RECORD_VIDEO);
                                return;
                            }

                            selectVideoIntent(RECORD_VIDEO);
                            return;
                    }
                } else {
                    intent.setType("*/*");
                }

                // The chooser result comes back to the Activity under FILE_CHOOSER_RESULT_CODE.
                mContext.startActivityForResult(Intent.createChooser(intent, mContext.getString(R.string.choose_file)), FILE_CHOOSER_RESULT_CODE);
            }

            @Override
            public void notOpen(List<String> permissions, String toString) {
                ToastUtil.showMessage(mContext.getString(R.string.go_set_open_permission));
                if (filePathCallback != null) {
                    // Passing null tells the WebView the selection was cancelled, so the page is
                    // not left waiting.
                    filePathCallback.onReceiveValue(null);
                }
            }
        });


        // Returning true tells the WebView this client will answer the callback itself.
        return true;
    }


    private void startCameraIntent(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Quality 1 asks for high quality, and the duration limit is in seconds, so recordings
        // stop at 60 seconds.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
        mContext.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开视频选择器
     *
     * @param requestCode
     */
    private void selectVideoIntent(int requestCode) {
        // Picks from videos on external storage; the result returns under the given request code.
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        mContext.startActivityForResult(intent, requestCode);
    }


    public interface OnWebChromeListener {
        /**
         * 选择文件需要执行的回调
         *
         * @param filePathCallback
         */
        void onShowFileChooser(ValueCallback<Uri[]> filePathCallback);

        /**
         * 选择单个文件需要执行的回调
         *
         * @param uploadMsg
         */
        void onOpenFileChooser(ValueCallback<Uri> uploadMsg);
    }

}
