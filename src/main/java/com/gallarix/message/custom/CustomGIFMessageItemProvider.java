/*
 * Renders GIF messages in the conversation list with custom layouts, while the parent GIF provider
 * still does the core binding. onCreateViewHolder inflates the outer row and nests the content
 * holder from onCreateMessageContentViewHolder inside its rc_content frame. On each bind, the
 * parent fills the GIF view first. This class then hides both progress indicators and, in group
 * chats only, widens the item, shows an age/gender badge and a role icon read from the message
 * extra JSON, and aligns them to the sender's side. A tap on an item whose download button is
 * showing is consumed until storage write permission is granted.
 */
package com.gallarix.message.custom;

import android.Manifest;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.message.R;
import com.gallarix.p_base.utils.DisplayUtils;
import com.gallarix.zhujubase.permission.PermissionsUtils;
import com.gallarix.zhujubase.utils.ActivityManagerUtils;
import com.gallarix.zhujubase.widget.GenderAgeView;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.GIFMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.PermissionCheckUtil;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.GIFMessage;

import java.util.List;

public class CustomGIFMessageItemProvider extends GIFMessageItemProvider {

    /**
     * Turns off the parent's progress display and content bubble through the inherited mConfig, so
     * the custom layout draws the GIF without the default bubble.
     */
    public CustomGIFMessageItemProvider() {
        mConfig.showProgress = false;
        mConfig.showContentBubble = false;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup group, final int viewType) {
        // The row is inflated with attachToRoot false so the list attaches it itself; its
        // rc_content frame receives the GIF content view.
        final View view = LayoutInflater.from(group.getContext()).inflate(R.layout.nomi_rc_message_item, group, false);
        final FrameLayout content = view.findViewById(R.id.rc_content);
        ViewHolder contentViewHolder = onCreateMessageContentViewHolder(content, viewType);
        // The empty-frame check keeps the content view from being added a second time if the frame
        // already holds a child.
        if (contentViewHolder != null && content.getChildCount() == 0) {
            content.addView(contentViewHolder.itemView);
        }
        // Pairs the outer row with the content holder so both can be reached when the message is
        // bound.
        return new BaseMessageItemProvider.MessageViewHolder(view.getContext(), view, contentViewHolder);
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int viewType) {
        // The ids read in bindMessageContentViewHolder must exist in this layout: rc_img,
        // layout_item, layout_group, view_gender, iv_position and both progress views.
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.nomi_rc_item_gif_message, group, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, GIFMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The parent binding runs first so it can load the GIF; the two hides that follow then
        // override any progress views it made visible.
        super.bindMessageContentViewHolder(holder, parentHolder, content, uiMessage, position, list, listener);
        holder.setVisible(R.id.rc_pre_progress, false);
        holder.setVisible(R.id.rc_gif_progress, false);

        LinearLayout layoutItem = holder.getView(R.id.layout_item);
        ImageView imageView = holder.getView(R.id.rc_img);
        if (uiMessage.getConversationType() == Conversation.ConversationType.GROUP) {
            // Posted so it runs after layout, when imageView.getWidth() has been measured; read
            // earlier, the width could be 0. The item gets at least dp2px(105): if that returns
            // 315, a 200px-wide GIF yields a 315px item and a 400px one yields 400px.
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
        GenderAgeView viewGender = holder.getView(R.id.view_gender);
        ImageView ivPosition = holder.getView(R.id.iv_position);

        // Hidden at the start of every bind so a recycled group row never carries its badge into
        // another chat; only a successful read below shows it again.
        layoutGroup.setVisibility(View.GONE);
        if (uiMessage.getConversationType() == Conversation.ConversationType.GROUP) {
            String s = content.getExtra();
            JSONObject json = null;
            // A parse exception is only logged and leaves json null, so the badge stays hidden.
            try {
                json = JSONObject.parseObject(s);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (json != null) {
                try {
                    // getInteger returns an Integer. A missing key unboxes null and throws, and
                    // the catch then skips setVisibility(VISIBLE), leaving the badge hidden.
                    int age = json.getInteger("age");
                    int sex = json.getInteger("gender");
                    int jobType = json.getInteger("competence");
                    viewGender.setUserInfo(sex, age);
                    // Role icon choice: 1 shows icon_zuzhang, any other positive value shows
                    // icon_fuzuzhang, -1 shows icon_tourist, and 0 or any other negative value
                    // hides the icon.
                    if (jobType > 0) {
                        ivPosition.setImageResource(jobType == 1 ? R.mipmap.icon_zuzhang : R.mipmap.icon_fuzuzhang);
                        ivPosition.setVisibility(View.VISIBLE);
                    } else if (jobType == -1) {
                        ivPosition.setImageResource(R.mipmap.icon_tourist);
                        ivPosition.setVisibility(View.VISIBLE);
                    } else {
                        ivPosition.setVisibility(View.GONE);
                    }
                    layoutGroup.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // These casts assume that layout_group sits in a LinearLayout and rc_img in a
            // FrameLayout in the inflated layouts. Sent messages align to the end side, received
            // ones to the start.
            LinearLayout.LayoutParams layoutParamsGroup = (LinearLayout.LayoutParams) layoutGroup.getLayoutParams();
            FrameLayout.LayoutParams layoutParamsContent = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
                layoutParamsGroup.gravity = Gravity.END;
                layoutParamsContent.gravity = Gravity.END;
            } else {
                layoutParamsGroup.gravity = Gravity.START;
                layoutParamsContent.gravity = Gravity.START;
            }
        } else {
            layoutGroup.setVisibility(View.GONE);
        }
    }


    @Override
    protected boolean onItemClick(ViewHolder holder, GIFMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // While rc_start_download is visible, a tap first requires storage write permission.
        // Without it the permission is requested and true consumes the tap, so the parent's click
        // handling runs only on a later tap.
        ImageView imgDownload = holder.getView(R.id.rc_start_download);
        if (imgDownload.getVisibility() == View.VISIBLE) {
            if (!checkPermission(holder.getContext())) {
                applyPermission();
                return true;
            }
        }
        return super.onItemClick(holder, content, uiMessage, position, list, listener);
    }

    @Override
    protected boolean onItemLongClick(ViewHolder holder, GIFMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return super.onItemLongClick(holder, content, uiMessage, position, list, listener);
    }

    /**
     * Checks only WRITE_EXTERNAL_STORAGE, through the kit's PermissionCheckUtil.
     */
    private boolean checkPermission(Context context) {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        return PermissionCheckUtil.checkPermissions(context, permissions);
    }

    private void applyPermission() {
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Requests from the top activity tracked by ActivityManagerUtils rather than from the
        // clicked view's context. Both callbacks are empty, so a grant does not resume the
        // download and the user has to tap again.
        PermissionsUtils.getInstance().checkPermission(ActivityManagerUtils.getInstance().getTopActivity(), permissions, "Download", new PermissionsUtils.OnCallBackListener() {
            @Override
            public void notOpen(List<String> strings, String resultText) {
            }

            @Override
            public void open(List<String> strings) {
            }
        });
    }

}
