/*
 * Wraps the FileDownloader library so one shared instance can queue downloads and unpack finished
 * zip archives. Call init first, so that FileDownloader has a context before any task is created.
 * loadFile downloads every URL in FileUrlsConstant.DOWN_FILE in parallel through one shared
 * logging listener, and that listener's completed callback unzips each result into the default
 * directory. loadSingleFile starts one task with the caller's listener. loadSingleFile4Zip builds
 * on it with a listener that unzips the result and then posts an optional event on RxBus. The
 * static unZipFile overloads skip any path that does not end in ".zip", and any archive whose
 * same-named folder already exists.
 */
package com.gallarix.zhujubase.file;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.gallarix.p_base.utils.TLogManager;
import com.gallarix.p_base.utils.ZipUtils;
import com.gallarix.zhujubase.event.BaseBusEvent;
import com.gallarix.zhujubase.event.RxBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileDownloadManager {

    /**
     * Module name passed, together with TAG, to TLogManager.loge by the queue listener's completed
     * and error callbacks.
     */
    private static final String TAG_MODULE = "ChatRoom";
    private final String TAG = "FileDownloadManager";
    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    private static FileDownloadManager mInstance;

    /**
     * Protected, so a subclass can construct it; other callers go through getInstance.
     */
    protected FileDownloadManager() {

    }

    public static FileDownloadManager getInstance() {
        // The check outside the lock skips synchronizing once the instance exists. The check
        // inside stops two threads that both saw null from creating two instances.
        if (null == mInstance) {
            synchronized (FileDownloadManager.class) {
                if (null == mInstance) {
                    mInstance = new FileDownloadManager();
                }
            }
        }
        return mInstance;
    }

    public void init(Context context) {
        // Registers the context with FileDownloader; this must happen before loadFile or
        // loadSingleFile create tasks through getImpl.
        FileDownloader.setup(context);
    }

    public void loadFile() {
        FileDownloadListener listener = createListener();
        List<BaseDownloadTask> tasks = new ArrayList<>();

        // Counter for task tags. Because ++i increments before use, the first URL is tagged "1",
        // the second "2", and so on; the listener prints these tags in its completed, paused,
        // error and warn logs.
        int i = 0;
        for (String url : FileUrlsConstant.DOWN_FILE) {
            String path = FileUrlsConstant.SAVE_PATH.get(url);
            // A URL with no entry in SAVE_PATH goes to FileManager.getDefaultPath().
            if (path == null) {
                path = FileManager.getDefaultPath();
            }
            BaseDownloadTask task = FileDownloader.getImpl().create(url);
            // The true flag makes path a directory, so the library chooses the file name inside
            // it.
            tasks.add(task.setTag(String.valueOf(++i)).setPath(path, true));
        }

        // Every task shares the one listener. setCallbackProgressTimes(1) keeps progress callbacks
        // to a minimum, and downloadTogether runs the tasks in parallel rather than one after
        // another.
        FileDownloadQueueSet queueSet = new FileDownloadQueueSet(listener);
        queueSet.setCallbackProgressTimes(1)
                .downloadTogether(tasks)
                .start();
    }

    /**
     * Downloads url into the directory mSinglePath and returns the task id from start(). On
     * completion it unzips the file into that same directory, then posts event if it is not null.
     * Only completed is overridden, so failures post nothing, and a target that is not a ".zip"
     * file is left as downloaded.
     */
    public int loadSingleFile4Zip(String url, String mSinglePath, BaseBusEvent event){

        return loadSingleFile(url, mSinglePath, new FileDownloadSampleListener() {
            @Override
            protected void completed(BaseDownloadTask task) {
                String unzipPath = mSinglePath;
                unZipFile(task.getTargetFilePath(), unzipPath);

                if (event != null) {
                    RxBus.getDefault().post(event);
                }

            }
        });

    }

    /**
     * Uses the FileManager default root both as the download directory and as the unzip target.
     */
    public int loadSingleFile4Zip(String url, BaseBusEvent event) {
        String unzipPath = FileManager.getDefaultPath();

        return loadSingleFile4Zip(url, unzipPath, event);
    }

    /**
     * Starts one task saving into the directory savePath, with the caller's listener, and returns
     * the id given by start(). Progress is reported at most about 300 times, and speed is sampled
     * every 400 ms.
     */
    public int loadSingleFile(String url, String savePath, FileDownloadListener listener) {

        return FileDownloader.getImpl().create(url)
                .setPath(savePath, true)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setListener(listener)
                .start();
    }

    /**
     * Listener shared by every task that loadFile queues; most callbacks only log. completed also
     * unzips and error also records the message through TLogManager. isInvalid returns false, so
     * the library keeps delivering callbacks to it.
     */
    private FileDownloadListener createListener() {
        return new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                Log.e("", String.format("IreneBond [pending] id[%d] %d/%d", task.getId(), soFarBytes, totalBytes));
            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                Log.e("", String.format("IreneBond [connected] id[%d] %s %B %d/%d", task.getId(), etag, isContinue, soFarBytes, totalBytes));
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                Log.e("", String.format("IreneBond [progress] id[%d] %d/%d", task.getId(), soFarBytes, totalBytes));
            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {
                Log.e("", String.format("IreneBond [blockComplete] id[%d]", task.getId()));
            }

            @Override
            protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
                super.retry(task, ex, retryingTimes, soFarBytes);
                Log.e("", String.format("IreneBond [retry] id[%d] %s %d %d", task.getId(), ex, retryingTimes, soFarBytes));
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                Log.e("", String.format("IreneBond [completed] id[%d] oldFile[%B]", task.getId(), task.isReusedOldFile()));
                Log.e("", String.format("IreneBond ---------------------------------- %s", task.getTag()));

                Log.e("", "IreneBond savaPath: " + task.getTargetFilePath());

                // Always unzips into the default root, even for a task saved under a SAVE_PATH
                // entry.
                FileDownloadManager.unZipFile(task.getTargetFilePath());
                TLogManager.loge(TAG_MODULE, TAG, "FileDownloadListener - completed - " );
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                Log.e("", String.format("IreneBond [paused] id[%d] %d/%d", task.getId(), soFarBytes, totalBytes));
                Log.e("", String.format("IreneBond ############################## %s", task.getTag()));
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                Log.e("", String.format("IreneBond !!!!!!!!!!!!!!!!!!!!!!!!!!!!!! %s", task.getTag()));

                TLogManager.loge(TAG_MODULE, TAG, "FileDownloadListener - error - " + e.getMessage());

            }

            @Override
            protected void warn(BaseDownloadTask task) {
                Log.e("", String.format("IreneBond [warn] id[%d]", task.getId()));
                Log.e("", String.format("IreneBond ^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^ %s", task.getTag()));
            }

            @Override
            protected boolean isInvalid() {
                return false;
            }
        };
    }

    /**
     * Unzips into FileManager's default root.
     */
    public static void unZipFile(String filePath) {

        String unzipPath = FileManager.getDefaultPath();

        unZipFile(filePath, unzipPath);
    }

    public static void unZipFile(String filePath, String unzipPath) {
        unZipFile(filePath, unzipPath, null);
    }

    /**
     * Acts only on a non-empty path ending in ".zip"; any other path returns without doing
     * anything. The skip test looks at a folder next to the archive, not at unzipPath: for
     * ".../Nomi/pack.zip" it checks ".../Nomi/pack", and if that exists nothing is extracted.
     * listener may be null, which is what the two-argument overload passes.
     */
    public static void unZipFile(String filePath, String unzipPath, ZipUtils.OnZipCompleteListener listener) {
        if (!TextUtils.isEmpty(filePath) && filePath.endsWith(".zip")) {

            File unZipDirectory = new File(filePath.replace(".zip", ""));
            if (unZipDirectory.exists()) {
                Log.e("", "IreneBond 已经存在");
            } else {
                Log.e("", "IreneBond 开始解压");
                ZipUtils.upZipFile(new File(filePath), unzipPath, listener);
            }
        }
    }

}
