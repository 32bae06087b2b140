/*
 * Fills a punishment list row from a GamePunishListBean: Glide loads the cover picture into
 * iv_cover, and the price label shows the candy coin amount followed by the 糖币 suffix, so 30
 * becomes "30糖币".
 */
package com.gallarix.dynamicmodule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.network.entity.game.GamePunishListBean;

public class PunishListAdapter extends BaseQuickAdapter<GamePunishListBean, BaseViewHolder> {
    public PunishListAdapter() {
        super(R.layout.item_game_punish_list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GamePunishListBean gamePunishListBean) {
        TextView mPunishData1 = baseViewHolder.findView(R.id.tv_punish_name_1);
        TextView mPunishPrice1 = baseViewHolder.findView(R.id.tv_punish_price_1);
        TextView mPunishSend1 = baseViewHolder.findView(R.id.tv_punish_send_1);
        // The name view is hidden and the send view shown for every item, whatever its data, so
        // these rows display only price, send control and cover.
        mPunishData1.setVisibility(View.GONE);
        mPunishSend1.setVisibility(View.VISIBLE);
        mPunishPrice1.setText(gamePunishListBean.getCandyCoin() + "糖币");
        Glide.with(getContext()).load(gamePunishListBean.getPicUrl()).into((ImageView) baseViewHolder.findView(R.id.iv_cover));
    }
}
