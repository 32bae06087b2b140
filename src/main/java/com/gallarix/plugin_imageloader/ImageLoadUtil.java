/*
 * Static helpers that use Glide to put network, resource and local images into ImageViews, view
 * backgrounds or listener callbacks, and to clear or measure Glide's caches. Nearly every loader
 * first calls isDestroy, so no request starts for a null context or a finishing or destroyed
 * Activity. A loader then builds RequestOptions (placeholder, error image, crop, cache strategy,
 * size) and hands the request to Glide.with(context). Several loaders call setIvWandH, which
 * measures the view and may add a query suffix to the URL, and url2webp and url2Webp rewrite
 * matching URLs to ask for webp output. Nine-patch backgrounds take two steps: load9Png downloads
 * the file, then setBackground4NinePath decodes it and getNinePatchDrawable builds the drawable
 * and its padding.
 */
package com.gallarix.plugin_imageloader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gallarix.p_base.utils.FileUtils;
import com.gallarix.plugin_imageloader.trans.GlideBlurTransformation;

import java.io.File;

/**
 * All methods are static; the only state kept between calls is the requestOptions field.
 */
public class ImageLoadUtil {

    /**
     * Built lazily by the first loadAvatar(4-arg) or loadAvatarSmall call and reused after that,
     * because later calls skip the null check. Whichever method runs first therefore fixes the
     * placeholder, error image and centerCrop for both. It is public and static, so any code can
     * replace it.
     */
    public static RequestOptions requestOptions;

