package com.gallarix.zhujubase.widget.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gallarix.plugin_imageloader.ImageLoadUtil;

/**
 * Loads an image (URL, file path or resource id) into an ImageView with Glide.
 */
public class ImageLoadManger {
    public static void loadIv(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }

    public static void loadIv(Context context, Object model, ImageView imageView, int placeholder) {
        Glide.with(context).load(model).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public interface OnPlayGifListener {
        void onPlayStart();

        void onPlayEnd();
    }

    /** Plays a GIF once; the listener hears when it starts and when it has played through. */
    public static void loadGifIvOnce(Context context, String url, ImageView imageView, OnPlayGifListener listener) {
        ImageLoadUtil.loadGifIvOnce(context, url, imageView, new ImageLoadUtil.OnAnimationStatus() {
            @Override
            public void onAnimationStart() {
                listener.onPlayStart();
            }

            @Override
            public void onAnimationEnd() {
                listener.onPlayEnd();
            }
        });
    }
}
