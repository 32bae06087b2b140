/*
 * Keeps downloaded files in fixed folders under the app's download directory, one each for gift
 * animations, images, music, JSON and APKs. getFileUrl turns a remote URL into a local path: it
 * reuses a file with the same name or downloads it through DownloadUtils. It reports the result,
 * progress or failure to an OnCallBackFileUrlListener. fileIsExists only checks the cache and
 * never downloads. The folder paths are built when the class loads, so AppConfig.application must
 * be set before anything here is used.
 */
package com.gallarix.zhujubase.download;

import android.os.Environment;
import android.text.TextUtils;

import com.gallarix.p_base.utils.FileUtils;
import com.gallarix.p_base.utils.LogDataUtils;
import com.gallarix.zhujubase.config.AppConfig;

import java.io.File;

import rx.Subscriber;

public class FileCacheManager {
    private final String TAG = "FileCacheManager";
    public final static String PATH_GIFT_ANIM_DOWNLOAD = getFileRootPath() + File.separator + "giftFile";
    public final static String PATH_IMAGE_DOWNLOAD = getFileRootPath() + File.separator + "imageFile";
    public final static String PATH_MUSIC_DOWNLOAD = getFileRootPath() + File.separator + "musicFile";
    public final static String PATH_JSON_DOWNLOAD = getFileRootPath() + File.separator + "json";
    public final static String PATH_APK_DOWNLOAD = getFileRootPath() + File.separator + "apk";

    /**
     * Uses the app-specific external Downloads folder. If that is unavailable (null), it falls
     * back to the root of shared external storage. Either result ends with a separator.
     */
    private static String getFileRootPath() {
        File file = AppConfig.application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (file != null) {
            return file.getAbsolutePath() + File.separator;
        } else {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        }
    }


    private static FileCacheManager mInstance;

    /**
     * The instance is created lazily on first call and then reused. It holds no per-instance state
     * beyond TAG.
     */
    public static FileCacheManager getInstance() {
        if (mInstance == null) {
            synchronized (FileCacheManager.class) {
                if (mInstance == null) {
                    mInstance = new FileCacheManager();
                }
            }
        }
        return mInstance;
    }


    /**
     * Adds up the gift, image, music and JSON folders. The APK folder is not counted, though
     * deleteCacheFile clears it too.
     */
    public long getFileSize() {
        long size = 0;
        size += FileUtils.getFolderSize(new File(PATH_GIFT_ANIM_DOWNLOAD));
        size += FileUtils.getFolderSize(new File(PATH_IMAGE_DOWNLOAD));
        size += FileUtils.getFolderSize(new File(PATH_MUSIC_DOWNLOAD));
        size += FileUtils.getFolderSize(new File(PATH_JSON_DOWNLOAD));
        return size;
    }

    public void deleteCacheFile() {
        FileUtils.deleteFolderFile(PATH_GIFT_ANIM_DOWNLOAD, true);
        FileUtils.deleteFolderFile(PATH_IMAGE_DOWNLOAD, true);
        FileUtils.deleteFolderFile(PATH_MUSIC_DOWNLOAD, true);
        FileUtils.deleteFolderFile(PATH_APK_DOWNLOAD, true);
        FileUtils.deleteFolderFile(PATH_JSON_DOWNLOAD, true);
    }

    public void deleteApkCacheFile() {
        FileUtils.deleteFolderFile(PATH_APK_DOWNLOAD, true);
    }


    /**
     * JSON files always download again, so a cached copy is overwritten by the latest one.
     */
    public void getDomainFileUrl(String fileUrl, OnCallBackFileUrlListener listener) {
        getFileUrl(true, PATH_JSON_DOWNLOAD, fileUrl, listener);
    }

