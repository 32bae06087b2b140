/*
 * Renders a user search result row: the avatar goes through ImageLoadUtil.loadAvatar, then the
 * nickname, then a line joining age, the 岁 suffix, two spaces and the constellation, so age 22
 * gives "22岁  " followed by the constellation. The follow_tv button is then labelled and styled by
 * the item's button type.
 */
package com.gallarix.dynamicmodule.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.zhujubase.network.entity.mine.FriendUserBean;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public class SearchListAdapter extends BaseQuickAdapter<FriendUserBean, BaseViewHolder> implements LoadMoreModule {
    public SearchListAdapter() {
        super(R.layout.item_search_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, FriendUserBean item) {
        ImageLoadUtil.loadAvatar(getContext(), item.getAvatar(), (ImageView)  holder.getView(R.id.avater_riv));
        holder.setText(R.id.nickname_tv, item.getNickName());
        holder.setText(R.id.content_tv, item.getAge()+"岁"+"  "+item.getConstellation());
        TUITextView view=holder.findView(R.id.follow_tv);
        // Visibility is set on each bind, so the button shows even if the layout or an earlier
        // state left it hidden.
        view.setVisibility(View.VISIBLE);
        // Types 1 and 3 share dark text on shape_follow_back and differ only in label; type 2 and
        // every other value, including 0 or negatives, get white text on shape_follow_each, with
        // the fallback labelled 私信.
        if(item.getButtonType()==1){
            view.setText("关注");
            view.setTextColor(Color.parseColor("#201F2C"));
            view.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_follow_back));
        }else if(item.getButtonType()==2){
            view.setText("已关注");
            view.setTextColor(Color.parseColor("#FFFFFF"));
            view.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_follow_each));
        }else if(item.getButtonType()==3){
            view.setText("回关");
            view.setTextColor(Color.parseColor("#201F2C"));
            view.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_follow_back));
        }else{
            view.setText("私信");
            view.setTextColor(Color.parseColor("#FFFFFF"));
            view.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_follow_each));
        }
    }
}
