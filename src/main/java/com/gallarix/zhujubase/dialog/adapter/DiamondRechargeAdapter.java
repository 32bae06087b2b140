/*
 * Binds RechargeBean items into item_diamond_recharge rows: convert marks the container selected
 * when the item is checked, writes the coin amount followed by 糖币 and writes the price after a ¥
 * sign.
 */
package com.gallarix.zhujubase.dialog.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.network.entity.goods.RechargeBean;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;

public class DiamondRechargeAdapter extends BaseQuickAdapter<RechargeBean, BaseViewHolder> implements LoadMoreModule {

    private boolean dark;

    public DiamondRechargeAdapter() {
        super(R.layout.item_diamond_recharge);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RechargeBean item) {
        TUILinearLayout tuiLinearLayout = (TUILinearLayout) helper.findView(R.id.ll_container);
        // Rows are recycled, so the selected state is set to true or false on every bind rather
        // than only when checked.
        tuiLinearLayout.setSelected(item.isCheck());
        helper.setText(R.id.tv_diamond, item.getCandyCoin() + "糖币");
        helper.setText(R.id.tv_money, "¥" + item.getPrice());
    }

    public void setDark(boolean dark) {
        this.dark = dark;
    }

}
