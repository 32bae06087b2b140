/*
 * Binds each WalletDetailInfoEntry to one item_wallet_detail_info row, putting the entry's label
 * in income_label and its content in income_tv; BaseQuickAdapter supplies the holder and calls
 * convert for each row it binds.
 */
package com.gallarix.minemodule.wallet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.minemodule.R;
import com.gallarix.minemodule.wallet.entry.WalletDetailInfoEntry;

public class WalletDetailInfoAdapter extends BaseQuickAdapter<WalletDetailInfoEntry, BaseViewHolder> {

    public WalletDetailInfoAdapter() {
        super(R.layout.item_wallet_detail_info);
    }

    @Override
    protected void convert(BaseViewHolder holder, WalletDetailInfoEntry item) {
        holder.setText(R.id.income_label, item.getLabel());
        holder.setText(R.id.income_tv, item.getContent());
    }
}
