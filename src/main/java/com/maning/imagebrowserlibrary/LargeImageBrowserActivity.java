/*
 * Shows one image full-screen. The launching intent carries an ImageDetailBean with the image
 * source and the on-screen position and size the image came from. onCreate copies those values
 * into fields, builds a SmoothImageView from them, makes it the whole content view and loads the
 * image with Glide. A tap on the image or the back key runs transformOut, and the activity closes
 * 300 ms later with custom animations.
 */
package com.maning.imagebrowserlibrary;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.maning.imagebrowserlibrary.model.ImageDetailBean;
import com.maning.imagebrowserlibrary.view.SmoothImageView;

/**
 * 查看大图
 */

public class LargeImageBrowserActivity extends Activity {

    /**
     * Intent extra key under which the caller must put an ImageDetailBean.
     */
    public static final String IMAGE_DETAIL = "imageDetail";
    private SmoothImageView imageView;
    private String mRes;
    private ImageDetailBean imageDetailBean;

    /**
     * Starting position and size of the image as the caller passed them; onCreate overwrites these
     * zeros before initImageView reads them.
     */
    private int mLocationX = 0;
    private int mLocationY = 0;
    private int mWidth = 0;
    private int mHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // No null check follows, so an intent without this extra fails at the first getter below.
        imageDetailBean = (ImageDetailBean) getIntent().getParcelableExtra(IMAGE_DETAIL);

        mRes = imageDetailBean.getImages();
        mLocationX = imageDetailBean.getLocationX();
        mLocationY = imageDetailBean.getLocationY();
        mWidth = imageDetailBean.getSelfWidth();
        mHeight = imageDetailBean.getSelfHeight();

        imageView = new SmoothImageView(this);
        // initImageView must run after the fields above are filled, because it passes them to
        // setOriginalInfo.
        setContentView(initImageView(imageView));
        loadSkillIDetailImage();
    }

    private void loadSkillIDetailImage() {

        if (imageView == null || imageDetailBean == null) {
            return;

        }
        Glide.with(this).load(mRes).into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a tap through the overridden onBackPressed so it gets the same exit
                // transition as the back key.
                onBackPressed();
            }
        });
    }

    private SmoothImageView initImageView(SmoothImageView imageView) {
        //设置属性动画出入场景
        imageView.setOriginalInfo(mWidth, mHeight, mLocationX, mLocationY);
        imageView.transformIn();
        //设置属性
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        //配置设置
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }


    @Override
    public void onBackPressed() {

        if (imageView == null) {
            super.onBackPressed();
        } else {
            imageView.transformOut();
            // Waits 300 ms before the real back handling so transformOut can play before the
            // activity closes.
            imageView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The qualified super call reaches Activity's own handler; calling
                    // onBackPressed() here would start transformOut again and never finish.
                    LargeImageBrowserActivity.super.onBackPressed();
                }
            }, 300);
        }

    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish(), so the given enter and exit animations replace the
        // default closing transition.
        overridePendingTransition(R.anim.anim_skill_image_detail_enter, R.anim.anim_skill_image_detail_exit);
    }
}
