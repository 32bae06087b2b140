/*
 * Renders a punishment-card chat message in the message list and reacts to taps on it. The
 * constructor sets display flags on the inherited config. onCreateMessageContentViewHolder
 * inflates the row once and caches its views in the nested ViewHolder.
 * bindMessageContentViewHolder then fills those views from RXPunishMessageContent on every bind:
 * alignment from the sender, header text from fromType and the current user, and visibility from
 * contentType. A tap either opens the video player for content types 2 and 3 or copies the card
 * into a GameConversationBean and shows it in a dialog over the top activity.
 */
package com.gallarix.message.custom;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallarix.message.R;
import com.gallarix.message.dialog.InitPunishOpenDialog;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterMine;
import com.gallarix.zhujubase.dialog.BaseDialog;
import com.gallarix.zhujubase.network.entity.game.GameConversationBean;
import com.gallarix.zhujubase.utils.ActivityManagerUtils;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;
import com.gallarix.zhujubase.widget.widget.ImageLoadManger;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 惩罚牌消息展示
 */
public class RXPunishMessageItemProvider extends CustomBaseMessageItemProvider<RXPunishMessageContent> {
    /**
     * Turns on the read/unread indicator and turns off the default content bubble for every row
     * this provider draws.
     */
    public RXPunishMessageItemProvider() {
        // 显示已读未读功能开关：
        mConfig.showReadState = true;
        mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the list attaches the row itself; parent only supplies
        // layout params and context.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nomi_rc_item_punish_message, parent, false);
        return new ViewHolder(view.getContext(), view);
    }
    @Override
    protected void bindMessageContentViewHolder(io.rong.imkit.widget.adapter.ViewHolder parent, io.rong.imkit.widget.adapter.ViewHolder holder, RXPunishMessageContent content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The cast works only because parent is the holder built by
        // onCreateMessageContentViewHolder; any other holder type throws ClassCastException.
        final ViewHolder viewHolder = (ViewHolder) parent;
        // gravity 开关控制聊天框的左右位置
        if (RXingUtils.getUserId().equals(uiMessage.getMessage().getSenderUserId())) {
            viewHolder.fl_punish_container.setGravity(Gravity.END);
        } else {
            viewHolder.fl_punish_container.setGravity(Gravity.START);
        }
        // fromType 2 gets a fixed header and a cleared name. Every other value builds a
        // sender/recipient header below.
        if (content.getFromType() == 2) {
            viewHolder.punish_tv_to_sb.setText("摇一摇:惩罚牌");
            viewHolder.tv_punish_user_name.setText("");
        } else {
            // Prefers the target's nickname and falls back to the sender's. Either is cut to 10
            // characters plus "...", so a 14-character name shows its first 10 characters followed
            // by "...".
            String toUserName = content.getTargetNickName();
            if (toUserName == null) {
                toUserName = content.getNickName();
                if (toUserName != null && toUserName.length() > 10) {
                    toUserName = toUserName.substring(0, 10) + "...";
                }
            } else {
                if (toUserName.length() > 10) {
                    toUserName = toUserName.substring(0, 10) + "...";
                }
            }
            // When the current user is the recipient, the header names the sender and the name
            // line reads as the card label. Otherwise the header introduces the recipient's name.
            if (RXingUtils.getUserId().equals(content.getTargetUserId())) {
                String sendUserName = content.getNickName();
                if (sendUserName != null && sendUserName.length() > 10) {
                    sendUserName = sendUserName.substring(0, 10) + "...";
                }
                viewHolder.punish_tv_to_sb.setText("收到了" + sendUserName + "送给我的");
                viewHolder.tv_punish_user_name.setText("惩罚牌");
            } else {
                viewHolder.punish_tv_to_sb.setText("发惩罚牌给：");
                viewHolder.tv_punish_user_name.setText(toUserName);
            }
        }
        // Rows are recycled, so all three views are reset to visible first; without this, a view
        // hidden for an earlier message would stay hidden here.
        viewHolder.punish_tv_content.setVisibility(View.VISIBLE);
        viewHolder.fl_punish_img.setVisibility(View.VISIBLE);
        viewHolder.iv_punish_video_play.setVisibility(View.VISIBLE);
        // A null or empty text hides the text line; the setText below still runs, so the view
        // never keeps an old message's text.
        if (content.getTxtContent() == null || content.getTxtContent().isEmpty()) {
            viewHolder.punish_tv_content.setVisibility(View.GONE);
        }
        viewHolder.punish_tv_content.setText(content.getTxtContent());
        // contentType 1 hides the media frame. Type 2 shows the image without a play icon, and any
        // other type shows the image with the play icon.
        if (content.getContentType() == 1) {
            viewHolder.fl_punish_img.setVisibility(View.GONE);
        } else {
            viewHolder.fl_punish_img.setVisibility(View.VISIBLE);
            ImageLoadManger.loadIv(viewHolder.iv_punish.getContext(), content.getAttarUrl(), viewHolder.iv_punish);
            if (content.getContentType() == 2) {
                viewHolder.iv_punish_video_play.setVisibility(View.GONE);
            } else {
                viewHolder.iv_punish_video_play.setVisibility(View.VISIBLE);
            }
        }
        // The cover image is loaded for every content type, independent of the media frame above.
        ImageLoadManger.loadIv(viewHolder.punish_img_pic.getContext(), content.getContentCover(), viewHolder.punish_img_pic);
    }


