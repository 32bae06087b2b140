/*
 * Binds comment threads. Each row shows the commenter and text, plus a nested list of replies
 * whose like and row taps go out through one listener, while avatar taps open the profile
 * directly. A row with three or more replies collapses behind a toggle label, depending on the
 * item's isShowAll flag.
 */
package com.gallarix.dynamicmodule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.zhujubase.arouter.RouterUser;
import com.gallarix.zhujubase.network.entity.dynamic.DynamicMsgBean;
import com.gallarix.zhujubase.network.entity.dynamic.DynamicMsgChildBean;
import com.gallarix.zhujubase.widget.DisableRecyclerView;

public class DynamicMsgAdapter extends BaseQuickAdapter<DynamicMsgBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Receives reply-level clicks from every nested adapter. Those taps are dropped while it is
     * null.
     */
    public DynamicMsgClickListener listener;

    public interface DynamicMsgClickListener {
        void childLikeClick(DynamicMsgChildBean childBean, DynamicMsgBean dynamicMsgBean);

        void childItemClick(DynamicMsgChildBean childBean, DynamicMsgBean dynamicMsgBean);
    }

    /**
     * Only the first non-null listener is kept; later calls are ignored once one is set.
     */
    public void setDynamicMsgClickListener(DynamicMsgClickListener listener) {
        if (this.listener == null) {
            this.listener = listener;
        }
    }
    public DynamicMsgAdapter() {
        super(R.layout.item_dynamic_msg);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DynamicMsgBean item) {
        // Gender 0 gets the boy icon and any other value the girl icon, set on every bind.
        String header = item.getAvatar();

        ImageLoadUtil.loadAvatar(getContext(), header, (ImageView) holder.getView(R.id.img_header));
        holder.setText(R.id.tv_user_name, item.getNickName());

        ImageView imgGender = holder.findView(R.id.img_gender);
        if (item.getGender() == 0) {
            imgGender.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_game_in_boy));
        } else {
            imgGender.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_game_in_girl));
        }

        holder.setVisible(R.id.tv_host, item.isAuthor());
        holder.setText(R.id.tv_time, item.getCreateTime());
        holder.setText(R.id.tv_content, item.getContent());

        // Each bind builds a fresh layout manager and child adapter, so nested state never leaks
        // between recycled rows. The list starts hidden, and the branch below decides its final
        // visibility.
        DisableRecyclerView recyclerView = holder.findView(R.id.dis_recycler_view);
        recyclerView.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DynamicMsgChildAdapter adapter = new DynamicMsgChildAdapter();
        recyclerView.setAdapter(adapter);
        // getCommentList must not be null, because isEmpty is called on it below.
        adapter.setList(item.getCommentList());
        // Only these three child views report clicks to the handler below.
        adapter.addChildClickViewIds(R.id.tv_like,R.id.ll_child_comment_info,R.id.img_header);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // The item captured here is this row's comment, so the listener gets both the
                // reply and its parent.
                DynamicMsgChildBean bean = adapter.getItem(i);
                if (view.getId() == R.id.tv_like) {
                    if (listener != null) {
                        listener.childLikeClick(bean, item);
                    }
                }
                if (view.getId() == R.id.ll_child_comment_info) {
                    if (listener != null) {
                        listener.childItemClick(bean, item);
                    }
                }
                if (view.getId() == R.id.img_header) {
                    // Avatar taps skip the listener and go straight to the profile, passing the
                    // commenter's id.
                    RouterUser.PersonalDetailActivity(bean.getCommentUserId(),"动态");
                }
            }
        });

        TextView textView = holder.getView(R.id.tv_num_replies);
        // Fewer than 3 replies: no toggle, and the list is always shown. With 3 or more, isShowAll
        // picks the state. For example, 5 replies that are not expanded show "展开5条回复" with the
        // list hidden, and expanded rows show "收起" with the list visible.
        if (item.getCommentList().isEmpty() || item.getCommentList().size() < 3){
            textView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }else {
            textView.setVisibility(View.VISIBLE);
            if (item.isShowAll()){
                textView.setText("收起");
                recyclerView.setVisibility(View.VISIBLE);
            }else {
                textView.setText("展开" + item.getCommentList().size() + "条回复");
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

}
