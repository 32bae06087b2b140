/*
 * MZBannerView page holder for one image URL. createView inflates the page layout and keeps its
 * ImageView in a field, and onBind loads the URL into that view through ImageLoadUtil. For this
 * reason createView must run before onBind on the same holder.
 */
package com.gallarix.dynamicmodule.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * banner
 */
public class IndexBannerViewHolder implements MZViewHolder<String> {
    private ImageView mBannerIv;

    @Override
    public View createView(Context context) {
        // 返回页面布局
        View view = LayoutInflater.from(context).inflate(R.layout.layout_index_banner_item, null);
        mBannerIv = (ImageView) view.findViewById(R.id.banner_iv);
        return view;
    }

    @Override
    public void onBind(Context context, int position, String data) {
        // 数据绑定
        ImageLoadUtil.loadImg(context, data, mBannerIv);
    }
}
