/*
 * Makes a blurred copy of a bitmap at a given size. The source is first scaled to that size. Each
 * pixel of the result then becomes the plain average of the square of pixels around it, channel by
 * channel, with the work done on int arrays.
 */
package com.gallarix.p_base.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Box blur of a bitmap scaled to the requested size.
 */
public class BlurBitmapUtil {
    private static final BlurBitmapUtil INSTANCE = new BlurBitmapUtil();

    public static BlurBitmapUtil instance() {
        return INSTANCE;
    }

    public Bitmap blurBitmap(Context context, Bitmap source, float radius, int outWidth, int outHeight) {
        // Sizes below 1 are raised to 1. copy gives a mutable ARGB_8888 bitmap, so setPixels at
        // the end can write into it.
        Bitmap bitmap = Bitmap.createScaledBitmap(source, Math.max(1, outWidth), Math.max(1, outHeight), true)
                .copy(Bitmap.Config.ARGB_8888, true);
        // A radius of 2.6 rounds to 3, a window of 7 by 7 pixels; anything that rounds below 1
        // still gives radius 1.
        int w = bitmap.getWidth(), h = bitmap.getHeight(), r = Math.max(1, Math.round(radius));
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int dy = -r; dy <= r; dy++) {
                    // Positions past an edge are clamped to the border pixel, so n is always
                    // (2r+1)², e.g. 9 for r = 1.
                    int yy = Math.min(h - 1, Math.max(0, y + dy));
                    for (int dx = -r; dx <= r; dx++) {
                        int p = pixels[yy * w + Math.min(w - 1, Math.max(0, x + dx))];
                        a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff; n++;
                    }
                }
                out[y * w + x] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        bitmap.setPixels(out, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
