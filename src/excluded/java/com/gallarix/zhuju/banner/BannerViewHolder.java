/*
 * Adapts banner pages to the MZViewHolder contract, showing one image per page from a URL string.
 * createView inflates the item layout and caches its ImageView; onBind then loads the page's URL
 * into that cached view.
 */
package com.gallarix.zhuju.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.zhuju.R;
import com.zhouwei.mzbanner.holder.MZViewHolder;

public class BannerViewHolder implements MZViewHolder<String> {

    private ImageView mBannerIv;

    /**
     * 创建Banner条目视图
     */
    @Override
    public View createView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_person_banner_item, null);
        mBannerIv = inflate.findViewById(R.id.banner_iv);
        return inflate;
    }

    /**
     * 动态绑定Banner数据
     */
    @Override
    public void onBind(Context context, int position, String url) {
        // Depends on createView having already run on this same holder, since mBannerIv is only
        // assigned there; the URL is passed unchanged to ImageLoadUtil.loadImg.
        ImageLoadUtil.loadImg(context, url, mBannerIv);
    }
}
