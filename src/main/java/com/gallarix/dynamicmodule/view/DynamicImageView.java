/*
 * Shows up to three images from a URL list in a row, with a "+N" label counting the rest. setList
 * stores the list, then chooses the visibility of each slot and loads thumbnails according to the
 * list size. Each of the three image views opens the photo viewer over the whole stored list at
 * its own index 0, 1 or 2. The selected state of rl_more marks the case of more than three images.
 */
package com.gallarix.dynamicmodule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.gallarix.dynamicmodule.R;
import com.gallarix.p_base.AppUtils;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.plugin_widget.RoundFImageView;
import com.gallarix.zhujubase.photoview.PhotoViewManager;
import com.gallarix.zhujubase.widget.tuiview.TUIFRelativeLayout;
import com.gallarix.zhujubase.widget.tuiview.TUIFTextView;

import java.util.List;

/**
 * 功能介绍：一行图片
 */
public class DynamicImageView extends LinearLayout {

    private final Context mContext;

    private RoundFImageView img1, img2, img3;
    private TUIFTextView tv_all_num;
    private TUIFRelativeLayout rl_more;
    private List<String> imagesList;

    public DynamicImageView(Context context) {
        super(context);
        mContext = context;
    }

    public DynamicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        View mRootView = LayoutInflater.from(mContext).inflate(R.layout.layout_dynamic_imgview, this, true);
        img1 = mRootView.findViewById(R.id.img_double_left);
        img2 = mRootView.findViewById(R.id.img_double_center);
        img3 = mRootView.findViewById(R.id.img_double_right);
        tv_all_num = mRootView.findViewById(R.id.tv_all_num);
        rl_more = mRootView.findViewById(R.id.rl_more);
        img1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener reads imagesList at click time, so it uses whatever list the latest
                // setList stored. A click before any setList call passes null.
                PhotoViewManager.getInstance(AppUtils.getApp()).showPhotoView(view, imagesList, 0);
            }
        });
        img2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoViewManager.getInstance(AppUtils.getApp()).showPhotoView(view, imagesList, 1);
            }
        });
        img3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoViewManager.getInstance(AppUtils.getApp()).showPhotoView(view, imagesList, 2);
            }
        });
    }

    /**
     * 设置一行图片数据
     *
     * @param imageList
     */
    public void setList(List<String> imageList, int number_Cols) throws IllegalArgumentException {
        // Null is rejected here, but an empty list is not. An empty list falls to the last branch,
        // where get(0) throws IndexOutOfBoundsException.
        if (imageList == null) throw new IllegalArgumentException("imageList is null...");
        imagesList = imageList;
        // The selected state is cleared first, so a view reused for a shorter list does not keep
        // it from an earlier list of more than three images.
        rl_more.setSelected(false);
        if (imageList.size() == 1) {//只有一张图片
            img1.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the space of the hidden slots, so the row keeps the
            // layout it has when all three are shown.
            img2.setVisibility(View.INVISIBLE);
            img3.setVisibility(View.INVISIBLE);
            tv_all_num.setVisibility(View.INVISIBLE);
            ImageLoadUtil.load(mContext, imageList.get(0), img1, R.mipmap.icon_placeholder);
        } else if (imageList.size() == 2) {//有两张图片
            img1.setVisibility(View.VISIBLE);
            img2.setVisibility(View.VISIBLE);
            img3.setVisibility(View.INVISIBLE);
            tv_all_num.setVisibility(View.INVISIBLE);
            ImageLoadUtil.load(mContext, imageList.get(0), img1, R.mipmap.icon_placeholder);
            ImageLoadUtil.load(mContext, imageList.get(1), img2, R.mipmap.icon_placeholder);
        } else if (imageList.size() == 3) {//有三张图片
            img1.setVisibility(View.VISIBLE);
            img2.setVisibility(View.VISIBLE);
            img3.setVisibility(View.VISIBLE);
            tv_all_num.setVisibility(View.INVISIBLE);
            ImageLoadUtil.load(mContext, imageList.get(0), img1, R.mipmap.icon_placeholder);
            ImageLoadUtil.load(mContext, imageList.get(1), img2, R.mipmap.icon_placeholder);
            ImageLoadUtil.load(mContext, imageList.get(2), img3, R.mipmap.icon_placeholder);
        } else {//有多张图片
            img1.setVisibility(View.VISIBLE);
            img2.setVisibility(View.VISIBLE);
            img3.setVisibility(View.VISIBLE);
            tv_all_num.setVisibility(View.VISIBLE);
            ImageLoadUtil.load(mContext, imageList.get(0), img1, R.mipmap.icon_placeholder);
            ImageLoadUtil.load(mContext, imageList.get(1), img2, R.mipmap.icon_placeholder);
            ImageLoadUtil.load(mContext, imageList.get(2), img3, R.mipmap.icon_placeholder);
            // The label shows only the images beyond the three on display; for example, seven
            // images give +4.
            tv_all_num.setText("+" + (imageList.size() - 3));
            rl_more.setSelected(true);
        }
    }
}
