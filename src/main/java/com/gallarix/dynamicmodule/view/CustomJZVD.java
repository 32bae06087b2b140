package com.gallarix.dynamicmodule.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

public class CustomJZVD extends JzvdStd {
    public CustomJZVD(Context context) {
        super(context);
    }

    public CustomJZVD(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        super.setUp(jzDataSource, screen);
        // Applies only in normal screen mode. INVISIBLE keeps the button's space in the layout.
        if (screen == SCREEN_NORMAL) {
            fullscreenButton.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void setUp(String url, String title, int screen) {
        if (!TextUtils.isEmpty(url)) {
            url = url.replace("http://", "https://");
        }
        super.setUp(new JZDataSource(url, title), screen);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        topContainer.setVisibility(GONE);
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int thumbImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, thumbImg, bottomPro, retryLayout);
        // Hidden again after the base call so the top container stays hidden whatever topCon was
        // passed.
        topContainer.setVisibility(GONE);
    }
}
