/*
 * Binds each GameUserListBean to one row of item_game_trans_host: avatar, gender icon, nickname,
 * and either a selection checkbox or an invalid marker. The checkbox shows the bean's checked
 * flag, so a row changes only when the bean changes and the adapter rebinds it.
 */
package com.gallarix.zhujubase.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.network.entity.game.GameUserListBean;
import com.gallarix.zhujubase.widget.tuiview.TUIImageView;
import com.gallarix.zhujubase.widget.widget.ImageLoadManger;

public class GameTransHostAdapter extends BaseQuickAdapter<GameUserListBean, BaseViewHolder> {

    public GameTransHostAdapter() {
        super(R.layout.item_game_trans_host);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameUserListBean item) {
        RoundImageView imgHeader = helper.findView(R.id.img_header);
        // default_photo is passed as the placeholder image for the avatar.
        ImageLoadManger.loadIv(getContext(), item.getAvatar(), imgHeader, R.mipmap.default_photo);

        TUIImageView imgGender = helper.findView(R.id.img_gender);
        // Selected only when gender is 0; any other value shows the unselected state.
        imgGender.setSelected(item.getGender() == 0);
        helper.setText(R.id.tv_name, item.getNickName());

        TUIImageView tuiImage = helper.findView(R.id.img_check);
        tuiImage.setSelected(item.isChecked());
        ImageView imgInvalid = helper.findView(R.id.img_invalid);
        // Both branches set both views because rows are recycled; setting only one would leave the
        // previous item's visibility on the other.
        if (item.isShowed()) {//不可以被选中
            tuiImage.setVisibility(View.GONE);
            imgInvalid.setVisibility(View.VISIBLE);
        } else {
            tuiImage.setVisibility(View.VISIBLE);
            imgInvalid.setVisibility(View.GONE);
        }
    }
}
