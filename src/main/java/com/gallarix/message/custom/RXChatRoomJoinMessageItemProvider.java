/*
 * Displays a join notice as one line of text: the nickname carried by the message in a highlight
 * color, followed by a fixed suffix string. The item has no bubble and no read state. Clicks do
 * nothing, and no conversation summary is supplied.
 */
package com.gallarix.message.custom;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallarix.message.R;
import com.gallarix.zhujubase.utils.SpannableFactory;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class RXChatRoomJoinMessageItemProvider extends CustomBaseMessageItemProvider<RXChatRoomJoinContent> {

    public RXChatRoomJoinMessageItemProvider() {
        //通用配置：是否需要背景气泡、显示已读状态、发送失败状态。每个子类可以单独配置，也可以使用通用动态配置
        mConfig.showReadState = false;
        // With read state and bubble both off, only the inflated text layout is drawn. Unlike the
        // leave provider, this one does not set the portrait or centering settings.
        mConfig.showContentBubble = false;
    }

    @Override
    protected io.rong.imkit.widget.adapter.ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nomi_rc_item_chat_room_join_message, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(io.rong.imkit.widget.adapter.ViewHolder holder, io.rong.imkit.widget.adapter.ViewHolder parentHolder, RXChatRoomJoinContent chatRoomJoinContent, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String nickName = chatRoomJoinContent.getNickName();
        // The builder starts from the nickname, sets its color resource, appends the fixed suffix
        // and builds the shown text. A null nickname reaches the builder unchecked.
        viewHolder.message.setText(SpannableFactory.create(nickName)
                .foregroundResColor(R.color.color_FFD08E)
                .append("\u79bb\u5f00\u4e86\u623f\u95f4")
                .build());
    }

    @Override
    public Spannable getSummarySpannable(Context context, RXChatRoomJoinContent chatRoomJoinContent) {
        return null;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Only non-destruct join contents match this provider.
        return messageContent instanceof RXChatRoomJoinContent && !messageContent.isDestruct();
    }

    @Override
    protected boolean onItemClick(io.rong.imkit.widget.adapter.ViewHolder holder, RXChatRoomJoinContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    private static class ViewHolder extends io.rong.imkit.widget.adapter.ViewHolder {

        TextView message;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            // The text view id comes from the join layout inflated above.
            message = (TextView) itemView.findViewById(R.id.tv_join_content);
        }
    }
}
