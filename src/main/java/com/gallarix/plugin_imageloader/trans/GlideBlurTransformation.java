/*
 * Glide transformation that blurs each loaded image by passing it, the target width and height and
 * a fixed 5f argument to BlurBitmapUtil, replacing the crop CenterCrop would do. Its disk cache
 * key, equality and hash all come from one constant class string, so Glide treats every instance
 * as the same transformation.
 */
package com.gallarix.plugin_imageloader.trans;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.gallarix.p_base.utils.BlurBitmapUtil;

import java.security.MessageDigest;

/**
 * Glide 对加载的图片进行模糊处理
 */

public class GlideBlurTransformation extends CenterCrop {

    private final Context context;

    private static final String ID = "com.gallarix.plugin_imageloader.trans.GlideBlurTransformation";
    /**
     * Encoded once with Glide's key charset so updateDiskCacheKey does not re-encode the string on
     * every call.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    public GlideBlurTransformation(Context context) {
        this.context = context;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return BlurBitmapUtil.instance().blurBitmap(context, toTransform, 5f,outWidth,outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by type alone, so instances holding different contexts compare equal, which
        // agrees with the constant hashCode.
        return o instanceof GlideBlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

}
