/*
 * Binds a blocked-user row from BlackListBean: username, bio, a combined gender and age badge, and
 * the avatar image. The adapter keeps no state of its own, and LoadMoreModule lets the list using
 * it page in more entries.
 */
package com.gallarix.minemodule.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.minemodule.R;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.zhujubase.network.entity.mine.BlackListBean;
import com.gallarix.zhujubase.widget.GenderAgeView;

public class BlackListAdapter extends BaseQuickAdapter<BlackListBean, BaseViewHolder> implements LoadMoreModule {
    public BlackListAdapter() {
        super(R.layout.item_black_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, BlackListBean blackListBean) {

        baseViewHolder.setText(R.id.tv_username, blackListBean.getUsername());
        baseViewHolder.setText(R.id.tv_desc, blackListBean.getBio());
        GenderAgeView genderAgeView = baseViewHolder.getView(R.id.gender_age_view);
        // GenderAgeView takes both values in one call and renders them itself.
        genderAgeView.setUserInfo(blackListBean.getGender(), blackListBean.getAge());
        ImageLoadUtil.loadAvatar(getContext(), blackListBean.getAvatar(), (ImageView) baseViewHolder.getView(R.id.img_avatar));
    }
}
