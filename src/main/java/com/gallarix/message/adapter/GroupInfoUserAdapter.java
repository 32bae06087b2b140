/*
 * Binds each group member entry to a row showing an avatar and the member's alias. A type of -1 or
 * -2 shows a fixed add or remove icon in place of an avatar, so the same list can hold action
 * tiles next to members. Any other type loads the avatar URL with default_photo as the
 * placeholder.
 */
package com.gallarix.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.message.R;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.plugin_widget.RoundFImageView;
import com.gallarix.zhujubase.network.entity.message.GroupUserInfo;

public class GroupInfoUserAdapter extends BaseQuickAdapter<GroupUserInfo,BaseViewHolder> {
    public GroupInfoUserAdapter() {
        super(R.layout.item_group_info_user_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupUserInfo item) {
        RoundFImageView roundFImageView = helper.getView(R.id.photo_riv);
        if(item.getType()==-1){
            roundFImageView.setImageResource(R.mipmap.icon_message_user_add);
        }else if(item.getType()==-2){
            roundFImageView.setImageResource(R.mipmap.icon_message_user_del);
        }else{
            ImageLoadUtil.load(getContext(), item.getAvatar(), roundFImageView, R.mipmap.default_photo);
        }
        helper.setText(R.id.tv_user_name, item.getMemberAlias());
    }
}