    /**
     * 加载图片 比例裁剪
     *
     * @param context   上下文
     * @param url       图片链接
     * @param imageView imageview
     */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        // loadAvatarSmall receives the original url and repeats the measure-and-suffix step
        // itself; the url it builds is the one that gets loaded.
        setIvWandH(url, imageView);
        loadAvatarSmall(context, url, imageView);
    }

    /**
     * Same flow as loadAvatarSmall, but placeholderId only takes effect if requestOptions is still
     * null. For example, calling this after an earlier loadAvatarSmall keeps default_photo as the
     * placeholder.
     */
    public static void loadAvatar(Context context, String url, ImageView imageView, @DrawableRes int placeholderId) {
        if (isDestroy(context)) {
            return;
        }
        url = setIvWandH(url, imageView);
        if (null == requestOptions) {
            requestOptions = new RequestOptions();
            requestOptions.placeholder(placeholderId);
            requestOptions.error(placeholderId);
            // DiskCacheStrategy.ALL keeps both the source data and the transformed result on disk,
            // and centerCrop fills the view and crops the overflow.
            requestOptions.override(-1, -1).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();
        }
        // Replaces any existing background with a transparent colour before the request starts.
        imageView.setBackgroundColor(Color.TRANSPARENT);
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 是否是携带参数链接
     *
     * @param url
     * @return
     */
    private static boolean isParams(String url) {
        // A null or empty url counts as having no parameters, so setIvWandH can still add its
        // suffix in that case.
        if (TextUtils.isEmpty(url)) {
            return false;
        } else {
            if (url.contains("?")) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 动态裁剪图片
     *
     * @param url
     * @param desiredWidth
     * @return
     */
    public static String url2webp(String url, int desiredWidth) {
        // Rewrites only when the width is positive and the url contains "qn-video"; otherwise the
        // url comes back unchanged, null included. Any existing query is dropped first:
        // "a/qn-video/b.jpg?x=1" with 300 becomes
        // "a/qn-video/b.jpg?imageView2/0/format/webp/w/300".
        if (desiredWidth > 0) {
            if (!TextUtils.isEmpty(url) && url.contains("qn-video")) {
                if (url.contains("?")) {
                    url = url.substring(0, url.indexOf("?"));
                }
                url = url + "?imageView2/0/format/webp/w/" + desiredWidth;
                return url;
            }
        }
        return url;
    }

    /**
     * Width-less form of url2webp: "a/qn-video/b.jpg?x=1" becomes
     * "a/qn-video/b.jpg?imageView2/0/format/webp", and a url without "qn-video" is returned as
     * given.
     */
    public static String url2Webp(String url) {
        if (!TextUtils.isEmpty(url) && url.contains("qn-video")) {
            if (url.contains("?")) {
                url = url.substring(0, url.indexOf("?"));
            }
            url = url + "?imageView2/0/format/webp";
            return url;
        }
        return url;
    }

    /**
     * Default avatar loader. It uses the shared requestOptions and creates it with default_photo
     * as placeholder and error image only if no earlier avatar call has done so.
     */
    public static void loadAvatarSmall(Context context, String url, ImageView imageView) {
        if (isDestroy(context)) {
            return;
        }
        // Glide loads the url returned here, so a view that measures to a positive size and a url
        // without '?' leads to the "?imageslim" form being requested.
        url = setIvWandH(url, imageView);
        if (null == requestOptions) {
            requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.default_photo);
            requestOptions.error(R.drawable.default_photo);
            requestOptions.override(-1, -1).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();
        }
        imageView.setBackgroundColor(Color.TRANSPARENT);
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 加载图片 比例裁剪
     *
     * @param context   上下文
     * @param url       图片链接
     * @param imageView imageview
     */
    public static void loadIv(Context context, String url, ImageView imageView) {
        if (isDestroy(context)) {
            return;
        }
        loadIv(context, url, imageView, R.drawable.transparent_bg, -1, -1);
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       图片链接
     * @param imageView imageview
     */
    public static void loadImg(Context context, String url, ImageView imageView) {
        if (isDestroy(context)) {
            return;
        }
        // Uses no shared options: Glide's default caching, with default_photo as both placeholder
        // and error image.
        Glide.with(context).load(url).placeholder(R.drawable.default_photo).error(R.drawable.default_photo).into(imageView);
    }


    /**
     * Measures the view with UNSPECIFIED specs, so the sizes are the view's own desired size, not
     * its laid-out size; measuring also updates the view's measured size. "?imageslim" is added
     * only when both sizes are positive and the url has no '?'. Example: a view measuring 120x120
     * with "a/b.jpg" gives "a/b.jpg?imageslim", while a 0x0 view or "a/b.jpg?x=1" leaves the url
     * as it is.
     */
    private static String setIvWandH(String url, ImageView imageView) {
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        imageView.measure(widthMeasureSpec, heightMeasureSpec);
        int height = imageView.getMeasuredHeight();
        int width = imageView.getMeasuredWidth();
        if (height > 0 && width > 0 && !isParams(url)) {
            url += "?imageslim";
        }
        return url;
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param drawable  本地资源id
     * @param imageView imageview
     */
    public static void loadIv(Context context, int drawable, ImageView imageView) {
        // Loads a local drawable resource id with centerCrop, a transparent placeholder and error
        // image, and DiskCacheStrategy.ALL.
        if (isDestroy(context)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.transparent_bg)
                .error(R.drawable.transparent_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(drawable).apply(options).into(imageView);
    }

    /**
     * Decodes the file on the calling thread and sets it as the view's background. A null file or
     * a file that BitmapFactory cannot decode leaves the background untouched, and any exception
     * is swallowed.
     */
    public static void setBackground4NinePath(Context context, View tv, File file, int defaultBg) {
        if (isDestroy(context)) {
            return;
        }
        try {
            if (file == null) return;
            String path = file.getPath();
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                Rect outRect = new Rect();
                // outRect receives padding only when the chunk carries it. For a plain bitmap it
                // stays 0,0,0,0, so the setPadding call below sets all of the view's padding to
                // zero.
                Drawable ninePatchDrawable = getNinePatchDrawable(bitmap, context, outRect);
                if (ninePatchDrawable != null) {
                    tv.setBackground(ninePatchDrawable);
                    tv.setPadding(outRect.left, outRect.top, outRect.right, outRect.bottom);
                } else {
                    // Reached only when getNinePatchDrawable returns null; with a non-null bitmap,
                    // that happens only once the context is finishing or destroyed.
                    tv.setBackground(context.getResources().getDrawable(defaultBg));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Downloads path through Glide as a raw File at its original size, and on success passes it to
     * setBackground4NinePath to decode and apply. On failure only the CustomTarget default runs,
     * so tv keeps its current background; defaultBg is used only inside setBackground4NinePath.
     */
    public static void load9Png(Context context, String path, int defaultBg, View tv) {
        if (isDestroy(context)) {
            return;
        }
        try {
            // An exception thrown while building or starting the request is printed, not rethrown.
            Glide.with(context)
                    .asFile()
                    .load(path)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(new CustomTarget<File>() {
                        @Override
                        public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                            setBackground4NinePath(context, tv, resource, defaultBg);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                        }

                        // The file is decoded right away in onResourceReady and no reference to it
                        // is kept, so there is nothing to release here.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a NinePatchDrawable when the bitmap carries a compiled nine-patch chunk and otherwise
     * wraps it in a plain BitmapDrawable. It returns null only for a destroyed context or a null
     * bitmap. getNinePatchChunk gives null for ordinary images and isNinePatchChunk rejects null,
     * so such bitmaps take the BitmapDrawable path.
     */
    private static Drawable getNinePatchDrawable(Bitmap bitmap, Context ctx, Rect outRect) {
        if (isDestroy(ctx)) {
            return null;
        }
        if (bitmap == null) return null;
        byte[] chunk = bitmap.getNinePatchChunk();
        if (NinePatch.isNinePatchChunk(chunk)) {
            NinePatchChunk npc = NinePatchChunk.deserialize(chunk);
            // The padding comes from the deserialized chunk and is copied field by field into the
            // caller's outRect, so setBackground4NinePath can apply it as the view's padding.
            Rect padding = npc.mPadding;

            Drawable d = new NinePatchDrawable(ctx.getResources(), bitmap, chunk, padding, null);
            if (padding != null && outRect != null) {
                outRect.left = padding.left;
                outRect.right = padding.right;
                outRect.top = padding.top;
                outRect.bottom = padding.bottom;
            }
            return d;
        }
        return new BitmapDrawable(ctx.getResources(), bitmap);
    }

    /**
     * No crop transform is set, so the ImageView's own scale type decides how the image fits.
     * placeHolderId serves as both placeholder and error image.
     */
    public static void loadIvNoType(Context context, String url, ImageView imageView, int placeHolderId) {
        if (isDestroy(context)) {
            return;
        }
        setIvWandH(url, imageView);
        RequestOptions options = new RequestOptions()
                .placeholder(placeHolderId)
                .error(placeHolderId)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Delegates with the transparent placeholder; the callee repeats the isDestroy check and the
     * measuring step.
     */
    public static void loadIvNoType(Context context, String url, ImageView imageView) {
        if (isDestroy(context)) {
            return;
        }
        setIvWandH(url, imageView);
        loadIvNoType(context, url, imageView, R.drawable.transparent_bg);
    }

    /**
     * @param context     context
     * @param url         图片链接
     * @param imageView   imageView
     * @param placeHolder 占位符
     */
    public static void loadIv(Context context, String url, ImageView imageView, int placeHolder) {
        if (isDestroy(context)) {
            return;
        }
        // An exception while building or starting the request is logged under the "gz-error" tag
        // and not passed to the caller.
        try {
            setIvWandH(url, imageView);
            // dontAnimate turns off Glide's fade, so the image replaces the placeholder at once.
            // No disk cache strategy is set, so Glide's default applies.
            RequestOptions options = new RequestOptions()
                    .placeholder(placeHolder)
                    .error(placeHolder)
                    .centerCrop()
                    .dontAnimate();
            imageView.setBackgroundColor(Color.TRANSPARENT);
            Glide.with(context).load(url).apply(options).into(imageView);
        } catch (Exception e) {
            Log.e("gz-error", "ImageLoadUtil::errorMsg=>" + e.getMessage());
        }

    }

    /**
     * DiskCacheStrategy.NONE together with skipMemoryCache(true) makes every call fetch and decode
     * the image again; the result is still centre-cropped.
     */
    public static void loadIvNoCache(Context context, String url, ImageView imageView) {
        if (isDestroy(context)) {
            return;
        }
        setIvWandH(url, imageView);
        RequestOptions options = RequestOptions
                .centerCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        imageView.setBackgroundColor(Color.TRANSPARENT);
        Glide.with(context).load(url).apply(options).into(imageView);
    }


    /**
     * @param context   context,如果要在service中加载图片那么就传applicationContext
     * @param url       图片链接
     * @param imageView imageView
     * @param holder    占位图及加载失败的图片
     * @param width     图片宽度
     * @param height    图片高度
     */
    public static void loadIv(Context context, String url, ImageView imageView, int holder, int width, int height) {
        if (isDestroy(context)) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            url = "https://";
        }
        RequestOptions options = new RequestOptions();
        // A holder of 0 or less means no placeholder or error image is set.
        if (holder > 0) {
            options.placeholder(holder);
            options.error(holder);
        }
        imageView.setBackgroundColor(Color.TRANSPARENT);
        // width and height go straight to override; loadIv(context, url, imageView) passes -1 for
        // both.
        options.override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop();
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Passes null options, so the private overload creates a fresh circleCrop RequestOptions for
     * each call.
     */
    public static void loadCircle(Context context, String url, ImageView imageView, int holder) {
        loadCircle(context, null, url, imageView, holder);
    }

    private static void loadCircle(Context context, RequestOptions options, String url, ImageView imageView, int holder) {
        if (isDestroy(context)) {
            return;
        }
        setIvWandH(url, imageView);
        if (TextUtils.isEmpty(url)) {
            url = "https://";
        }
        // A new options object is made when none is given, so the placeholder and error calls
        // below never change shared state.
        if (null == options) {
            options = new RequestOptions().circleCrop();
        }
        if (holder > 0) {
            options.placeholder(holder);
            options.error(holder);
        }
        imageView.setBackgroundColor(Color.TRANSPARENT);
        // DiskCacheStrategy.ALL stores both the source data and the circle-cropped result.
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(options).into(imageView);
        imageView.setBackgroundColor(Color.TRANSPARENT);
    }


    /**
     * asGif makes Glide decode only GIF data, so a source that is not a GIF fails this request.
     * DiskCacheStrategy.DATA keeps the downloaded bytes, not the decoded result.
     */
    @SuppressLint("CheckResult")
    public static void LoadGifIv(Context context, String str, final ImageView imageView) {
        if (isDestroy(context)) {
            return;
        }
        if (TextUtils.isEmpty(str)) {
            str = "https://";
        }
        Glide.with(context).asGif().diskCacheStrategy(DiskCacheStrategy.DATA).load(str).into(imageView);
    }

    @SuppressLint("CheckResult")
    public static void LoadGifIv(Context context, int drawable, final ImageView imageView) {
        if (isDestroy(context)) {
            return;
        }
        // 0 is never a valid resource id, so the request is skipped and the view is left as it is.
        if (drawable == 0) return;
        Glide.with(context).asGif().load(drawable).into(imageView);
    }

    /**
     * Plays a GIF once and reports its start and end through mOnAnimationStatus, which may be
     * null. The listener sets up the drawable before Glide shows it.
     */
    public static void loadGifIvOnce(Context context, String str, final ImageView imageView, final OnAnimationStatus mOnAnimationStatus) {
        if (isDestroy(context)) {
            return;
        }
        Glide.with(context).load(str).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    // The request is not limited with asGif, so a still image arrives as another
                    // Drawable type. The ClassCastException is caught and that image is shown
                    // without any callbacks.
                    final GifDrawable drawable = (GifDrawable) resource;
                    // A loop count of 1 stops the GIF after one pass, which is what leads to
                    // onAnimationEnd.
                    drawable.setLoopCount(1);
                    drawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                        @Override
                        public void onAnimationStart(Drawable drawable) {
                            super.onAnimationStart(drawable);
                            if (mOnAnimationStatus != null) mOnAnimationStatus.onAnimationStart();
                        }

                        @Override
                        public void onAnimationEnd(Drawable drawable) {
                            super.onAnimationEnd(drawable);
                            if (mOnAnimationStatus != null) mOnAnimationStatus.onAnimationEnd();
                        }
                    });

                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
                // Returning false lets Glide go on and set the drawable into imageView itself.
                return false;
            }
        }).into(imageView);
    }

    /**
     * Callback pair that loadGifIvOnce drives from the GifDrawable's animation start and end.
     */
    public interface OnAnimationStatus {
        void onAnimationStart();

        void onAnimationEnd();
    }

    /**
     * @param context   context
     * @param str       图片链接
     * @param imageView imageView
     */
    public static void loadBlur(Context context, String str, ImageView imageView) {
        if (isDestroy(context)) {
            return;
        }
        // Applies GlideBlurTransformation as the bitmap transform. The ViewTarget sets the
        // drawable by hand, so no placeholder or error image is shown and the scale type is left
        // unchanged.
        Glide
                .with(context)
                .load(str)
                .apply(RequestOptions.bitmapTransform(new GlideBlurTransformation(context.getApplicationContext())))
                .into(new ViewTarget<ImageView, Drawable>(imageView) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // getCurrent returns the drawable itself for most types and the active
                        // child for container drawables such as state lists.
                        Drawable drawable = resource.getCurrent();
                        imageView.setImageDrawable(drawable);
                    }
                });
    }

    /**
     * 加载模糊图片并居中裁剪
     *
     * @param context   上下文
     * @param str       图片链接
     * @param imageView imageview
     */
    public static void loadBlurScan(Context context, String str, ImageView imageView) {
        if (isDestroy(context)) {
            return;
        }
        Glide
                .with(context)
                .load(str)
                .apply(RequestOptions.bitmapTransform(new GlideBlurTransformation(context.getApplicationContext())))
                .into(new ViewTarget<ImageView, Drawable>(imageView) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        Drawable drawable = resource.getCurrent();
                        // The scale type changes to CENTER_CROP only when the blurred image is
                        // ready, so the view keeps its old scale type while loading.
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageView.setImageDrawable(drawable);
                    }
                });
    }

    /**
     * Like loadGifIvOnce, but loops the GIF without end and registers callbacks that only call the
     * superclass.
     */
    public static void loadGifForever(Context context, String str, final ImageView imageView) {
        if (isDestroy(context)) {
            return;
        }
        Glide.with(context).load(str).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }


            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    final GifDrawable drawable = (GifDrawable) resource;
                    // -1 is GifDrawable's value for looping forever.
                    drawable.setLoopCount(-1);
                    drawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                        @Override
                        public void onAnimationStart(Drawable drawable) {
                            super.onAnimationStart(drawable);
                        }

                        @Override
                        public void onAnimationEnd(Drawable drawable) {
                            super.onAnimationEnd(drawable);
                        }
                    });

                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
                return false;
            }
        }).into(imageView);
    }

    /**
     * Resource-id form of loadGifForever with the same listener. A resource that is not a GIF is
     * shown as it is after the ClassCastException is caught.
     */
    public static void loadGifForever(Context context, int drawable, final ImageView imageView) {
        if (isDestroy(context)) {
            return;
        }
        Glide.with(context).load(drawable).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }


            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    final GifDrawable drawable = (GifDrawable) resource;
                    drawable.setLoopCount(-1);
                    drawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                        @Override
                        public void onAnimationStart(Drawable drawable) {
                            super.onAnimationStart(drawable);
                        }

                        @Override
                        public void onAnimationEnd(Drawable drawable) {
                            super.onAnimationEnd(drawable);
                        }
                    });

                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
                return false;
            }
        }).into(imageView);
    }


    /**
     * 清除图片硬盘缓存
     *
     * @param context
     */
    private static void clearImageDiskCache(final Context context) {
        // Glide's clearDiskCache must not run on the main thread. From the main looper the work
        // moves to a new thread and this method returns before it finishes; on any other thread it
        // runs inline and blocks.
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(() -> Glide.get(context).clearDiskCache()).start();
            } else {
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除图片内存缓存
     *
     * @param context
     */
    private static void clearImageMemoryCache(Context context) {
        // Does nothing when called off the main thread, so a background call to clearImageAllCache
        // clears the disk cache but not the memory cache.
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除Glide所有缓存
     *
     * @param context
     */
    public static void clearImageAllCache(Context context) {
        // Disk clearing starts first; from the main thread it runs on another thread, so it may
        // still be in progress when this method returns.
        clearImageDiskCache(context);
        clearImageMemoryCache(context);
        // Also deletes Glide's default disk cache folder name under the external cache directory.
        // getCacheSizeByte measures that folder name under the internal cache directory.
        FileUtils.deleteFolderFile(context.getExternalCacheDir() + "/" + InternalCacheDiskCacheFactory.DEFAULT_DISK_CACHE_DIR, true);
    }

    /**
     * Returns what FileUtils.getFolderSize reports for Glide's default disk cache folder under
     * getCacheDir().
     */
    public static long getCacheSizeByte(Context context) {
        long cacheSizeByte = FileUtils.getFolderSize(new File(context.getCacheDir() + "/" + InternalCacheDiskCacheFactory.DEFAULT_DISK_CACHE_DIR));
        return cacheSizeByte;
    }

    /**
     * 加载图片,不需要手动设置宽高比等属性;
     *
     * @param context   上下文
     * @param str       url地址
     * @param imageView imageview
     */
    public static void load(Context context, String str, ImageView imageView) {
        // Plain load with Glide's defaults: no placeholder, no error image and no forced cache
        // strategy.
        if (isDestroy(context)) {
            return;
        }
        Glide.with(context).load(str).into(imageView);
    }

    /**
     * @param context     context
     * @param str         图片链接
     * @param imageView   imageView
     * @param placeHolder 占位符图片
     */
    public static void load(Context context, String str, ImageView imageView, int placeHolder) {
        if (isDestroy(context)) {
            return;
        }
        // placeHolder is set as both placeholder and error image; DiskCacheStrategy.ALL keeps both
        // the source and the transformed result.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(str)
                .apply(options)
                .error(placeHolder)
                .placeholder(placeHolder)
                .into(imageView);
    }

    /**
     * 加载资源图片
     *
     * @param context   上下文
     * @param str       资源id
     * @param imageView imageview
     */
    public static void load(Context context, Integer str, ImageView imageView) {
        // Goes to Glide's load(Integer), which treats the value as a drawable or raw resource id.
        if (isDestroy(context)) {
            return;
        }
        Glide.with(context).load(str).into(imageView);
    }

    /**
     * Result callback for the load4Drawable methods: onResourceReady gets the loaded drawable, and
     * onError is called when the load fails.
     */
    public interface ImageRequestListener {
        void onResourceReady(Drawable drawable);

        void onError();
    }

    /**
     * Passes -1 for both sizes to the sized overload, which does the isDestroy check.
     */
    public static void load4Drawable(Context context, String str, ImageRequestListener listener) {
        load4Drawable(context, str, -1, -1, listener);
    }


    public static void load4Drawable(Context context, String str, int widthPx, int heightPx, ImageRequestListener listener) {
        if (isDestroy(context)) {
            return;
        }
        // Each call builds a new RequestOptions with its own override, so sizes never carry over
        // between calls.
        load4Drawable(context, str, new RequestOptions().override(widthPx, heightPx), listener);
    }

    /**
     * Loads a drawable resource circle-cropped at the given size and hands it to listener instead
     * of a view.
     */
    public static void load4DrawableCircle(Context context, @DrawableRes int res, int widthPx, int heightPx, ImageRequestListener listener) {
        if (isDestroy(context)) {
            return;
        }
        load4Drawable(context, res, new RequestOptions().override(widthPx, heightPx).circleCrop(), listener);
    }

    /**
     * Does no isDestroy check of its own and relies on its public callers for that. The
     * CustomTarget forwards success and failure to listener, which must not be null because both
     * callbacks call it without a check.
     */
    private static void load4Drawable(Context context, String str, RequestOptions requestOptions, ImageRequestListener listener) {
        Glide.with(context)
                .load(str)
                .apply(requestOptions)
                .into(new CustomTarget<Drawable>() {

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        listener.onResourceReady(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        listener.onError();
                    }

                    // The drawable has already been passed to listener, and this target keeps no
                    // reference to it.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * Resource-id twin of the String version above: it forwards to listener the same way and does
     * no isDestroy check of its own.
     */
    private static void load4Drawable(Context context, @DrawableRes int res, RequestOptions requestOptions, ImageRequestListener listener) {
        Glide.with(context)
                .load(res)
                .apply(requestOptions)
                .into(new CustomTarget<Drawable>() {

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        listener.onResourceReady(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        listener.onError();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * If you find yourself calling this method from a visible component like an {@link Activity} or
     * {@link Fragment}, you should probably consider using Glide's built in support for request cancellation
     * (for example in {@link Glide#with(Activity)})
     */
    public static void clearMemory(Context context) {
        // Clears Glide's in-memory caches. Glide requires the main thread for this call, and
        // unlike clearImageMemoryCache there is no thread check here.
        Glide.get(context).clearMemory();
    }

    /**
     * If you find yourself calling this method from a visible component like an {@link Activity} or
     * {@link Fragment}, you should probably consider using Glide's built in support for request cancellation
     * (for example in {@link Glide#with(Activity)})
     */
    public static void trimMemory(Context context, int level) {
        // Forwards an Android trim level to Glide so it can shrink its memory caches to match.
        Glide.get(context).trimMemory(level);
    }

    /**
     * A null context counts as destroyed, and an Activity counts as destroyed once it is finishing
     * or destroyed. Any other Context, such as an Application or Service, counts as alive.
     */
    public static boolean isDestroy(Context context) {
        if (null == context) {
            return true;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        } else {
            return false;
        }
    }
}
