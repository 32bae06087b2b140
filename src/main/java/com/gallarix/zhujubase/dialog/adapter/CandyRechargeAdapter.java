/*
 * Binds each RechargeBean to one item_diamond_recharge row, showing its candy-coin amount with the
 * "糖币" suffix and its price behind "¥". The row's container is marked selected from the bean's
 * check flag. LoadMoreModule turns on BaseQuickAdapter's load-more support for this list.
 */
package com.gallarix.zhujubase.dialog.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.network.entity.goods.RechargeBean;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;

public class CandyRechargeAdapter extends BaseQuickAdapter<RechargeBean, BaseViewHolder> implements LoadMoreModule {

    public CandyRechargeAdapter() {
        super(R.layout.item_diamond_recharge);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RechargeBean rechargeBean) {
        //选中
        TUILinearLayout ll_container = baseViewHolder.findView(R.id.ll_container);
        // Selection comes only from the bean, so a choice shows after the bean's flag changes and
        // its row is bound again.
        ll_container.setSelected(rechargeBean.isCheck());
        baseViewHolder.setText(R.id.tv_diamond, rechargeBean.getCandyCoin() + "糖币");
        baseViewHolder.setText(R.id.tv_money, "¥" + rechargeBean.getPrice());

    }
}
