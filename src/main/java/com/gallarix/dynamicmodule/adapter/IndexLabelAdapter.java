/*
 * Binds each PartnerTypeInfo to one row of the item_index_activity_flag layout, showing its type
 * name in tv_flag with a text colour chosen by the item's check flag.
 */
package com.gallarix.dynamicmodule.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.network.entity.store.PartnerTypeInfo;

public class IndexLabelAdapter extends BaseQuickAdapter<PartnerTypeInfo, BaseViewHolder> implements LoadMoreModule {
    public IndexLabelAdapter() {
        super(R.layout.item_index_activity_flag);
    }

    @Override
    protected void convert(BaseViewHolder holder, PartnerTypeInfo item) {
        TextView textView=holder.getView(R.id.tv_flag);
        // Both branches set the colour, so a recycled row never keeps the opaque white of an
        // earlier checked item; unchecked rows get the partly transparent white instead.
        if(item.isCheck()){
            textView.setTextColor(Color.parseColor("#FFFFFF"));
        }else{
            textView.setTextColor(Color.parseColor("#60FFFFFF"));
        }
        textView.setText(item.getTypeName());
    }

}
