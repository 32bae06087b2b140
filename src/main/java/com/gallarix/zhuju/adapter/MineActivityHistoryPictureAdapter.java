/*
 * Binds activity picture records into a RecyclerView, loading each record's path into the img_pic
 * view through ImageLoadUtil; implementing LoadMoreModule lets the owning screen page in more
 * pictures as the user scrolls.
 */
package com.gallarix.zhuju.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.zhuju.R;
import com.gallarix.zhujubase.network.entity.game.ActivityPictureInfo;

public class MineActivityHistoryPictureAdapter extends BaseQuickAdapter<ActivityPictureInfo, BaseViewHolder>
        implements LoadMoreModule {

    public MineActivityHistoryPictureAdapter() {
        super(R.layout.item_mine_activity_activity_picture);
    }

    @Override
    protected void convert(BaseViewHolder holder, ActivityPictureInfo item) {
        ImageView imgPhoto = (ImageView) holder.getView(R.id.img_pic);
        ImageLoadUtil.load(getContext(), item.getPath(),imgPhoto);
    }
}
