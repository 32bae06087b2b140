/*
 * RecyclerView adapter that shows a grid of gifts, each with its icon, name and price in 糖币, and
 * highlights the ones marked as chosen. A click on an item caches the gift in GiftManager together
 * with this adapter's type, resets the gift's combo count, passes the gift to GiftSelectManager
 * and then stores a four-number selection index. That index is built from the first three entries
 * of GiftManager's current tab selection followed by the gift id. initData replaces the whole list
 * and redraws.
 */
package com.gallarix.zhujubase.gift.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.gift.GiftManager;
import com.gallarix.zhujubase.gift.GiftSelectManager;
import com.gallarix.zhujubase.network.entity.gift.Gift;
import com.gallarix.zhujubase.network.entity.gift.GiftCacheInfo;

import java.util.ArrayList;
import java.util.List;

public class GiftItemAdapter extends RecyclerView.Adapter<GiftItemAdapter.ItemViewHolder> {
    private List<Gift> list;
    private final Context context;
    private final int type;
    /**
     * Combo count written onto a gift on every click, so each new selection starts from 1.
     */
    private final int comboTime = 1;

    public GiftItemAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
        list = new ArrayList<>();
    }

    public void initData(List<Gift> lists) {
        // Keeps the caller's list object itself and redraws every row.
        list = lists;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.list_flower_grid_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final Gift gift = list.get(position);
        ImageLoadUtil.loadIv(holder.icon.getContext(), gift.getGiftIcon(), holder.icon);
        holder.giftName.setText(gift.getGiftName());
        holder.giftWorth.setText(gift.getCandyCoin() + " 糖币");

        // Both branches set the background because holders are recycled; without the else a reused
        // view would keep the selected highlight of an earlier gift.
        if (gift.isChoosed()) {
            holder.itemGift.setBackgroundResource(R.mipmap.bg_diamond_gift_selected);
        } else {
            holder.itemGift.setBackgroundColor(0);
        }

        // Forced visible on every bind so a recycled view always shows name and price.
        holder.giftName.setVisibility(View.VISIBLE);
        holder.giftWorth.setVisibility(View.VISIBLE);
        holder.itemGift.setOnClickListener((view) -> {
            GiftManager.getInstance().setGiftCacheInfo(new GiftCacheInfo(type, gift));
            gift.setComboTime(comboTime);
            GiftSelectManager.getInstance().selectGiftData(type, gift);
            // getSelectTab must hold at least three values. For example, tab {1, 0, 2} and gift id
            // 37 produce the stored index {1, 0, 2, 37}.
            int[] clickTab = GiftManager.getInstance().getSelectTab();
            int[] selectGift = new int[4];
            System.arraycopy(clickTab, 0, selectGift, 0, 3);
            selectGift[3] = gift.getGiftId();
            GiftManager.getInstance().setSelectIndex(selectGift);
        });
    }

    /**
     * Looks up the item's four views once so binding does not search the layout again.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView giftName;
        private final TextView giftWorth;
        private final View itemGift;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemGift = itemView.findViewById(R.id.gift_item);
            icon = itemView.findViewById(R.id.gift_item_image);
            giftName = itemView.findViewById(R.id.gift_item_name);
            giftWorth = itemView.findViewById(R.id.gift_item_umoney);
        }
    }
}
