/*
 * Binds a user activity card from GameListBean: status label and selected state, subject, author
 * avatar and nickname, and share count. It also shows the cover image and a play icon for one file
 * type.
 */
package com.gallarix.minemodule.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.minemodule.R;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.zhujubase.network.entity.game.GameListBean;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public class UserActivityAdapter extends BaseQuickAdapter<GameListBean, BaseViewHolder> implements LoadMoreModule {

    public UserActivityAdapter() {
        super(R.layout.item_user_activity);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, GameListBean bean) {

        TUITextView tvStatus = baseViewHolder.findView(R.id.tv_status);
        // Selected only when the status equals 20; any other status clears the flag, which matters
        // because rows are recycled.
        tvStatus.setSelected(bean.getActivityStatus() == 20);

        baseViewHolder.setText(R.id.tv_status, bean.getActivityStatusInfo());

        // The play icon appears only for file type 2; otherwise setVisible makes it INVISIBLE.
        baseViewHolder.setVisible(R.id.img_play, bean.getActivityFileType() == 2);
        baseViewHolder.setText(R.id.tv_content, bean.getActivitySubject());
        ImageView tvUserAvatar = baseViewHolder.getView(R.id.tv_user_avatar);
        ImageLoadUtil.loadAvatar(getContext(), bean.getAvatar(), tvUserAvatar);
        baseViewHolder.setText(R.id.tv_nickname, bean.getNickName());
        // Concatenating with "" passes a String, because the int overload of setText takes a
        // string resource id.
        baseViewHolder.setText(R.id.tv_share, bean.getShareNum() + "");

        ImageView ivCover = baseViewHolder.getView(R.id.iv_cover);
        // The cover goes through the same avatar loader as the author picture.
        ImageLoadUtil.loadAvatar(getContext(), bean.getCover(), ivCover);
    }
}
