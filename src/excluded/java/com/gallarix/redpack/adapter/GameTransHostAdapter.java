/*
 * Binds each GameUserListBean to one row of the user picker: avatar with a default placeholder,
 * gender icon, nickname, and a check mark that follows the bean's checked flag. Rows whose showed
 * flag is set swap the check mark for an invalid marker.
 */
package com.gallarix.redpack.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.redpack.R;
import com.gallarix.zhujubase.network.entity.game.GameUserListBean;
import com.gallarix.zhujubase.widget.tuiview.TUIImageView;
import com.gallarix.zhujubase.widget.widget.ImageLoadManger;

public class GameTransHostAdapter  extends BaseQuickAdapter<GameUserListBean, BaseViewHolder> {

    public GameTransHostAdapter(){
        super(R.layout.item_game_trans_host);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameUserListBean item) {
        RoundImageView roundImageView = helper.findView(R.id.img_header);
        ImageLoadManger.loadIv(getContext(),item.getAvatar(),roundImageView,R.mipmap.default_photo);
        TUIImageView tuiImageView = helper.findView(R.id.img_gender);
        // The gender icon is in its selected state only when the gender value is 0; any other
        // value leaves it unselected.
        tuiImageView.setSelected(item.getGender()==0);
        helper.setText(R.id.tv_name,item.getNickName());
        TUIImageView mCheck = helper.findView(R.id.img_check);
        mCheck.setSelected(item.isChecked());
        ImageView mInvalid = helper.findView(R.id.img_invalid);
        // Both branches set both views, because a recycled row keeps whatever visibility the
        // previous item gave it.
        if (item.isShowed()){
            mCheck.setVisibility(View.GONE);
            mInvalid.setVisibility(View.VISIBLE);
        }else {
            mCheck.setVisibility(View.VISIBLE);
            mInvalid.setVisibility(View.GONE);
        }
    }
}
