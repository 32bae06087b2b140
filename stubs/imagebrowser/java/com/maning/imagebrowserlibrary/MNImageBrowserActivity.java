/*
 * Stand-in for MNImageBrowser's browser screen (the library is not served): a ViewPager of the
 * configured images, each loaded through the caller's ImageEngine, opened at the configured
 * position, with a number indicator and the caller's shade view on top.
 */
package com.maning.imagebrowserlibrary;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

public class MNImageBrowserActivity extends AppCompatActivity {
    static ImageBrowserConfig config;

    private static MNImageBrowserActivity currentActivity;

    private TextView indicator;

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = this;
        if (config.fullScreenMode) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (config.screenOrientationType == ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        ViewPager viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(new ImagePagerAdapter());
        // Only Transform_RotateDown gets a page transformer in this stub, so every other transform
        // type pages with ViewPager's plain slide, whereas the library gives its other transform
        // types their own page animations.
        if (config.transformType == ImageBrowserConfig.TransformType.Transform_RotateDown) {
            viewPager.setPageTransformer(false, (page, position) -> {
                page.setPivotX(page.getWidth() * 0.5f);
                page.setPivotY(page.getHeight());
                page.setRotation(-15f * position);
            });
        }
        viewPager.setCurrentItem(config.currentPosition, false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
                if (config.onPageChangeListener != null) {
                    config.onPageChangeListener.onPageSelected(position);
                }
            }
        });
        root.addView(viewPager);

        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        indicatorParams.topMargin = (int) (16 * getResources().getDisplayMetrics().density);
        root.addView(indicator, indicatorParams);
        indicator.setVisibility(config.indicatorHide ? View.GONE : View.VISIBLE);
        showIndicator(config.currentPosition);

        if (config.customShadeView != null) {
            if (config.customShadeView.getParent() != null) {
                ((ViewGroup) config.customShadeView.getParent()).removeView(config.customShadeView);
            }
            root.addView(config.customShadeView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setContentView(root);
    }

    private void showIndicator(int position) {
        // Only Indicator_Number is drawn in this stub, so with the circle indicator type the text
        // stays empty and no dots appear, unlike the library, which draws a row of dots for that
        // type.
        if (config.indicatorType == ImageBrowserConfig.IndicatorType.Indicator_Number) {
            indicator.setText(position + 1 + "/" + config.imageList.size());
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, config.activityExitAnime);
    }

    @Override
    protected void onDestroy() {
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return config.imageList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(container.getContext());
            String url = config.imageList.get(position);

            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(imageView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setOnClickListener(v -> {
                if (config.onClickListener != null) {
                    config.onClickListener.click(MNImageBrowserActivity.this, imageView, position, url);
                }
            });

            View errorView = new View(container.getContext());
            errorView.setVisibility(View.GONE);
            page.addView(errorView);

            View loadingView = config.customProgressViewLayoutID != 0
                    ? LayoutInflater.from(container.getContext()).inflate(config.customProgressViewLayoutID, page, false)
                    : new View(container.getContext());
            loadingView.setVisibility(View.GONE);
            page.addView(loadingView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

            container.addView(page);
            if (config.imageEngine != null) {
                config.imageEngine.loadImage(MNImageBrowserActivity.this, url, imageView, errorView, loadingView);
            }
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
