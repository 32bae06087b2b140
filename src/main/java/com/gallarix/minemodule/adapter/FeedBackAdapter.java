/*
 * Feeds a feedback image grid with two row kinds keyed by the bean's item type: 1 is the add-image
 * tile and 2 a chosen image. The list is handed in at construction. Taps on the delete view are
 * routed to the adapter's child click listener.
 */
package com.gallarix.minemodule.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.minemodule.R;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.network.entity.mine.FeedBackBean;

import java.util.List;

public class FeedBackAdapter extends BaseMultiItemQuickAdapter<FeedBackBean, BaseViewHolder> {

    public FeedBackAdapter(List<FeedBackBean> feedBackBeans) {
        super(feedBackBeans);
        addItemType(1, R.layout.item_voucher_for_report_add_image);
        addItemType(2, R.layout.item_voucher_for_report);
        // Registering iv_delete makes taps on it reach the item-child click listener rather than
        // the row click.
        addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, FeedBackBean feedBackBean) {

        // Type 1 tiles need no binding; only type 2 rows load their image URL.
        if (feedBackBean.getItemType() == 2) {
            RoundImageView avatarRiv = baseViewHolder.getView(R.id.avatar_riv);
            ImageLoadUtil.loadIv(getContext(), feedBackBean.getImageUrl(), avatarRiv);
        }
    }

}
