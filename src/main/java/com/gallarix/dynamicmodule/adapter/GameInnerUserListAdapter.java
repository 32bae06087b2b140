/*
 * Binds room members in a group with their name, avatar and gender; the host badge is hidden on
 * every row.
 */
package com.gallarix.dynamicmodule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.network.entity.game.GameUserListBean;
import com.gallarix.zhujubase.widget.tuiview.TUIImageView;
import com.gallarix.zhujubase.widget.widget.ImageLoadManger;

/**
 * 分组 房间成员
 */
public class GameInnerUserListAdapter extends BaseQuickAdapter<GameUserListBean, BaseViewHolder> {


    public GameInnerUserListAdapter() {
        super(R.layout.item_game_inner_user_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameUserListBean item) {
        TextView tvName = helper.findView(R.id.tv_user_name);
        tvName.setText(item.getNickName());
        RoundImageView imgHeader = helper.findView(R.id.img_header);
        TUIImageView imgGender = helper.findView(R.id.img_gender);
        ImageView imgHost = helper.findView(R.id.img_host);
        ImageLoadManger.loadIv(getContext(), item.getAvatar(), imgHeader, R.mipmap.default_photo);
        // A gender of 0 selects the gender view; any other value deselects it.
        imgGender.setSelected(item.getGender() == 0);

        // Hidden unconditionally, so no row ever shows the host badge.
        imgHost.setVisibility(View.GONE);

    }
}
