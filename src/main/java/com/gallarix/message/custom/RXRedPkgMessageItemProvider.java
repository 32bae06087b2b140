/*
 * Shows a red-packet message and keeps its look in step with the server's status for that packet.
 * Each bind sets a default title and stores the packet id on the recycled ViewHolder. It then asks
 * the message module for the status asynchronously, and the callback restyles the row only if the
 * holder still carries the same id. A tap fetches the status again: unopened packets load details
 * and open the open-packet dialog, expired ones show a toast, and any other status opens the
 * detail activity.
 */
package com.gallarix.message.custom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.gallarix.message.R;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.redpack.RedPkgDetailActivity;
import com.gallarix.redpack.dialog.GameRedOpenDialog;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.dynamic.RedPkgDetailBean;
import com.gallarix.zhujubase.network.entity.message.RedPackageStatusInfo;
import com.gallarix.zhujubase.utils.ActivityManagerUtils;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 红包消息
 */
public class RXRedPkgMessageItemProvider extends CustomBaseMessageItemProvider<RXRedPkgMessageContent> {
    /**
     * Same display flags as the other custom providers: read state on, default bubble off.
     */
    public RXRedPkgMessageItemProvider() {
        // 显示已读未读功能开关：
        mConfig.showReadState = true;
        mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nomi_rc_item_red_pkg_message, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(io.rong.imkit.widget.adapter.ViewHolder parent, io.rong.imkit.widget.adapter.ViewHolder holder, RXRedPkgMessageContent content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        final ViewHolder viewHolder = (ViewHolder) parent;
        // The id is stored on the holder so the asynchronous status callback can tell whether this
        // row has since been rebound to another packet.
        viewHolder.redPacketId = content.getRedPacketId();
        // Falls back to a fixed greeting when the description is null or empty.
        viewHolder.title.setText(content.getDes() == null || content.getDes().isEmpty() ? "大吉大利，恭喜发财" : content.getDes());
        // The status is requested again on every bind. The group flag decides whether an exclusive
        // packet's title is rewritten with the recipient's nickname.
        getRedPkgStatus(content.getRedPacketId(), (ViewHolder) parent, uiMessage.getMessage().getConversationType() == Conversation.ConversationType.GROUP);
    }

    @Override
    protected boolean onItemClick(io.rong.imkit.widget.adapter.ViewHolder parent, RXRedPkgMessageContent content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The click queries the status fresh instead of relying on what the row currently shows,
        // so a packet claimed or expired since the last bind goes down the matching branch.
        BizLayer.getInstance().getMessageModule().getRedPkgStatus(content.getRedPacketId(), new AresSubscriber<RedPackageStatusInfo>() {
            @Override
            protected void onSuccess(RedPackageStatusInfo redPackageStatusInfo) {
                if (redPackageStatusInfo.getRedPackageStatus() == 0) {//未打开
                    BizLayer.getInstance().getDynamicModule().getRedPacketInfo(content.getRedPacketId(), new AresSubscriber<RedPkgDetailBean>() {
                        @Override
                        protected void onSuccess(RedPkgDetailBean redPkgDetailBean) {
                            // The dialog attaches to the activity that is on top when the details
                            // arrive, with the conversation target id included for the dialog's
                            // use.
                            FragmentActivity activity = ActivityManagerUtils.getInstance().getTopActivity();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("extra_data", redPkgDetailBean);
                            bundle.putString("extra_targetId", uiMessage.getTargetId());
                            GameRedOpenDialog.showDialog(activity, GameRedOpenDialog.class, bundle);
                        }
                    });
                } else if (redPackageStatusInfo.getRedPackageStatus() == 1) {  //已过期
                    ToastUtil.showMessage("红包已过期");

                } else { //已领取
                    // Any status other than 0 or 1 takes this branch and opens the detail screen
                    // for the packet id.
                    FragmentActivity activity = ActivityManagerUtils.getInstance().getTopActivity();
                    Intent intent = new Intent(activity, RedPkgDetailActivity.class);
                    intent.putExtra("extra_id", content.getRedPacketId());
                    activity.startActivity(intent);
                }
            }
        });

        return false;
    }

    private void getRedPkgStatus(String redPacketId, ViewHolder viewHolder, boolean isGroup) {
        BizLayer.getInstance().getMessageModule().getRedPkgStatus(redPacketId, new AresSubscriber<RedPackageStatusInfo>() {
            @Override
            protected void onSuccess(RedPackageStatusInfo redPackageStatusInfo) {
                // Guards against recycling. If the row was rebound from packet A to packet B
                // before A's response arrived, A's status would otherwise paint B's row.
                if (!TextUtils.equals(redPacketId, viewHolder.redPacketId)) return;
                if (redPackageStatusInfo.getRedPackageStatus() == 0) {//未打开
                    // redPacketType 1 gets a fixed label. Every other type is labelled exclusive,
                    // and in group chats its title becomes the recipient's nickname cut to 10
                    // characters plus "...".
                    if (redPackageStatusInfo.getRedPacketType() == 1) viewHolder.content.setText("拼手气红包");
                    else {
                        if (isGroup) {
                            String nickname = redPackageStatusInfo.getNickName();
                            if (nickname.length() > 10) {
                                nickname = nickname.substring(0, 10) + "...";
                            }
                            viewHolder.title.setText("专属" + nickname + "红包");
                        }
                        viewHolder.content.setText("专属红包");
                    }
                    // Unopened packets use the normal background; expired and claimed packets
                    // below share the timed-out background.
                    viewHolder.ll_main_left.setBackground(ContextCompat.getDrawable(viewHolder.ll_main_left.getContext(), R.mipmap.icon_message_red_pkg_bg));
                } else if (redPackageStatusInfo.getRedPackageStatus() == 1) {  //已过期
                    viewHolder.content.setText("已过期");
                    viewHolder.ll_main_left.setBackground(ContextCompat.getDrawable(viewHolder.ll_main_left.getContext(), R.mipmap.icon_message_red_pkg_bg_time_out));

                } else { //已领取
                    viewHolder.content.setText("已领取");
                    viewHolder.ll_main_left.setBackground(ContextCompat.getDrawable(viewHolder.ll_main_left.getContext(), R.mipmap.icon_message_red_pkg_bg_time_out));
                }
            }
        });

    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Matches only RXRedPkgMessageContent that is not flagged as destruct.
        return messageContent instanceof RXRedPkgMessageContent && !messageContent.isDestruct();
    }

    @Override
    public Spannable getSummarySpannable(Context context, RXRedPkgMessageContent content) {
        // Summary from the content text. Null content or null text gives null, and text over 100
        // characters keeps its first 100.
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

    private static class ViewHolder extends io.rong.imkit.widget.adapter.ViewHolder {
        TextView title;
        TextView content;

        LinearLayout ll_main_left;
        /**
         * Not a view: it holds the packet id this row was last bound to, and getRedPkgStatus
         * compares against it.
         */
        String redPacketId;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            title = itemView.findViewById(R.id.tv_title);
            content = itemView.findViewById(R.id.tv_content);
            ll_main_left  = itemView.findViewById(R.id.ll_main_left);
        }
    }

}
