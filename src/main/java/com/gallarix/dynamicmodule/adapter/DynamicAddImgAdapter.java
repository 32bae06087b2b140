/*
 * Binds a picker grid of media tiles. A status of -1 marks the "add" tile, and other items show
 * their image, a delete button, and an optional mm:ss duration.
 */
package com.gallarix.dynamicmodule.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.plugin_widget.RoundFImageView;
import com.gallarix.zhujubase.network.entity.sysConfig.ReportPhotoBean;

/**
 * 添加图片Adapter
 */

public class DynamicAddImgAdapter extends BaseQuickAdapter<ReportPhotoBean, BaseViewHolder> {

    public DynamicAddImgAdapter() {
        super(R.layout.item_dynamic_add_img);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ReportPhotoBean item) {
        RoundFImageView imageView = helper.getView(R.id.photo_riv);
        // Status -1 is the add tile: it gets the fixed add icon instead of a path load, and its
        // delete button is hidden.
        if (item.getStatus() == -1) {
            imageView.setImageResource(R.mipmap.icon_default_add_photo_dynamic);
        } else {
            ImageLoadUtil.loadIvNoCache(getContext(), item.getPathUrl(), imageView);
        }

        helper.setGone(R.id.delete_iv, item.getStatus() == -1);

        //时长
        TextView tvTime = helper.getView(R.id.tv_time);
        // A duration of 0 hides the label, so only items with a non-zero duration, in seconds,
        // show a time.
        if (item.getDuration() != 0) {
            tvTime.setText(formatTime(item.getDuration()));
            tvTime.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.GONE);
        }
    }

    /**
     * Minutes are not capped at 59. For example, 125 gives "02:05" and 3725 gives "62:05".
     */
    private String formatTime(int seconds) {
        int minute = seconds / 60;
        int second = seconds % 60;
        return String.format("%02d:%02d", minute, second);
    }
}
