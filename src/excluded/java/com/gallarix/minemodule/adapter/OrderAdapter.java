/*
 * Binds an order row from OrderListBean: cover image with a long placeholder, subject, info,
 * creation date, and the amount prefixed with a yuan sign. One adapter-wide flag set through
 * showPay controls the pay icon on every row.
 */
package com.gallarix.minemodule.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.minemodule.R;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.zhujubase.network.entity.mine.wallet.OrderListBean;

public class OrderAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> implements LoadMoreModule {


    /**
     * Read only when a row is bound, so a change reaches rows already on screen only when they are
     * bound again.
     */
    private boolean showPay;

    public void showPay(boolean isShowPay){
        this.showPay = isShowPay;
    }

    public OrderAdapter() {
        super(R.layout.item_order);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, OrderListBean orderListBean) {


        ImageView imgCover = baseViewHolder.getView(R.id.img_cover);
        ImageLoadUtil.loadAvatar(getContext(), orderListBean.getCover(), imgCover, R.mipmap.icon_placeholder_long);

        baseViewHolder.setText(R.id.tv_title, orderListBean.getSubject());
        baseViewHolder.setText(R.id.tv_time, orderListBean.getInfo());
        baseViewHolder.setText(R.id.tv_order_time, orderListBean.getCreateDate());
        baseViewHolder.setText(R.id.tv_money, "￥" + orderListBean.getAmount());

        // setVisible hides with INVISIBLE, so the icon's space stays reserved.
        baseViewHolder.setVisible(R.id.img_pay, showPay);
    }
}
