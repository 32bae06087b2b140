/*
 * Shows a user's photo grid, where a path of "add" stands for an add-photo tile drawn with Glide
 * from a bundled icon and any other path is loaded through ImageLoadManger with default_photo as
 * the placeholder. A check marker is shown or hidden per item by its type.
 */
package com.gallarix.dynamicmodule.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.network.entity.game.UserPhotoInfo;
import com.gallarix.zhujubase.widget.tuiview.TUIView;
import com.gallarix.zhujubase.widget.widget.ImageLoadManger;

public class UserDetailPhotoAdapter extends BaseQuickAdapter<UserPhotoInfo, BaseViewHolder> implements LoadMoreModule {
    public UserDetailPhotoAdapter() {
        super(R.layout.item_user_detail_photo_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserPhotoInfo item) {
        TUIView view = holder.findView(R.id.view_check);
        RoundImageView mRoundImageView = holder.findView(R.id.iv_photo);
        // Only type 1 shows the check view; every other type uses INVISIBLE rather than GONE, so
        // the marker keeps its space and the tile layout does not shift.
        if (item.getType() != 1) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        if (item.getPath().equals("add")) {
            Glide.with(getContext()).load(R.mipmap.icon_default_add_photo).into(mRoundImageView);
        } else {
            ImageLoadManger.loadIv(getContext(), item.getPath(), mRoundImageView, R.mipmap.default_photo);
        }
    }
}
