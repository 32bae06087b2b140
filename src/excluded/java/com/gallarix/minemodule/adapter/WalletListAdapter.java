/*
 * Binds wallet entries into rows of one layout, where each entry is either a date header or a
 * transaction line, for a list that also supports load-more. The host picks a display mode with
 * setType, and convert reads that mode on every bind to choose which fields fill the title, date
 * and amount, and whether the icon is the row's avatar or a fixed coin image. Rows are reused, so
 * both branches of convert set the visibility of the header section and the content section.
 */
package com.gallarix.minemodule.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.minemodule.R;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletBean;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

/**
 * 钱包：列表
 */
public class WalletListAdapter extends BaseQuickAdapter<WalletBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Display mode read by convert. Modes 1, 2 and 3 each pick a different set of fields, and for
     * any other value a transaction row gets only its avatar.
     */
    private int type;

    /**
     * Does not rebind anything, so rows already on screen keep the old mode until they are bound
     * again.
     */
    public void setType(int type) {
        this.type = type;
    }

    public WalletListAdapter() {
        super(R.layout.item_wallet);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WalletBean item) {
        // A header entry shows only the header section. With setGone, true hides a view and false
        // shows it.
        if (item.isShowTitle()) {
            helper.setGone(R.id.ll_header, false);
            helper.setGone(R.id.ll_content, true);
            helper.setText(R.id.tv_title_time, item.getTitleDate());
            helper.setText(R.id.tv_title_desc, item.getTitleInfo());
        } else {
            helper.setGone(R.id.ll_header, true);
            helper.setGone(R.id.ll_content, false);
            ImageView imgAvatar =  helper.getView(R.id.img_avatar);
            // The avatar loads first for every transaction row, and the branches below may replace
            // it. For example, mode 1 with category 1 ends up showing the coin icon.
            ImageLoadUtil.loadAvatar(getContext(), item.getAvatar(), imgAvatar, R.mipmap.icon_placeholder);
            TUITextView tvMoney = helper.getView(R.id.tv_money);
            // Mode 1 adds a sign from isPlus, so a plus entry of 30 coins shows "+30" and a minus
            // entry shows "-30". The amount view's selected state mirrors isPlus.
            if (type == 1) {
                if (item.isPlus()) {
                    tvMoney.setText("+" + item.getCandyCoin());
                } else {
                    tvMoney.setText("-" + item.getCandyCoin());
                }
                tvMoney.setSelected(item.isPlus());
                // Categories 1 and 4 show the coin icon and no counterparty. Category 2 adds "给-"
                // and the nickname only when the nickname is non-null. Category 3 always appends "
                // - " and the nickname.
                if (item.getCandyParticularsType() == 1) {
                    helper.setText(R.id.tv_title, item.getCandyParticularsTypeInfo());
                    helper.setText(R.id.tv_content, item.getParticularsDate());
                    Glide.with(getContext()).load(R.mipmap.icon_wallet_list_coin).into(imgAvatar);
                } else if (item.getCandyParticularsType() == 2) {
                    if (item.getNickName() != null) {
                        helper.setText(R.id.tv_title, item.getCandyParticularsTypeInfo() + "给-" + item.getNickName());
                    } else {
                        helper.setText(R.id.tv_title, item.getCandyParticularsTypeInfo());
                    }
                    helper.setText(R.id.tv_content, item.getParticularsDate());
                    // A null avatar falls back to the coin icon here rather than to the
                    // placeholder.
                    if (item.getAvatar() != null) {
                        ImageLoadUtil.loadAvatar(getContext(), item.getAvatar(), imgAvatar, R.mipmap.icon_placeholder);
                    } else {
                        Glide.with(getContext()).load(R.mipmap.icon_wallet_list_coin).into(imgAvatar);
                    }
                } else if (item.getCandyParticularsType() == 3) {
                    helper.setText(R.id.tv_title, item.getCandyParticularsTypeInfo() + " - " + item.getNickName());
                    helper.setText(R.id.tv_content, item.getParticularsDate());
                    ImageLoadUtil.loadAvatar(getContext(), item.getAvatar(), imgAvatar, R.mipmap.icon_placeholder);
                } else if (item.getCandyParticularsType() == 4) {
                    helper.setText(R.id.tv_title, item.getCandyParticularsTypeInfo());
                    helper.setText(R.id.tv_content, item.getParticularsDate());
                    Glide.with(getContext()).load(R.mipmap.icon_wallet_list_coin).into(imgAvatar);
                }
            } else if (type == 2) {
                helper.setText(R.id.tv_title, item.getCandyParticularsTypeInfo() + " - " + item.getNickName());
                helper.setText(R.id.tv_content, item.getParticularsDate());
                helper.setText(R.id.tv_money, item.getShowIncome());
                ImageLoadUtil.loadAvatar(getContext(), item.getAvatar(), imgAvatar, R.mipmap.icon_placeholder);
                tvMoney.setSelected(true);
            } else if (type == 3) {
                helper.setText(R.id.tv_title, item.getInfo());
                helper.setText(R.id.tv_content, item.getDate());
                helper.setText(R.id.tv_money, item.getAmount());
                Glide.with(getContext()).load(R.mipmap.icon_wallet_list_coin).into(imgAvatar);
                tvMoney.setSelected(true);
            }
        }
    }
}
