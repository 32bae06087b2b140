/*
 * Loads an animated image from a URL string into an ImageView with Glide and reports when its
 * single playback starts and ends. A request listener casts the loaded drawable to GifDrawable,
 * limits it to one loop and registers start and end callbacks that forward to the optional
 * OnGiftStatus. Both listener methods return false, so Glide still handles setting the result or
 * the failure on the view.
 */
package com.gallarix.zhujubase.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GiftUtils {
    public static void showGiftAnimation(String gift_url, Activity context, ImageView imageView, OnGiftStatus mOnGiftStatus) {
        Uri uri = Uri.parse(gift_url);
        Glide.with(context).load(uri).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The cast assumes the resource is a GIF, and a still image throws
                // ClassCastException here.
                GifDrawable gifDrawable = ((GifDrawable) resource);
                // One loop, so onEnd fires after a single playthrough.
                gifDrawable.setLoopCount(1);
                gifDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationStart(Drawable drawable) {
                        super.onAnimationStart(drawable);
                        if (mOnGiftStatus != null)
                            mOnGiftStatus.onStart();
                    }

                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        super.onAnimationEnd(drawable);
                        if (mOnGiftStatus != null)
                            mOnGiftStatus.onEnd();
                    }
                });
                // Returning false lets Glide set the drawable on the target as usual.
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }
        }).into(imageView);
    }

    public interface OnGiftStatus {//礼物动画状态反馈
        void onStart();//礼物开始播放

        void onEnd();//礼物播放结束
    }
}
