/*
 * Renders each WalletScreenEntry as a filter label in item_wallet_label: the TextView shows the
 * filter name, and its selected state follows isCheck, so the selection styling tracks the entry's
 * check flag.
 */
package com.gallarix.minemodule.wallet.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.minemodule.R;
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletScreenEntry;

public class WalletLabelAdapter extends BaseQuickAdapter<WalletScreenEntry, BaseViewHolder> {
    public WalletLabelAdapter() {
        super(R.layout.item_wallet_label);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletScreenEntry item) {
        TextView textView = helper.getView(R.id.wallet_screen_tv);
        textView.setText(item.getFilterName());
        textView.setSelected(item.isCheck());
    }
}
