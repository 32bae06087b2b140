/*
 * Saves a bitmap as a JPEG on a background thread, then asks the media scanner to index it. The
 * file goes into the app's external pictures directory, or into the internal files directory when
 * that is unavailable, under a millisecond-stamped name from getImageSavePath. AppConfig.context
 * must be set before use.
 */
package com.gallarix.zhujubase.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.gallarix.zhujubase.config.AppConfig;

import java.io.File;
import java.io.FileOutputStream;

public class PictureUtils {

    public static final String APP_NAME = "PictureSelector";
    public static final String DIR_ROOT = "";
    public static final String BASE_DIR = APP_NAME + File.separator;


    /**
     * 保存图片本地时的图片名
     **/
    public static String getImageSavePath() {
        // Two saves in the same millisecond get the same name, and the second overwrites the
        // first.
        return DIR_ROOT + APP_NAME + "_" + System.currentTimeMillis() + ".jpg";
    }

    public static void saveBitmap(final Bitmap bitmap, final OnSaveSuccessListener onSaveSuccessListener) {
        if (null == bitmap) {
            return;
        }
        // The listener runs on this worker thread, not the main thread, and only after both the
        // file write and the scan broadcast succeed. Any failure is swallowed, so the caller gets
        // no callback at all.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File dir = AppConfig.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    if (dir == null) {
                        dir = AppConfig.context.getFilesDir();
                    }
                    File file = new File(dir, getImageSavePath());
                    String fileName = file.getAbsolutePath();
                    FileOutputStream out = new FileOutputStream(file);
                    // Quality 100 is the highest JPEG setting, so files are large.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                    galleryAddPic(fileName);
                    if (onSaveSuccessListener != null) {
                        onSaveSuccessListener.onSaveSuccess();
                    }
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
            }
        }).start();
    }

    private static void galleryAddPic(String fileName) {
        // Broadcasting the file URI to the media scanner lets gallery apps list the new image.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(fileName);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        AppConfig.context.sendBroadcast(mediaScanIntent);

    }

    public interface OnSaveSuccessListener {
        void onSaveSuccess();
    }

}
