/*
 * Binds user photo tiles: an entry of type 1 shows the add-photo icon, and every other entry loads
 * its path into img_photo. The delete icon is shown or hidden for each entry from getShowDel.
 */
package com.gallarix.zhuju.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.zhuju.R;
import com.gallarix.zhujubase.network.entity.game.UserPhotoInfo;

public class UserPhotoAdapter extends BaseQuickAdapter<UserPhotoInfo, BaseViewHolder> implements LoadMoreModule {

    public UserPhotoAdapter() {
        super(R.layout.item_mine_user_photo);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserPhotoInfo item) {
        if(item.getType() == 1){
            ImageLoadUtil.load(getContext(), Integer.valueOf(R.mipmap.icon_mine_photo_add),(ImageView) holder.getView(R.id.img_photo));
        }else{
            ImageLoadUtil.load(getContext(), item.getPath(),(ImageView) holder.getView(R.id.img_photo));
        }

        // Visibility is set in both branches because recycled tiles would otherwise keep the
        // previous entry's delete icon state.
        if(item.getShowDel()){
            holder.getView(R.id.img_del).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.img_del).setVisibility(View.GONE);
        }
    }
}
