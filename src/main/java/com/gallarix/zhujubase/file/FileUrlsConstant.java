/*
 * Shared mutable registry: DOWN_FILE lists the URLs that FileDownloadManager.loadFile downloads,
 * and SAVE_PATH maps a URL to its save directory.
 */
package com.gallarix.zhujubase.file;

import java.util.ArrayList;
import java.util.HashMap;

public class FileUrlsConstant {

    public static ArrayList<String> DOWN_FILE = new ArrayList<>();

    //设置文件的保存位置
    //如果未设置，会有一个默认路径
    public static HashMap<String, String> SAVE_PATH = new HashMap<>();
}
