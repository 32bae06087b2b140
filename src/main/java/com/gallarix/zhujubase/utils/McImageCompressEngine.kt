/*
 * Compresses images picked in the picture selector with Luban, skipping GIFs and empty paths, and
 * reports each source's result to the selector's callback. A single lazily created instance is
 * shared through getInstance. Each onStartCompress call builds its own Luban request, so no state
 * carries over between calls.
 */
package com.gallarix.zhujubase.utils

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import java.util.Locale
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class McImageCompressEngine private constructor() : CompressFileEngine {
    companion object {
        private val engine: McImageCompressEngine by lazy { McImageCompressEngine() }

        fun getInstance(): McImageCompressEngine = engine
    }

    override fun onStartCompress(
        context: Context?,
        source: ArrayList<Uri>?,
        call: OnKeyValueResultCallbackListener?
    ) {
        // ignoreBy(1) sets Luban's size threshold to 1 KB, so almost every image is compressed.
        Luban.with(context).ignoreBy(1).load(source)
            .filter { path ->
                if (TextUtils.isEmpty(path)) {
                    false
                } else {
                    val pictureType = path.lowercase(Locale.getDefault())
                    !pictureType.endsWith(".gif")
                }
            }
            //重命名规则，可以自定义设置格式
            .setRenameListener { filePath ->
                val lastPoint = filePath.lastIndexOf(".")
                val extSuffix = if (lastPoint != -1) filePath.substring(lastPoint) else ".jpg"
                // For source "a.png" this gives a name like "CMP_1700000000000.png"; a path with
                // no dot gets ".jpg".
                String.format("CMP_%s%s", System.currentTimeMillis(), extSuffix)
            }.setCompressListener(object : OnNewCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(source: String?, compressFile: File?) {
                    call?.onCallback(
                        source,
                        if (compressFile != null && compressFile.isFile) compressFile.absolutePath else null
                    )
                }

                override fun onError(source: String?, e: Throwable?) {
                    // A failed image still reports back with a null path, so the caller hears
                    // about every source.
                    call?.onCallback(source, null)
                }
            }).launch()
    }

}
