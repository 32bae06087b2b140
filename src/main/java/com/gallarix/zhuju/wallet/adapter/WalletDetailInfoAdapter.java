/*
 * Shows wallet detail rows in a list, binding each WalletDetailInfoEntry's label and content to
 * the two text views of item_wallet_detail_info.
 */
package com.gallarix.zhuju.wallet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.zhuju.R;
import com.gallarix.zhuju.wallet.entry.WalletDetailInfoEntry;

public class WalletDetailInfoAdapter extends BaseQuickAdapter<WalletDetailInfoEntry, BaseViewHolder> {

    public WalletDetailInfoAdapter() {
        // Passing the layout id lets the base adapter inflate each row itself.
        super(R.layout.item_wallet_detail_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletDetailInfoEntry item) {
        helper.setText(R.id.income_label, item.getLabel());
        helper.setText(R.id.income_tv, item.getContent());
    }
}
