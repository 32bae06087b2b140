/*
 * Binds one reply row inside a thread: avatar, name, author badge, time, text and a gender icon.
 */
package com.gallarix.dynamicmodule.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.zhujubase.network.entity.dynamic.DynamicMsgChildBean;

public class DynamicMsgChildAdapter extends BaseQuickAdapter<DynamicMsgChildBean, BaseViewHolder> {

    public DynamicMsgChildAdapter() {
        super(R.layout.item_dynamic_msg_child);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DynamicMsgChildBean item) {
        String header = item.getAvatar();

        ImageLoadUtil.loadAvatar(getContext(), header, (ImageView) holder.getView(R.id.img_header));
        holder.setText(R.id.tv_user_name, item.getNickName());

        // setVisible toggles between visible and invisible, so the badge's space stays reserved
        // when hidden.
        holder.setVisible(R.id.tv_host, item.isAuthor());
        holder.setText(R.id.tv_time, item.getCreateTime());
        holder.setText(R.id.tv_content, item.getContent());

        // Gender 0 gets the boy icon and any other value the girl icon. Both branches set a
        // drawable, so recycled rows are always overwritten.
        ImageView imgGender = holder.findView(R.id.img_child_gender);
        if (item.getGender() == 0) {
            imgGender.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_game_in_boy));
        } else {
            imgGender.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_game_in_girl));
        }
    }
}
