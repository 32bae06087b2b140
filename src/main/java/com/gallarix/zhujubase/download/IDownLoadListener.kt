/*
 * Receives a download's outcome: failure message, saved local path, or integer percent progress.
 */
package com.gallarix.zhujubase.download

interface IDownLoadListener {
    /**
     * 下载失败
     */
    fun onFailed(msg: String?)

    /**
     * 下载成功
     */
    fun onSuccess(localPath: String)

    /**
     * 下载进度
     */
    fun onProgress(progress: Int)
}
