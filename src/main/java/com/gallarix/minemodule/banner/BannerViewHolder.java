/*
 * Acts as a banner page holder that inflates one image layout and loads each banner URL string
 * into its image view. createView must run before onBind, because onBind writes into the view that
 * createView cached in mBannerIv.
 */
package com.gallarix.minemodule.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.gallarix.minemodule.R;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.zhouwei.mzbanner.holder.MZViewHolder;

public class BannerViewHolder implements MZViewHolder<String> {
    private ImageView mBannerIv;
    @Override
    public View createView(Context context) {
        // 返回页面布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.layout_person_banner_item, null);
        mBannerIv = (ImageView) view.findViewById(R.id.banner_iv);
        return view;
    }

    @Override
    public void onBind(Context context, int position, String data) {
        // 数据绑定
        ImageLoadUtil.loadImg(context,data,mBannerIv);
    }
}
