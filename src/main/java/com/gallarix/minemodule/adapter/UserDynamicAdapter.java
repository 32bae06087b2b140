/*
 * Binds a user's post: like state and count, then either a text card or the first media image.
 * Content type 3 shows as text on the post's own background color with the cover hidden. Any other
 * type shows the cover and hides the text. Each branch sets the visibility of both views, so
 * recycled rows that switch type are reset.
 */
package com.gallarix.minemodule.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.minemodule.R;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.network.entity.dynamic.DynamicListBean;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public class UserDynamicAdapter extends BaseQuickAdapter<DynamicListBean, BaseViewHolder> implements LoadMoreModule {

    public UserDynamicAdapter() {
        super(R.layout.item_user_dynamic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, DynamicListBean bean) {
        TUITextView tvLike = baseViewHolder.getView(R.id.tv_like);
        TUITextView tvContent = baseViewHolder.getView(R.id.tv_content);

        tvLike.setSelected(bean.isLiked());
        // String.valueOf keeps setText from treating the count as a string resource id.
        tvLike.setText(String.valueOf(bean.getLikeCount()));

        RoundImageView ivCover = baseViewHolder.getView(R.id.iv_cover);
        if (bean.getContentType() == 3) {
            ivCover.setVisibility(View.GONE);
            tvContent.setText(bean.getContent());
            // Only the exact string "#000000" gets white text; any other color, including other
            // dark ones, gets black.
            if (bean.getBgColor().equals("#000000")) {
                tvContent.setTextColor(Color.parseColor("#ffffff"));
            } else {
                tvContent.setTextColor(Color.parseColor("#000000"));
            }
            // Paints the text view's background with the post's color through its helper;
            // updateBackground applies the change.
            tvContent.getUiHelper().bgSolidDefault(Color.parseColor(bean.getBgColor())).updateBackground();
            tvContent.setVisibility(View.VISIBLE);
        } else {
            if (bean.getContentUrlList() != null && !bean.getContentUrlList().isEmpty()) {
                ImageLoadUtil.loadAvatar(getContext(), bean.getContentUrlList().get(0).getFileUrl(), ivCover);
            } else {
                // With no media the image is cleared, so a recycled row does not keep the picture
                // of an earlier post.
                ivCover.setImageDrawable(null);
            }
            tvContent.setVisibility(View.GONE);
            ivCover.setVisibility(View.VISIBLE);
        }

    }
}
