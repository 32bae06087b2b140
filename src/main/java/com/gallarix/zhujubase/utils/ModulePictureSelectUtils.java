/*
 * Gets the file path of the first picture chosen in a PictureSelector result Intent.
 */
package com.gallarix.zhujubase.utils;

import android.content.Intent;

public class ModulePictureSelectUtils {
    /**
     * 图片获取
     * @param data
     * @return
     */
    public static String getPicturePath(Intent data){
        java.util.List<com.luck.picture.lib.entity.LocalMedia> picked = com.luck.picture.lib.basic.PictureSelector.obtainSelectorList(data);
        // Returns "" when nothing was selected. With several picks, only the first is used.
        return picked.isEmpty() ? "" : picked.get(0).getRealPath();
    }
}
