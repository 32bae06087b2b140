package com.gallarix.zhujubase.utils;

import android.content.Intent;

public class ModulePictureSelectUtils {
    /**
     * 图片获取
     * @param data
     * @return
     */
    public static String getPicturePath(Intent data){

        return "";
    }
}
