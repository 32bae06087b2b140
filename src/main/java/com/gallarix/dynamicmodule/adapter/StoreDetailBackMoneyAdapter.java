/*
 * Draws one step of a cash-back progress track per CashBackInfo: the step number, its content text
 * and connecting lines on either side, with the number and status views marked selected when the
 * item is checked.
 */
package com.gallarix.dynamicmodule.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.network.entity.store.CashBackInfo;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public class StoreDetailBackMoneyAdapter extends BaseQuickAdapter<CashBackInfo, BaseViewHolder> implements LoadMoreModule {
    public StoreDetailBackMoneyAdapter() {
        super(R.layout.item_store_detail_used_count);
    }

    @Override
    protected void convert(BaseViewHolder holder, CashBackInfo item) {
        View leftView = holder.findView(R.id.view_left_line);
        View endView = holder.findView(R.id.view_end_line);
        // Both lines are reset to visible first because rows are recycled; only then are the ends
        // of the track trimmed.
        leftView.setVisibility(View.VISIBLE);
        endView.setVisibility(View.VISIBLE);
        // Position 1 drops the left line and position 10 the end line, so a ten-step track shows
        // no line beyond its ends; any other position keeps both.
        if (item.getPosition() == 1) {
            leftView.setVisibility(View.GONE);
        }
        if (item.getPosition() == 10) {
            endView.setVisibility(View.GONE);
        }
        TUITextView countTv = holder.findView(R.id.tv_count);
        countTv.setText(String.valueOf(item.getPosition()));
        countTv.setSelected(item.isCheck());
        TUITextView statusTv = holder.findView(R.id.tv_status);
        statusTv.setText(item.getContent());
        statusTv.setSelected(item.isCheck());
    }
}
