/*
 * Stand-in for MNImageBrowser's ImageBrowserConfig (the library is not served): what the caller
 * set on MNImageBrowser, read by MNImageBrowserActivity.
 */
package com.maning.imagebrowserlibrary.model;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.maning.imagebrowserlibrary.ImageEngine;

import java.util.ArrayList;

public class ImageBrowserConfig {

    /**
     * Each of these three enums holds a single constant in this stub, while the library's versions
     * offer more choices.
     */
    public enum TransformType {
        Transform_RotateDown
    }

    public enum IndicatorType {
        Indicator_Number
    }

    public enum ScreenOrientationType {
        ScreenOrientation_Portrait
    }

    public interface OnClickListener {
        void click(FragmentActivity activity, ImageView view, int position, String url);
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    public TransformType transformType;
    public IndicatorType indicatorType = IndicatorType.Indicator_Number;
    public boolean indicatorHide;
    public View customShadeView;
    public int customProgressViewLayoutID;
    public int currentPosition;
    public ImageEngine imageEngine;
    public ArrayList<String> imageList = new ArrayList<>();
    public ScreenOrientationType screenOrientationType;
    public OnClickListener onClickListener;
    public OnPageChangeListener onPageChangeListener;
    public boolean fullScreenMode;
    public int activityOpenAnime;
    public int activityExitAnime;
}
