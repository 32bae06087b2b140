/*
 * Downloads a URL into a type-specific folder under the app's internal files directory, and reuses
 * a file already at that path instead of fetching it again. One lazily created instance owns a
 * single OkHttpClient. The request runs asynchronously, and results reach the caller only through
 * IDownLoadListener callbacks, which OkHttp calls on its worker thread.
 */
package com.gallarix.zhujubase.download

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.gallarix.zhujubase.utils.Utils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DownLoadManager private constructor() {
    private val mOkHttpClient: OkHttpClient by lazy {
        OkHttpClient()
    }

    companion object {
        /**
         * Created on first access, so every download shares one client.
         */
        val instance: DownLoadManager by lazy {
            DownLoadManager()
        }

        //特效路径
        const val TYPE_EFFECT = 1
        //贴纸路径
        const val TYPE_STICKER = 2
        //主文件有声动态
        const val TYPE_DYNAMIC = 3
        //礼物
        const val TYPE_GIFT = 4
        //音乐文件
        const val TYPE_MUSIC = 5
    }

    /**
     * Returns with no callback at all when url is null, blank or has no slash, or when type
     * matches no constant; fileName is never read.
     */
    fun downLoadFile(type: Int, url: String?, fileName: String? = null, downListener: IDownLoadListener?) {
        if (!url.isNullOrBlank() && url.lastIndexOf("/") >= 0) {
            // The local name is the text after the last slash, so a URL ending in /b.zip saves as
            // b.zip.
            val localFilePath = when (type) {
                TYPE_EFFECT -> {
                    "${PathUtils.getInternalAppFilesPath() + File.separator}doki${File.separator}effect${File.separator}${url.substring(url.lastIndexOf("/") + 1)}"
                }
                // Stickers go into a sticker folder of the app's files dir, with no doki level.
                TYPE_STICKER -> {
                    "${Utils.getApp().filesDir.absolutePath}/sticker/${url.substring(url.lastIndexOf("/") + 1)}"
                }
                // A millisecond timestamp is prefixed, so each call gets a new path and the
                // existence check below never finds an earlier download.
                TYPE_DYNAMIC -> {
                    "${PathUtils.getInternalAppFilesPath() + File.separator}doki${File.separator}dynamic${File.separator}${System.currentTimeMillis()}${url.substring(url.lastIndexOf("/") + 1)}"
                }
                TYPE_GIFT -> {
                    "${PathUtils.getInternalAppFilesPath() + File.separator}doki${File.separator}gift/${url.substring(url.lastIndexOf("/") + 1)}"
                }
                TYPE_MUSIC -> {
                    "${PathUtils.getInternalAppFilesPath() + File.separator}doki${File.separator}music/${url.substring(url.lastIndexOf("/") + 1)}"
                }
                else -> {
                    null
                }
            }

            if (localFilePath.isNullOrBlank()) {
                return
            }

            // An existing file is treated as complete and reported at once on the caller's thread,
            // with no request made.
            if (FileUtils.isFileExists(localFilePath)) {
                downListener?.onSuccess(localFilePath)
                return
            }

            val file = File(localFilePath)
            FileUtils.createOrExistsDir(file.parentFile)
            file.parentFile?.apply { mkdirs() }

            val request = Request.Builder().url(url).build()
            mOkHttpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    downListener?.onFailed(e.message)
                }

                override fun onResponse(call: Call, response: Response) {
                    val buffer = ByteArray(2048)
                    var inputStream: InputStream? = null
                    var outputStream: FileOutputStream? = null
                    try {
                        // A non-success status is reported with its status message, and nothing is
                        // written.
                        if (!response.isSuccessful) {
                            response.close()
                            downListener?.onFailed(response.message)
                            return
                        }
                        inputStream = response.body?.byteStream()
                        // contentLength is -1 when the size is unknown, so total is not positive
                        // and no progress is reported.
                        val total = response.body?.contentLength() ?: 0L
                        outputStream = FileOutputStream(file)

                        var sum = 0L
                        var len = 0
                        while (inputStream?.read(buffer)?.also { len = it } != -1) {
                            outputStream.write(buffer, 0, len)
                            sum += len
                            if (total > 0) {
                                // For example, 1024 of 4096 bytes gives 25; truncation means 100
                                // arrives only when the final chunk lands.
                                val progress = ((sum * 1.0f / total) * 100).toInt()
                                downListener?.onProgress(progress)
                            }
                        }
                        outputStream.flush()
                        downListener?.onSuccess(localFilePath)
                    } catch (e: Exception) {
                        // The partial file is deleted so the existence check does not later take
                        // it as finished.
                        file.delete()
                        downListener?.onFailed(e.message)
                    } finally {
                        // Both streams are closed whether the copy succeeded or not, and errors on
                        // close are ignored.
                        try {
                            inputStream?.close()
                            outputStream?.close()
                        } catch (e: Exception) {
                        }
                    }
                }
            })

        }
    }
}
