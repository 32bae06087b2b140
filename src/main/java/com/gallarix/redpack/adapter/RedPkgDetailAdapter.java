/*
 * Binds each opener of a red packet to a list row showing avatar, name, open time, amount with the
 * 糖币 suffix, and a marker shown only for the largest share.
 */
package com.gallarix.redpack.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.redpack.R;
import com.gallarix.zhujubase.network.entity.dynamic.RedPkgUserBean;
import com.gallarix.zhujubase.widget.widget.ImageLoadManger;

public class RedPkgDetailAdapter extends BaseQuickAdapter<RedPkgUserBean, BaseViewHolder> {
    public RedPkgDetailAdapter() {
        super(R.layout.item_red_pkg_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, RedPkgUserBean item) {
        ImageLoadManger.loadIv(getContext(), item.getAvatar(), (ImageView) holder.findView(R.id.img_avatar));
        // setVisible hides the marker without removing it, so rows keep the same layout whether or
        // not it shows.
        holder.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_time, item.getOpenTime())
                .setText(R.id.tv_coin, item.getCandyCoin() + "糖币")
                .setVisible(R.id.tv_best, item.isLargest());
    }
}
