/*
 * Stand-in for MNImageBrowser's entry point (the library is not served): collects the browser's
 * settings and opens MNImageBrowserActivity with them.
 */
package com.maning.imagebrowserlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;
import java.util.List;

public class MNImageBrowser {
    private final Context context;
    private final ImageBrowserConfig config = new ImageBrowserConfig();

    private MNImageBrowser(Context context) {
        this.context = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    public static List<String> getImageList() {
        return MNImageBrowserActivity.config.imageList;
    }

    public MNImageBrowser setTransformType(ImageBrowserConfig.TransformType transformType) {
        config.transformType = transformType;
        return this;
    }

    public MNImageBrowser setIndicatorType(ImageBrowserConfig.IndicatorType indicatorType) {
        config.indicatorType = indicatorType;
        return this;
    }

    public MNImageBrowser setIndicatorHide(boolean indicatorHide) {
        config.indicatorHide = indicatorHide;
        return this;
    }

    public MNImageBrowser setCustomShadeView(View customShadeView) {
        config.customShadeView = customShadeView;
        return this;
    }

    public MNImageBrowser setCustomProgressViewLayoutID(int layoutId) {
        config.customProgressViewLayoutID = layoutId;
        return this;
    }

    public MNImageBrowser setCurrentPosition(int currentPosition) {
        config.currentPosition = currentPosition;
        return this;
    }

    public MNImageBrowser setImageEngine(ImageEngine imageEngine) {
        config.imageEngine = imageEngine;
        return this;
    }

    public MNImageBrowser setImageList(ArrayList<String> imageList) {
        config.imageList = imageList;
        return this;
    }

    public MNImageBrowser setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType screenOrientationType) {
        config.screenOrientationType = screenOrientationType;
        return this;
    }

    public MNImageBrowser setOnClickListener(ImageBrowserConfig.OnClickListener onClickListener) {
        config.onClickListener = onClickListener;
        return this;
    }

    public MNImageBrowser setOnPageChangeListener(ImageBrowserConfig.OnPageChangeListener onPageChangeListener) {
        config.onPageChangeListener = onPageChangeListener;
        return this;
    }

    public MNImageBrowser setFullScreenMode(boolean fullScreenMode) {
        config.fullScreenMode = fullScreenMode;
        return this;
    }

    public MNImageBrowser setActivityOpenAnime(int animId) {
        config.activityOpenAnime = animId;
        return this;
    }

    public MNImageBrowser setActivityExitAnime(int animId) {
        config.activityExitAnime = animId;
        return this;
    }

    // This stand-in has no pull-down-to-close gesture; the browser closes with back.
    public MNImageBrowser setOpenPullDownGestureEffect(boolean open) {
        return this;
    }

    public void show(View view) {
        MNImageBrowserActivity.config = config;
        Intent intent = new Intent(context, MNImageBrowserActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(config.activityOpenAnime, 0);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
