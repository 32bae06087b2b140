/*
 * Stand-in for Tencent Cloud's H5 face-verify helper WBH5FaceVerifySDK (a source file that the
 * vendor hands out for apps to copy next to their web page; not served). It sets up the web view
 * for the face check page and, when the page asks for a video of the face, records one with the
 * phone's camera app and hands it back to the page.
 */
package com.gallarix.zhuju.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WBH5FaceVerifySDK {
    /** The request code the page's activity hands back to receiveH5FaceVerifyResult. */
    static final int VIDEO_REQUEST = 17;
    private static final WBH5FaceVerifySDK INSTANCE = new WBH5FaceVerifySDK();

    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadCallbackAboveL;

    public static WBH5FaceVerifySDK getInstance() {
        return INSTANCE;
    }

    /** What the face check page needs: scripts, storage, media without a tap, mixed content. */
    public void setWebViewSettings(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setUserAgentString(settings.getUserAgentString() + ";webank/h5face;webank/1.0");
    }

    public void setmUploadMessage(ValueCallback<Uri> uploadMessage) {
        this.uploadMessage = uploadMessage;
    }

    public void setmUploadCallbackAboveL(ValueCallback<Uri[]> callback) {
        this.uploadCallbackAboveL = callback;
    }

    /** The page's file chooser asks for a video: records one with the front camera. */
    public boolean recordVideoForApi21(WebView webView, ValueCallback<Uri[]> callback, Activity activity,
                                       WebChromeClient.FileChooserParams params) {
        if (activity == null || params == null || !acceptsVideo(params.getAcceptTypes())) {
            return false;
        }
        uploadCallbackAboveL = callback;
        return record(activity);
    }

    public boolean recordVideoForApiBelow21(ValueCallback<Uri> callback, String acceptType, Activity activity) {
        if (activity == null || acceptType == null || !acceptType.contains("video")) {
            return false;
        }
        uploadMessage = callback;
        return record(activity);
    }

    /** The recorded video (or none) goes back to the page. */
    public boolean receiveH5FaceVerifyResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != VIDEO_REQUEST) {
            return false;
        }
        Uri video = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        if (uploadCallbackAboveL != null) {
            uploadCallbackAboveL.onReceiveValue(video == null ? null : new Uri[]{video});
        } else if (uploadMessage != null) {
            uploadMessage.onReceiveValue(video);
        }
        resetReceive();
        return true;
    }

    /** Forgets the page's waiting callbacks (the user refused the camera). */
    public void resetReceive() {
        uploadMessage = null;
        uploadCallbackAboveL = null;
    }

    private static boolean acceptsVideo(String[] types) {
        for (String type : types == null ? new String[0] : types) {
            if (type != null && type.contains("video")) {
                return true;
            }
        }
        return false;
    }

    private static boolean record(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        activity.startActivityForResult(intent, VIDEO_REQUEST);
        return true;
    }
}
