/*
 * Binds selectable tab entries as text rows whose background marks the checked state.
 */
package com.gallarix.zhuju.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.zhuju.R;
import com.gallarix.zhujubase.network.entity.mine.set.TabSelectInfo;

public class TabSelectAdapter extends BaseQuickAdapter<TabSelectInfo, BaseViewHolder> implements LoadMoreModule {

    public TabSelectAdapter() {
        super(R.layout.item_tab_check);
    }


    @Override
    protected void convert(BaseViewHolder holder, TabSelectInfo item) {
        TextView tvContent = (TextView) holder.findView(R.id.tv_content);
        tvContent.setText(item.getTitle());

        // Colors use the #AARRGGBB form: a checked entry gets white at alpha 0x10 and an unchecked
        // one fully transparent white, so every bind resets the background.
        String color = item. isCheck() ? "#10FFFFFF": "#00FFFFFF";
        tvContent.setBackgroundColor(Color.parseColor(color));
    }
}
