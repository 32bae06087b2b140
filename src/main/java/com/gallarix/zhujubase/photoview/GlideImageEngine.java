/*
 * Adapts Glide to the image browser's loading interface, so each picture the browser shows is
 * fetched and drawn by Glide.
 */
package com.gallarix.zhujubase.photoview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.maning.imagebrowserlibrary.ImageEngine;

public class GlideImageEngine implements ImageEngine {
    //用Glide加载图片并给控件显示
    @Override
    public void loadImage(Context context, String imagePathUrl, ImageView imageView, View errorView, View loadingViewHolder) {
        // Only the target ImageView is used, so Glide shows nothing in the error or loading views
        // and just draws into the image when it arrives.
        Glide.with(context)
                .load(imagePathUrl)
                .into(imageView);
    }
}
