/*
 * Binds wallet record rows for the three list types named in the class comment: header rows show a
 * date title, and content rows show avatar, title, date, coin count and income. The list type
 * comes from setType, which WalletListActivity calls before attaching the adapter. That type
 * decides whether coin counts carry a sign, whether the income text is hidden and how particulars
 * type 3 titles read. Within a content row, getCandyParticularsType picks the title format and the
 * avatar source, and LoadMoreModule lets the activity page in more rows.
 */
package com.gallarix.zhuju.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.zhuju.R;
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletBean;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

/**
 * 1：糖币明细
 * 2：收益明细
 * 3：资产明细
 */
public class WalletListAdapter extends BaseQuickAdapter<WalletBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Stays 0 until setType is called; because it is fixed per adapter, views hidden for list type
     * 1 never need to be shown again when rows are rebound.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public WalletListAdapter() {
        super(R.layout.item_wallet);
    }

    @Override
    protected void convert(BaseViewHolder holder, WalletBean item) {

        // Header and content live in one layout, so both parts are toggled for every row.
        if (item.isShowTitle()) {
            holder.setGone(R.id.ll_header, false);
            holder.setGone(R.id.ll_content, true);

            holder.setText(R.id.tv_title_time, item.getTitleDate());
            // The description is cleared so that a recycled header shows no stale text.
            holder.setText(R.id.tv_title_desc, "");
        } else {
            holder.setGone(R.id.ll_header, true);
            holder.setGone(R.id.ll_content, false);

            ImageView imgLeft = (ImageView) holder.getView(R.id.img_avatar);
            // Placeholder avatar load that always runs first; particulars types 1, 2 and 4 replace
            // it below with the coin icon when the avatar is null.
            ImageLoadUtil.loadAvatar(getContext(), item.getAvatar(),imgLeft,
                    R.mipmap.icon_placeholder);

            TUITextView tuiTextView = (TUITextView) holder.getView(R.id.tv_money);
            TextView tvCandy = (TextView) holder.getView(R.id.tv_candy);
            // 类型 3、7、8 只在糖币明细中显示糖币数
            if (item.getCandyParticularsType() == 3 || item.getCandyParticularsType() == 7
                    || item.getCandyParticularsType() == 8) {
                //隐藏赚币
                tvCandy.setVisibility(View.GONE);
                tuiTextView.setText(item.getShowIncome());
                // Selection marks income text starting with "+", so "+5.00" is selected and
                // "-5.00" is not, which lets the view style the two differently.
                tuiTextView.setSelected(item.getShowIncome() != null && item.getShowIncome().startsWith("+"));

                // In list type 1 the coin count is shown again with a sign from isPlus, so 10
                // coins become "+10糖币" or "-10糖币".
                if (type == 1) {
                    tvCandy.setVisibility(View.VISIBLE);
                    if (item.isPlus()) {
                        tvCandy.setText("+" + item.getCandyCoin() + "糖币");
                    } else {
                        tvCandy.setText("-" + item.getCandyCoin() + "糖币");
                    }
                }
            } else {
                tvCandy.setVisibility(View.VISIBLE);
                // Other lists show the count unsigned; list type 1 overwrites it with the signed
                // form.
                tvCandy.setText(item.getCandyCoin() + "糖币");
                if (type == 1) {
                    if (item.isPlus()) {
                        tvCandy.setText("+" + item.getCandyCoin() + "糖币");
                    } else {
                        tvCandy.setText("-" + item.getCandyCoin() + "糖币");
                    }
                }
                tuiTextView.setText(item.getShowIncome());
                tuiTextView.setSelected(item.getShowIncome() != null && item.getShowIncome().startsWith("+") ? true : false);
            }
            if (type == 1) {
                // List type 1 shows only the coin count, so the income text is hidden whichever
                // branch ran above.
                tuiTextView.setVisibility(View.GONE);
            }

            if (item.getCandyParticularsType() == 1) {
                // The nickname is appended only when it is non-null and non-empty; types 2 and 5
                // below append it for any non-null value, even an empty one.
                if (item.getNickName() != null && !item.getNickName().isEmpty()) {
                    holder.setText(R.id.tv_title, item.getCandyParticularsTypeInfo() + "来自-" + item.getNickName());
                } else {
                    holder.setText(R.id.tv_title, item.getCandyParticularsTypeInfo());
                }

                holder.setText(R.id.tv_content, item.getParticularsDate());
                if(item.getAvatar() != null) {
                    ImageLoadUtil.loadAvatar(getContext(), item.getAvatar(), imgLeft,
                            R.mipmap.icon_placeholder);
                }else{
                    // A null avatar falls back to the coin icon; types 2 and 4 use the same
                    // fallback.
                    Glide.with(getContext()).load(R.mipmap.icon_wallet_list_coin).into(imgLeft);
                }
            } else if (item.getCandyParticularsType() == 2) {
                if (item.getNickName() != null) {
                    holder.setText(R.id.tv_title, item.getCandyParticularsTypeInfo() + "-" + item.getNickName());
                } else {
                    holder.setText(R.id.tv_title, item.getCandyParticularsTypeInfo());
                }

                holder.setText(R.id.tv_content, item.getParticularsDate());
                if(item.getAvatar() != null) {
                    ImageLoadUtil.loadAvatar(getContext(), item.getAvatar(), imgLeft,
                            R.mipmap.icon_placeholder);
                }else{
                    Glide.with(getContext()).load(R.mipmap.icon_wallet_list_coin).into(imgLeft);
                }

            } else if (item.getCandyParticularsType() == 3) {
                holder.setText(R.id.tv_title, item.getCandyParticularsTypeInfo());
                if (type == 1) {
                    // In list type 1 the title also gains the nickname after " - ".
                    holder.setText(R.id.tv_title, item.getCandyParticularsTypeInfo() + " - " + item.getNickName());
                }

                holder.setText(R.id.tv_content, item.getParticularsDate());
                ImageLoadUtil.loadAvatar(getContext(), item.getAvatar(), imgLeft,
                        R.mipmap.icon_placeholder);
            } else if (item.getCandyParticularsType() == 4) {
                holder.setText(R.id.tv_title, item.getCandyParticularsTypeInfo());

                holder.setText(R.id.tv_content, item.getParticularsDate());

                if(item.getAvatar() != null) {
                    ImageLoadUtil.loadAvatar(getContext(), item.getAvatar(), imgLeft,
                            R.mipmap.icon_placeholder);
                }else{
                    Glide.with(getContext()).load(R.mipmap.icon_wallet_list_coin).into(imgLeft);
                }
            } else if (item.getCandyParticularsType() == 5) {
                if (item.getNickName() != null) {
                    holder.setText(R.id.tv_title, item.getCandyParticularsTypeInfo() + "给-" + item.getNickName());
                } else {
                    holder.setText(R.id.tv_title, item.getCandyParticularsTypeInfo());
                }

                holder.setText(R.id.tv_content, item.getParticularsDate());

                ImageLoadUtil.loadAvatar(getContext(), item.getAvatar(), imgLeft,
                        R.mipmap.icon_placeholder);
            } else {
                holder.setText(R.id.tv_title, item.getCandyParticularsTypeInfo());
                holder.setText(R.id.tv_content, item.getParticularsDate());
                // Any other particulars type, including 7 and 8, shows the plain type text as its
                // title and loads the avatar value directly with Glide.
                Glide.with(getContext()).load(item.getAvatar()).into(imgLeft);
            }
        }
    }
}
