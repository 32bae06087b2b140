/*
 * Uploads media to the server through BizLayer's account module and reports the outcome to an
 * UploadCallback. Images are first compressed with Luban, and the compressed file, not the
 * original, is sent. Videos are sent unchanged. Both paths wrap the file in a multipart part named
 * "uploadFile", and each failure path, whether compression or server, ends in uploadFail.
 */
package com.gallarix.zhujubase.upload;

import com.gallarix.p_base.AppUtils;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.mine.FileBean;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 文件上传
 */
public class UploadFileManager {

    /**
     * The JVM creates the single instance when this holder class is first initialized, which
     * happens on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final UploadFileManager instance = new UploadFileManager();
    }

    public static UploadFileManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 压缩后上传图片
     *
     * @param fileURL
     * @param gender
     * @param uploadCallback
     */
    public void upload(final String fileURL, int gender, UploadCallback uploadCallback) {

        // Compression runs asynchronously, so upload returns at once and results arrive only
        // through the listener. ignoreBy(2000) is Luban's size threshold in KB; images below it
        // are not compressed.
        Luban.with(AppUtils.getApp())
                .load(fileURL)
                .ignoreBy(2000)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(int index, File file) {
                        // The MIME type comes from a case-sensitive substring check on the path:
                        // "a.jpg" gives image/jpg, while "a.JPG", "a.jpeg" and "a.png" all give
                        // image/jpeg.
                        RequestBody requestFile = RequestBody.create(
                                MediaType.parse((fileURL.contains("jpg") ? "image/jpg" : "image/jpeg")),
                                file);
                        MultipartBody.Part body = MultipartBody.Part
                                .createFormData("uploadFile", file.getName(), requestFile);

                        // gender is passed through unchanged. uploadCallback must be non-null,
                        // because it is called without a check.
                        BizLayer.getInstance().getAccountModule().uploadFile(body, gender, new AresSubscriber<FileBean>() {
                            @Override
                            protected void onSuccess(FileBean data) {
                                uploadCallback.uploadSuccess(data);
                            }

                            @Override
                            protected void onError(int response, String msg) {
                                // AresSubscriber's base handling runs before the caller learns of
                                // the failure.
                                super.onError(response, msg);
                                uploadCallback.uploadFail(response, msg);
                            }
                        });
                    }

                    @Override
                    public void onError(int index, Throwable e) {
                        // A compression failure reports -1 as the response code, and the message
                        // is null when no throwable is supplied.
                        uploadCallback.uploadFail(-1, e != null ? e.getMessage() : null);
                    }
                }).launch();

    }

    /**
     * 上传视频
     *
     * @param fileURL
     * @param uploadCallback
     */
    public void uploadVideo(final String fileURL, UploadCallback uploadCallback) {

        // Nothing is compressed or checked here: the file at fileURL is sent whole and is always
        // labelled video/mp4, whatever its real format.
        File file = new File(fileURL);
        RequestBody requestFile = RequestBody.create(MediaType.parse("video/mp4"), file);
        MultipartBody.Part body = MultipartBody.Part
                .createFormData("uploadFile", file.getName(), requestFile);

        BizLayer.getInstance().getAccountModule().uploadFileVideo(body, new AresSubscriber<FileBean>() {
            @Override
            protected void onSuccess(FileBean data) {
                uploadCallback.uploadSuccess(data);
            }

            @Override
            protected void onError(int response, String msg) {
                super.onError(response, msg);
                uploadCallback.uploadFail(response, msg);
            }
        });
    }

    /**
     * 上传监听
     */
    public interface UploadCallback {
        void uploadSuccess(FileBean fileBean);

        void uploadFail(int response, String msg);
    }
}
