/*
 * Binds a friend row: avatar, nickname, intro and one follow button. The button's label, text
 * color and background come from a single list-wide type. showMore decides whether the button is
 * visible at all, and both settings reach every row as it is bound.
 */
package com.gallarix.minemodule.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.minemodule.R;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.zhujubase.network.entity.mine.FriendUserBean;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public class FriendListAdapter extends BaseQuickAdapter<FriendUserBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Defaults to 0. Value 1 selects the follow-back style, 0 the followed style, and any other
     * value the message style via the switch default.
     */
    public int type;// 0 已关注  1.回关  2.私信
    /**
     * False until showMore(true), so the button starts hidden.
     */
    private boolean showBtn;

    public void setType(int type) {
        this.type = type;
    }

    public void showMore(boolean isShowBtn){
        this.showBtn = isShowBtn;
    }

    public FriendListAdapter() {
        super(R.layout.item_friend_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, FriendUserBean friendUserBean) {

        ImageLoadUtil.loadAvatar(getContext(), friendUserBean.getAvatar(), (ImageView) baseViewHolder.getView(R.id.avater_riv));

        baseViewHolder.setText(R.id.nickname_tv, friendUserBean.getNickName());
        baseViewHolder.setText(R.id.content_tv, friendUserBean.getIntro());

        TUITextView followView = baseViewHolder.findView(R.id.follow_tv);

        // Visibility is set on every bind because rows are recycled; the styling below is applied
        // even when the button is hidden.
        if (showBtn){
            followView.setVisibility(View.VISIBLE);
        }else {
            followView.setVisibility(View.GONE);
        }

        // The default branch sits between the cases but only catches values other than 0 and 1.
        // Each branch breaks, so its position changes nothing.
        switch (type) {
            case 1:
                followView.setText("回关");
                followView.setTextColor(Color.parseColor("#201F2C"));
                followView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_follow_back));
                break;
            default:
                followView.setText("私信");
                followView.setTextColor(Color.parseColor("#FFFFFF"));
                followView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_follow_each));
                break;
            case 0:
                followView.setText("已关注");
                followView.setTextColor(Color.parseColor("#7D7D7D"));
                followView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_is_follow));
                break;
        }
    }
}
