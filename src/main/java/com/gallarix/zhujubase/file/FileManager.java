/*
 * Builds storage paths under a "Nomi" folder inside the app's external pictures directory, or
 * under the root of external storage when that directory is unavailable. Both paths are computed
 * once, when the class loads, so AppConfig.application must be set before anything here is first
 * used.
 */
package com.gallarix.zhujubase.file;

import android.os.Environment;

import com.gallarix.zhujubase.config.AppConfig;

import java.io.File;

/**
 * 文件管理，目前主要是管理本地的多媒体等的文件保存
 *
 */

public class FileManager {
    private static final String ROOT_PATH= getFileRootPath()+ File.separator+"Nomi";
    private static final String SINGLE_EMOIJ_PATH=ROOT_PATH+File.separator+"Uploads"+File.separator+"expression";

    public static String getSingleEmoijPath(){
        return SINGLE_EMOIJ_PATH;
    }

    public static String getDefaultPath(){
        return ROOT_PATH;
    }

    /**
     * 获取File路径
     */
    private static String getFileRootPath() {
        File file = AppConfig.application.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (file != null) {
            return file.getAbsolutePath();
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
