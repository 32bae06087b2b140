/*
 * Renders the group-creation tip as a centred line of text with no avatar, bubble or read state,
 * and supplies its conversation-list summary. The bind method joins the invited names from
 * RXCreateGroupContent with 、 and builds one coloured span sentence. It picks the opening words by
 * comparing the current user's id with the content's invited-user id. The summary path reads
 * content.getContent() and caps it at 100 characters.
 */
package com.gallarix.message.custom;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallarix.message.R;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.utils.SpannableFactory;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 类 名 称：RXCreateGroupMessageItemProvider
 */
public class RXCreateGroupMessageItemProvider extends CustomBaseMessageItemProvider<RXCreateGroupContent> {

    private static class ViewHolder extends io.rong.imkit.widget.adapter.ViewHolder {
        TextView message;
        ImageView ivTipBell;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            message = (TextView) itemView.findViewById(R.id.tv_content);
            ivTipBell = (ImageView) itemView.findViewById(R.id.iv_tip_bell);
        }
    }

    /**
     * These settings go on the inherited mConfig in the constructor, so they are in place before
     * any row is created.
     */
    public RXCreateGroupMessageItemProvider() {
        mConfig.showReadState = false;
        mConfig.showPortrait = false;
        mConfig.showContentBubble = false;
        mConfig.centerInHorizontal = true;
    }

    @Override
    protected io.rong.imkit.widget.adapter.ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.nomi_rc_item_create_group_tip_text_message, viewGroup, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(io.rong.imkit.widget.adapter.ViewHolder baseHolder, io.rong.imkit.widget.adapter.ViewHolder viewHolder, RXCreateGroupContent content, UiMessage message, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {

        ViewHolder holder = (ViewHolder) baseHolder;

        // Example: invited users ["A","B","C"] build "A、B、C、" and the trim leaves "A、B、C". A null
        // list leaves the names empty, and an empty list also gives empty through the length
        // check.
        StringBuilder sb = new StringBuilder();
        String beInvitedUsers = "";
        if (content.getBeInvitedUsers()!=null){
            for (String user : content.getBeInvitedUsers()){
                sb.append(user).append("、");
            }
            // 去掉末尾的分隔符
            beInvitedUsers = sb.length() > 0 ? sb.substring(0,sb.length()-1) : "";
        }
        // getPersonDetail().getUserBasic().getUserId() must be non-null here, since equals is
        // called on it. A match opens the sentence with 你邀请了; otherwise it opens with the
        // content's invited-user name.
        if (RXingUtils.getPersonDetail().getUserBasic().getUserId().equals(content.getInvitedUserId())){  //邀请人是自己
            // Both branches run the same builder chain, so only the opening text differs. The
            // colour call sits after the names and before the closing 加入群聊.
            holder.message.setText(SpannableFactory.create("你邀请了")
                    .append(beInvitedUsers)
                    .foregroundResColor(R.color.color_FFD08E)
                    .append("加入群聊")
                    .build());
        }else{
            holder.message.setText(SpannableFactory.create(content.getInvitedUserName()+"邀请了")
                    .append(beInvitedUsers)
                    .foregroundResColor(R.color.color_FFD08E)
                    .append("加入群聊")
                    .build());
        }
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Content whose isDestruct() is true is not matched by this provider, even when the type
        // fits.
        return messageContent instanceof RXCreateGroupContent && !messageContent.isDestruct();
    }

    @Override
    protected boolean onItemClick(io.rong.imkit.widget.adapter.ViewHolder holder, RXCreateGroupContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iProviderListener) {
        // Returning false reports the tap as not consumed.
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, RXCreateGroupContent content) {
        // Null content and null text both give a null summary. Example: a 150-character text
        // yields its first 100 characters.
        if (content == null) {
            return null;
        }
        SpannableString summary = null;
        String contentStr = content.getContent();
        if (contentStr != null) {
            if (contentStr.length() > 100) {
                contentStr = contentStr.substring(0, 100);
            }
            summary = new SpannableString(contentStr);
        }
        return summary;
    }
}