    @Override
    protected boolean onItemClick(io.rong.imkit.widget.adapter.ViewHolder parent, RXPunishMessageContent content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Returns false on both paths, whatever loadPunish does.
        loadPunish(content);
        return false;
    }

    /**
     * Only the dialog path uses the bean; the video path needs just attarUrl.
     */
    private void loadPunish(RXPunishMessageContent content) {
        GameConversationBean gameInfo = new GameConversationBean();
        gameInfo.setPicUrl(content.getPicUrl());
        gameInfo.setContentType(content.getContentType());
        gameInfo.setTxtContent(content.getTxtContent());
        gameInfo.setAttarUrl(content.getAttarUrl());
        gameInfo.setCustom(content.isCustom());
        gameInfo.setOpenCover(content.getOpenCover());
        gameInfo.setContentCover(content.getContentCover());
        // Types 2 and 3 go straight to the video player with attarUrl, so the dialog never opens
        // for them.
        if (content.getContentType() == 2 || content.getContentType() == 3) {
            RouterMine.VideoPlayActivity("2", content.getAttarUrl());
        } else {
            openInitPunishDialog(gameInfo);
        }
    }


    /**
     * The bean travels as a Parcelable under "extra_game_info". The dialog attaches to whichever
     * activity ActivityManagerUtils reports as top when the tap is handled.
     */
    private void openInitPunishDialog(GameConversationBean gameInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_game_info", gameInfo);
        InitPunishOpenDialog punishDialog = BaseDialog.showDialog(ActivityManagerUtils.getInstance().getTopActivity(), InitPunishOpenDialog.class, bundle);
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Matches only RXPunishMessageContent that is not flagged as destruct.
        return messageContent instanceof RXPunishMessageContent && !messageContent.isDestruct();
    }

    @Override
    public Spannable getSummarySpannable(Context context, RXPunishMessageContent content) {
        // Returns null for null content or null text. Text over 100 characters is cut to its first
        // 100, so a 130-character message yields 100, and an empty string yields an empty
        // Spannable.
        if (content == null) {
            return null;
        }
        String contentStr = content.getContent();
        if (contentStr != null) {
            if (contentStr.length() > 100) {
                contentStr = contentStr.substring(0, 100);
            }
            return new SpannableString(contentStr);
        }
        return null;
    }

    /**
     * Looks each child view up once per inflated row, so rebinding a recycled row does not repeat
     * findViewById.
     */
    private static class ViewHolder extends io.rong.imkit.widget.adapter.ViewHolder {
        LinearLayout fl_punish_container;
        TextView punish_tv_content;
        TextView tv_punish_user_name;
        TUITextView punish_tv_to_sb;
        RoundImageView punish_img_pic;
        FrameLayout fl_punish_img;
        ImageView iv_punish;
        ImageView iv_punish_video_play;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            fl_punish_container = itemView.findViewById(R.id.fl_punish_container);
            punish_tv_content = itemView.findViewById(R.id.punish_tv_content);
            tv_punish_user_name = itemView.findViewById(R.id.tv_punish_user_name);
            punish_tv_to_sb = itemView.findViewById(R.id.punish_tv_to_sb);
            punish_img_pic = itemView.findViewById(R.id.punish_img_pic);
            fl_punish_img = itemView.findViewById(R.id.fl_punish_img);
            iv_punish = itemView.findViewById(R.id.iv_punish);
            iv_punish_video_play = itemView.findViewById(R.id.iv_punish_video_play);
        }
    }

}
