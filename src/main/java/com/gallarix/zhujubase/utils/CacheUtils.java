package com.gallarix.zhujubase.utils;

import android.content.Context;

import java.io.File;

public class CacheUtils {
    /** The folder where the video cache proxy keeps what it has played. */
    public static File getVideoCacheDir(Context context) {
        return new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "video-cache");
    }
}
