/*
 * Binds each GroupUserControllerBean row to the item_group_user_controller layout.
 * BaseQuickAdapter calls convert once per shown row, and the check mark's selected state follows
 * the bean's isCheck flag.
 */
package com.gallarix.message.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.message.R;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.network.entity.message.GroupUserControllerBean;
import com.gallarix.zhujubase.widget.tuiview.TUIImageView;

public class GroupUserControllerAdapter extends BaseQuickAdapter<GroupUserControllerBean, BaseViewHolder> {


    public GroupUserControllerAdapter() {
        super(R.layout.item_group_user_controller);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupUserControllerBean item) {
        RoundImageView ivHeader = helper.getView(R.id.img_header);
        TextView tvName = helper.getView(R.id.tv_name);

        TUIImageView imgCheck = helper.getView(R.id.img_check);
        // The selected state is set on every bind because recycled rows keep the previous row's
        // state; true selects and false clears.
        imgCheck.setSelected(item.isCheck());
    }
}
