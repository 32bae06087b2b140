/*
 * Binds a photo grid in which type 1 is the "add" tile and every other type is a real photo with a
 * delete button.
 */
package com.gallarix.dynamicmodule.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.zhujubase.network.entity.game.UserPhotoInfo;

/**
 * 交友活动 添加照片
 */

public class GameAddPhotoAdapter extends BaseQuickAdapter<UserPhotoInfo, BaseViewHolder> implements LoadMoreModule {
    public GameAddPhotoAdapter() {
        super(R.layout.item_activity_add_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPhotoInfo item) {
        // Type 1 loads the bundled add icon, boxed as an Integer resource id, instead of a path.
        // The delete button is shown for every type except 1.
        if (item.getType() == 1) {
            ImageLoadUtil.load(getContext(), Integer.valueOf(R.mipmap.icon_mine_photo_add), (ImageView) helper.getView(R.id.img_photo));
        } else {
            ImageLoadUtil.load(getContext(), item.getPath(), (ImageView) helper.getView(R.id.img_photo));
        }
        if (item.getType() != 1) {
            helper.getView(R.id.img_del).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.img_del).setVisibility(View.GONE);
        }
    }
}