    /**
     * Empty input and strings without "http" both count as missing. The file name is the text
     * after the last '/', so "/anim/rose.svga" looks for "rose.svga" in dirPath. A query string
     * stays in the name: "/x.json?v=2" looks for "x.json?v=2".
     */
    public void fileIsExists(String dirPath, String fileUrl, final OnCallBackFileIsExistsListener listener) {
        if (TextUtils.isEmpty(fileUrl)) {
            if (listener != null)
                listener.fileNotExists(fileUrl, new Exception("文件不存在"));
            return;
        }
        if (!fileUrl.contains("http")) {
            if (listener != null)
                listener.fileNotExists(fileUrl, new Exception("文件不存在"));
            return;
        }
        LogDataUtils.d(TAG, "fileUrl:\t" + fileUrl);
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
            LogDataUtils.d(TAG, "!dir.exists()");
        }
        String fileName = fileUrl.substring(fileUrl.lastIndexOf('/') + 1);
        LogDataUtils.d(TAG, "fileName:" + fileName);
        File file = new File(dirPath + "/" + fileName);
        if (file.exists()) {
            LogDataUtils.d(TAG, "file.exists():" + file.getAbsolutePath());
            if (listener != null)
                listener.fileExists(file.getAbsolutePath());
        } else {
            if (listener != null)
                listener.fileNotExists(fileUrl, new Exception("文件不存在"));
        }
    }

    /**
     * An empty URL is answered with "". A string without "http" is returned as-is, as a path that
     * is already local. Otherwise the last path segment names the file in dirPath, and it is
     * created if missing.
     */
    public void getFileUrl(boolean forceDownload, String dirPath, final String fileUrl, final OnCallBackFileUrlListener listener) {
        if (TextUtils.isEmpty(fileUrl)) {
            if (listener != null)
                listener.getFileUrl("");
            return;
        }
        if (!fileUrl.contains("http")) {
            if (listener != null)
                listener.getFileUrl(fileUrl);
            return;
        }
        LogDataUtils.d(TAG, "fileUrl:\t" + fileUrl);
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
            LogDataUtils.d(TAG, "!dir.exists()");
        }
        String fileName = fileUrl.substring(fileUrl.lastIndexOf('/') + 1);
        LogDataUtils.d(TAG, "fileName:" + fileName);
        final File file = new File(dirPath + "/" + fileName);
        // When forceDownload is false, an existing file with that name is returned without
        // checking whether it matches the remote one.
        if (forceDownload) {
            loadFile(fileUrl, file, listener);
        } else {
            if (file.exists()) {
                LogDataUtils.d(TAG, "file.exists():" + file.getAbsolutePath());
                if (listener != null)
                    listener.getFileUrl(file.getAbsolutePath());
            } else {
                loadFile(fileUrl, file, listener);
            }
        }
    }

    /**
     * A new DownloadUtils is made for each file, so progress callbacks go to this listener only.
     * onStartDownload runs on the request thread inside the interceptor. The Subscriber callbacks
     * run on the main thread.
     */
    private void loadFile(final String fileUrl, final File file, final OnCallBackFileUrlListener listener) {
        // The download goes to a side file that takes the cached name only once it is whole, so
        // an interrupted one is never found as the cached file.
        final File part = new File(file.getPath() + ".part");
        new DownloadUtils(new ProgressListener() {
            @Override
            public void onStartDownload(long length) {
                LogDataUtils.d(TAG, "onStartDownload:" + length);
                LogDataUtils.d("download_apk_onStartDownload", length + "");
                if (listener != null)
                    listener.onProgressLength(length);
            }

            @Override
            public void onProgress(int progress) {
                LogDataUtils.d(TAG, "onProgress:" + progress);
                LogDataUtils.d("download_apk_onProgress", progress + "");
                if (listener != null)
                    listener.onProgress(progress);
            }

            // Failures are only logged here; the caller learns of them through onError's
            // loadFileFail.
            @Override
            public void onFail(String error) {
                LogDataUtils.d(TAG, "onFail:" + error);
            }

        }).download(fileUrl, part, new Subscriber() {
            @Override
            public void onCompleted() {
                LogDataUtils.d("download_apk_onCompleted", "");
                LogDataUtils.d(TAG, "onCompleted:" + fileUrl + "\t\t\t" + file.getAbsolutePath());
                part.renameTo(file);
                if (listener != null)
                    listener.getFileUrl(file.getAbsolutePath());
            }

            @Override
            public void onError(Throwable e) {
                LogDataUtils.d("download_apk_onError", "");
                LogDataUtils.d(TAG, "onError:" + e.toString());
                file.delete();
                part.delete();
                if (listener != null)
                    listener.loadFileFail(fileUrl, e);
            }

            @Override
            public void onNext(Object o) {
                LogDataUtils.d("download_apk_onNext", "");
            }
        });
    }

    /**
     * getFileUrl delivers the final local path, or the input unchanged when it is not a URL.
     * loadFileFail passes the original URL with the error.
     */
    public interface OnCallBackFileUrlListener {
        void getFileUrl(String localPath);

        void loadFileFail(String oldUrl, Throwable e);

        void onProgressLength(long length);

        void onProgress(int progress);
    }

    /**
     * Used only by fileIsExists; fileNotExists also covers empty and non-http input.
     */
    public interface OnCallBackFileIsExistsListener {
        void fileExists(String localPath);

        void fileNotExists(String oldUrl, Throwable e);

    }
}
