/*
 * Shows wallet transaction rows with paging through LoadMoreModule. Only view type 2 is
 * registered, and for it convert fills the title, time and amount, colouring the amount with one
 * colour when the record's type is "income" and another otherwise.
 */
package com.gallarix.minemodule.wallet.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.minemodule.R;
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletDetialList;

import java.util.List;

public class WalletDetialListAdapter extends BaseMultiItemQuickAdapter<WalletDetialList, BaseViewHolder>
        implements LoadMoreModule {

    public WalletDetialListAdapter(List<WalletDetialList> data) {
        super(data);
        addItemType(2, R.layout.item_wallet_detial_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletDetialList item) {
        switch (helper.getItemViewType()) {
            case 2:
                helper.setText(R.id.title_tv, item.getItem());
                helper.setText(R.id.time_tv, item.getRecordTime());
                helper.setText(R.id.money_detail_tv, item.getAmount());
                if (TextUtils.equals(item.getType(), "income")) {
                    helper.setTextColor(R.id.money_detail_tv, ContextCompat.getColor(getContext(), R.color.color_ff3c00));
                } else {
                    helper.setTextColor(R.id.money_detail_tv, ContextCompat.getColor(getContext(), R.color.color_262628));
                }
                break;
        }
        // The view-type tag and the "recordDay#message" content description are read by
        // WalletDetailListFragment's scroll listener to fill and position its pinned header, so
        // both are set on every row.
        helper.itemView.setTag(helper.getItemViewType());
        helper.itemView.setContentDescription(item.getRecordDay() + "#" + item.getMessage());
    }
}
