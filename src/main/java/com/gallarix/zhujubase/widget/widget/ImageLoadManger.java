package com.gallarix.zhujubase.widget.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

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
}
