/*
 * Uploads local files to an OSS bucket using temporary STS credentials. getInstance hands out one
 * shared object, and init must run first: it stores the credentials in static fields and calls
 * initOSS, which builds the static client against an endpoint read from system preferences. Until
 * that client exists, asyncUpLoad returns at once without touching the listener. Each upload's
 * progress, success and failure are passed to the caller's OnAsyncUpLoadListener and also logged.
 */
package com.gallarix.zhujubase.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.gallarix.p_base.utils.SharedPreferenceUtil;
import com.gallarix.zhujubase.network.entity.sysConfig.AliOSSCredentialBean;

public class ImageUpLoadUtils {

    /**
     * Created lazily, once. The credential and client fields are static, so every caller shares
     * them regardless of which reference it holds.
     */
    private static ImageUpLoadUtils upLoadImage;
    /**
     * Stays null until initOSS runs. asyncUpLoad checks it so that uploads requested before init
     * are skipped.
     */
    private static OSSClient oss;
    private static final String ENDPOINT = "https://oss-cn-hangzhou.aliyuncs.com";
    /**
     * initOSS overwrites this with the stored endpoint, and onSuccess reuses it to build the host
     * address, so upload target and reported host always match.
     */
    private static String endpoint = ENDPOINT;
    private static final String bucketname = "cook-orange";
    private static String accessKeyId;
    private static String accessKeySecret;
    private static String securityToken;
    private Context context;

    /**
     * Double-checked locking. The outer check skips the lock once the instance exists, and the
     * inner check stops two racing threads from both creating it.
     */
    public static ImageUpLoadUtils getInstance() {
        if (upLoadImage == null) {
            synchronized (ImageUpLoadUtils.class) {
                if (upLoadImage == null) {
                    upLoadImage = new ImageUpLoadUtils();
                }
            }
        }
        return upLoadImage;
    }

    /**
     * Calling init again with new credential values builds a fresh client from them. The context
     * is kept for the client constructor.
     */
    public void init(Context context, AliOSSCredentialBean aliOSSCredentialBean) {
        this.context = context;
        // 使用服务端下发的STS临时凭证
        accessKeyId = aliOSSCredentialBean.getAccessKeyId();
        accessKeySecret = aliOSSCredentialBean.getAccessKeySecret();
        securityToken = aliOSSCredentialBean.getSecurityToken();
        initOSS();
    }

    public void initOSS() {
        // The anonymous subclass only delegates to its parent, so the token is always the fixed
        // triple passed here.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken) {
            @Override
            public OSSFederationToken getFederationToken() {
                return super.getFederationToken();
            }
        };

        // Worked values: 15 * 1000 = 15000 ms for both the connection and socket timeouts. At most
        // 5 requests run at once, and a failed request is retried up to 2 more times.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2);
        OSSLog.enableLog();  //日志开启
        // Falls back to ENDPOINT when no "system_oss_endpoint" value is stored.
        endpoint = SharedPreferenceUtil.getInstance().getSystemValue("system_oss_endpoint", ENDPOINT);
        oss = new OSSClient(context, endpoint, credentialProvider, conf);
    }

    /**
     * 异步上传
     *
     * @param fileName
     * @param filePath
     * @param onAsyncUpLoadListener
     */
    public void asyncUpLoad(String fileName, String filePath, OnAsyncUpLoadListener onAsyncUpLoadListener) {
        // An empty name or path, or a client that was never initialized, drops the upload
        // silently, and no callback fires.
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(filePath) || oss == null) {
            return;
        }
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(bucketname, "tmpfile/" + fileName, filePath);

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (onAsyncUpLoadListener != null) {
                    onAsyncUpLoadListener.onProgress(request, currentSize, totalSize);
                }
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // The object key is "tmpfile/" + fileName, so uploading the same name again overwrites the
        // earlier object.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (onAsyncUpLoadListener != null) {
                    // The host URL puts the bucket name and a dot in front of each "oss-cn" in the
                    // endpoint, then adds "/". The object key is not appended, so the listener
                    // must add "tmpfile/" + fileName itself. An endpoint without "oss-cn" comes
                    // back unchanged apart from the slash.
                    String url = endpoint.replace("oss-cn", bucketname + ".oss-cn") + "/";
                    onAsyncUpLoadListener.onSuccess(request, result, url);
                }
                Log.d("PutObject", "UploadSuccess");

                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // The listener receives both exceptions exactly as the SDK passes them. Either may
                // be null: local errors such as network faults come in the first, server errors in
                // the second.
                if (onAsyncUpLoadListener != null) {
                    onAsyncUpLoadListener.onFailure(request, clientExcepion, serviceException);
                }
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Callers implement all three methods. The hostUrl given to onSuccess ends with "/" and lacks
     * the object key.
     */
    public interface OnAsyncUpLoadListener {
        void onProgress(PutObjectRequest request, long currentSize, long totalSize);

        void onSuccess(PutObjectRequest request, PutObjectResult result, String hostUrl);

        void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException);
    }

}
