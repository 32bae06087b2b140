package com.gallarix.zhujubase.download;

/**
 * Callbacks for download length, progress and failure messages.
 */
public interface ProgressListener {
    void onStartDownload(long length);
    void onProgress(int progress);
    void onFail( String error);
}
