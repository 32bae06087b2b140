/*
 * Binds member avatars and gender markers for a load-more list, overlaying a "more" icon on one
 * fixed slot.
 */
package com.gallarix.dynamicmodule.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.network.entity.game.GameUserListBean;
import com.gallarix.zhujubase.widget.tuiview.TUIImageView;
import com.gallarix.zhujubase.widget.widget.ImageLoadManger;

/**
 * 活动详情Adapter
 */

public class ActivityDetailUserAdapter extends BaseQuickAdapter<GameUserListBean, BaseViewHolder> implements LoadMoreModule {

    public ActivityDetailUserAdapter() {
        super(R.layout.item_activity_activity_join_user);
    }

    /**
     * A gender of 0 selects the gender view; any other value deselects it. Only index 5, the sixth
     * item, shows imgMore. In an 8-item list, index 5 shows it and every other index hides it. The
     * explicit else is needed because recycled views keep their last visibility.
     */
    @Override
    protected void convert(BaseViewHolder helper, GameUserListBean item) {

        RoundImageView imgHeader = helper.findView(R.id.img_header);
        ImageView imgMore = helper.findView(R.id.img_more);
        TUIImageView imgGender = helper.findView(R.id.img_gender);
        ImageLoadManger.loadIv(getContext(), item.getAvatar(), imgHeader, R.mipmap.default_photo);
        imgGender.setSelected(item.getGender() == 0);
        if (getItemPosition(item) == 5) {
            imgMore.setVisibility(View.VISIBLE);
        }else {
            imgMore.setVisibility(View.GONE);
        }
    }




}
