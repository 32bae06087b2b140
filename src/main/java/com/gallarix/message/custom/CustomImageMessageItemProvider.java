/*
 * Renders image messages with a custom row and content layout, while the parent image provider
 * does the core binding. onCreateViewHolder nests the content view from
 * onCreateMessageContentViewHolder in the row's rc_content frame. Each bind then hides the
 * parent's progress and main_bg views. In group chats it also widens the item, shows an age/gender
 * badge from the extra JSON and aligns the badge and content to the sender's side.
 */
package com.gallarix.message.custom;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.message.R;
import com.gallarix.p_base.utils.DisplayUtils;
import com.gallarix.zhujubase.widget.GenderAgeView;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.util.List;

public class CustomImageMessageItemProvider extends ImageMessageItemProvider {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        // The row layout nomi_rc_message_item wraps the content view, and the child-count check
        // prevents a second add of the same content.
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.nomi_rc_message_item, group, false);
        FrameLayout content = view.findViewById(R.id.rc_content);
        ViewHolder contentViewHolder = onCreateMessageContentViewHolder(content, viewType);
        if (contentViewHolder != null && content.getChildCount() == 0) {
            content.addView(contentViewHolder.itemView);
        }
        return new BaseMessageItemProvider.MessageViewHolder(view.getContext(), view, contentViewHolder);
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int viewType) {
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.nomi_rc_image_message_item, group, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ImageMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Runs first so the parent loads the image; the hides after it override views the parent
        // may have made visible.
        super.bindMessageContentViewHolder(holder, parentHolder, content, uiMessage, position, list, listener);
        holder.setVisible(R.id.rl_progress, false);
        holder.setVisible(R.id.main_bg, false);

        LinearLayout layoutItem = holder.getView(R.id.layout_item);
        ImageView imageView = holder.getView(R.id.rc_image);
        if (uiMessage.getConversationType() == Conversation.ConversationType.GROUP) {
            // Deferred with post so rc_image has a measured width. The item width is the larger of
            // that width and dp2px(105): a 120px image against 315px gives 315px.
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = layoutItem.getLayoutParams();
                    layoutParams.width = Math.max(imageView.getWidth(), DisplayUtils.dp2px(105.0F));
                    layoutItem.setLayoutParams(layoutParams);
                }
            });
        }

        View layoutGroup = holder.getView(R.id.layout_group);
        TextView tvNickname = holder.getView(R.id.tv_nickname);
        GenderAgeView viewGender = holder.getView(R.id.view_gender);
        View rlContent = holder.getView(R.id.rl_content);

        // Reset on every bind because rows are recycled. The badge is shown only for a group
        // message whose extra parses and holds both age and gender.
        layoutGroup.setVisibility(View.GONE);
        if (uiMessage.getConversationType() == Conversation.ConversationType.GROUP) {
            String s = content.getExtra();
            JSONObject json = null;
            try {
                json = JSONObject.parseObject(s);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (json != null) {
                try {
                    // A missing age key unboxes null and throws; the catch logs it and the badge
                    // stays hidden.
                    int age = json.getInteger("age");
                    viewGender.setUserInfo(json.getInteger("gender"), age);
                    if (layoutGroup != null)
                        layoutGroup.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Here rl_content's parent must be a LinearLayout for the cast to hold. Sent messages
            // go to the end side, received ones to the start.
            LinearLayout.LayoutParams layoutParamsGroup = (LinearLayout.LayoutParams) layoutGroup.getLayoutParams();
            LinearLayout.LayoutParams layoutParamsContent = (LinearLayout.LayoutParams) rlContent.getLayoutParams();
            if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
                layoutParamsGroup.gravity = Gravity.END;
                layoutParamsContent.gravity = Gravity.END;
            } else {
                layoutParamsGroup.gravity = Gravity.START;
                layoutParamsContent.gravity = Gravity.START;
            }
        } else {
            if (layoutGroup != null)
                layoutGroup.setVisibility(View.GONE);
        }
    }
}
