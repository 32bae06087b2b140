/*
 * Binds each media address string to a tile, loading it into img_pic through ImageLoadUtil with
 * default_photo as the placeholder.
 */
package com.gallarix.dynamicmodule.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_imageloader.ImageLoadUtil;

public class MineActivityHistoryPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {
    public MineActivityHistoryPictureAdapter() {
        super(R.layout.item_mine_activity_picture);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // The video tag stays hidden unless the string ends with lowercase mp4; the check is
        // case-sensitive, so "a.MP4" keeps the tag hidden.
        holder.setGone(R.id.img_video_tag,!item.endsWith("mp4"));
        ImageLoadUtil.load(getContext(), item, (ImageView) holder.getView(R.id.img_pic), R.mipmap.default_photo);
    }

}
