/*
 * Supplies the pages of an MZBanner carousel from strings: createView inflates
 * layout_person_banner_item and keeps its banner_iv ImageView, then onBind hands the data string
 * and that view to ImageLoadUtil.loadImg.
 */
package com.gallarix.dynamicmodule.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.zhouwei.mzbanner.holder.MZViewHolder;

public class BannerViewHolder implements MZViewHolder<String> {
    /**
     * Set in createView and read in onBind, so createView must run first on the same holder; each
     * holder keeps only one page's image view.
     */
    private ImageView mBannerIv;

    @Override
    public View createView(Context context) {
        // 返回页面布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.layout_person_banner_item,null);
        mBannerIv = (ImageView) view.findViewById(R.id.banner_iv);
        return view;
    }

    @Override
    public void onBind(Context context, int i, String data) {
        ImageLoadUtil.loadImg(context, data,mBannerIv);
    }
}
