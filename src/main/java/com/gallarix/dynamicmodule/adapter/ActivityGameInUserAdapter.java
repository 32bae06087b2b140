/*
 * Binds in-room member avatars and gender markers, turning one fixed slot into a shaded tile.
 */
package com.gallarix.dynamicmodule.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.network.entity.game.GameUserListBean;
import com.gallarix.zhujubase.widget.tuiview.TUIImageView;
import com.gallarix.zhujubase.widget.widget.ImageLoadManger;

public class ActivityGameInUserAdapter extends BaseQuickAdapter<GameUserListBean, BaseViewHolder> {


    public ActivityGameInUserAdapter() {
        super(R.layout.item_game_room_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameUserListBean item) {
        RoundImageView imgHeader = helper.findView(R.id.img_header);
        TUIImageView imgGender = helper.findView(R.id.img_gender);
        ImageView imgShadow = helper.findView(R.id.img_shadow);
        ImageLoadManger.loadIv(getContext(), item.getAvatar(), imgHeader, R.mipmap.default_photo);
        imgGender.setSelected(item.getGender() == 0);

        // Index 7, the eighth item, shows the shadow and hides the gender marker; every other
        // index does the opposite. Both views are set on every bind so recycled holders never keep
        // the other state.
        if (getItemPosition(item) == 7){
            imgShadow.setVisibility(View.VISIBLE);
            imgGender.setVisibility(View.GONE);
        } else {
            imgShadow.setVisibility(View.GONE);
            imgGender.setVisibility(View.VISIBLE);
        }
    }
}
