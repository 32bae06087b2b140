/*
 * Binds gathered members with their name, avatar, a default photo fallback and a gender marker.
 */
package com.gallarix.dynamicmodule.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.network.entity.game.GameUserListBean;
import com.gallarix.zhujubase.widget.tuiview.TUIImageView;
import com.gallarix.zhujubase.widget.widget.ImageLoadManger;

/**
 * 组人 成员
 */
public class GameUserListAdapter extends BaseQuickAdapter<GameUserListBean, BaseViewHolder> {


    public GameUserListAdapter() {
        super(R.layout.item_game_user_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameUserListBean item) {
        TextView tvName = helper.findView(R.id.tv_user_name);
        tvName.setText(item.getNickName());
        RoundImageView imgHeader = helper.findView(R.id.img_header);
        TUIImageView imgGender = helper.findView(R.id.img_gender);
        ImageLoadManger.loadIv(getContext(), item.getAvatar(), imgHeader, R.mipmap.default_photo);
        // A gender of 0 selects the gender view and any other value deselects it; the selected
        // state is set on every bind, so recycled rows are refreshed.
        imgGender.setSelected(item.getGender() == 0);

    }
}
