/*
 * Renders the chat-room game message as a bubble-less item: a thumbnail from the message URL, with
 * a play overlay when its type is 1. A click that passes the fast-click guard asks the dynamic
 * module for the game record by gameContentId. Depending on the type in that response, it then
 * opens either the video player or a photo viewer, so what opens comes from the fetched record and
 * not from the message itself. The ViewHolder caches the two views that are bound on each display.
 */
package com.gallarix.message.custom;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.message.R;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.arouter.RouterMine;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.game.ChatRoomGameInfo;
import com.gallarix.zhujubase.photoview.PhotoViewManager;
import com.gallarix.zhujubase.utils.FastClickUtils;
import com.gallarix.zhujubase.utils.Utils;
import com.gallarix.zhujubase.widget.widget.ImageLoadManger;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

public class RXChatRoomGameMessageItemProvider extends CustomBaseMessageItemProvider<RXChatRoomGameMessageContent> {

    public RXChatRoomGameMessageItemProvider() {
        //通用配置：是否需要背景气泡、显示已读状态、发送失败状态。每个子类可以单独配置，也可以使用通用动态配置
        mConfig.showReadState = true;
        // Together with read state being enabled above, this turns the content bubble off so only
        // the inflated layout is drawn.
        mConfig.showContentBubble = false;
    }

    @Override
    protected io.rong.imkit.widget.adapter.ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nomi_rc_item_chatroom_game_message, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(io.rong.imkit.widget.adapter.ViewHolder holder, io.rong.imkit.widget.adapter.ViewHolder parentHolder, RXChatRoomGameMessageContent messageContent, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The thumbnail always loads from the message's own url, whatever the type.
        ImageLoadManger.loadIv(viewHolder.iv_punish.getContext(), messageContent.getUrl(), viewHolder.iv_punish);
        // Type 1 shows the play overlay; any other value, including the 0 left by a failed decode,
        // hides it.
        if (messageContent.getType() == 1) {
            //视频
            viewHolder.iv_punish_video_play.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_punish_video_play.setVisibility(View.GONE);
        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, RXChatRoomGameMessageContent messageContent) {
        return null;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Only non-destruct instances of this content class match this provider.
        return messageContent instanceof RXChatRoomGameMessageContent && !messageContent.isDestruct();
    }

    @Override
    protected boolean onItemClick(io.rong.imkit.widget.adapter.ViewHolder holder, RXChatRoomGameMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // A click judged too fast returns true at once and sends no request. Otherwise the fetch
        // starts and false is returned before the fetch completes.
        if (FastClickUtils.isFastClick()) return true;
        loadGameInfo(content, holder);
        return false;
    }

    /**
     * Only onSuccess is overridden here, so a viewer opens only after the request succeeds.
     */
    private void loadGameInfo(RXChatRoomGameMessageContent content, io.rong.imkit.widget.adapter.ViewHolder holder) {
        JSONObject parm = new JSONObject();
        parm.put("gameContentId", content.getGameContentId());
        BizLayer.getInstance().getDynamicModule().getChatRoomGameInfo(parm, new AresSubscriber<ChatRoomGameInfo>() {
            @Override
            protected void onSuccess(ChatRoomGameInfo newsFooterInfo) {
                //视频
                if (newsFooterInfo.getType() == 1) {
                    // A fetched type of 1 routes to the video player with the fixed first argument
                    // "2" and the fetched URL.
                    RouterMine.VideoPlayActivity("2", newsFooterInfo.getUrl());
                } else {
                    List<String> strings = new ArrayList<>();
                    strings.add(newsFooterInfo.getUrl());
                    // Any other type shows a one-item list in the photo viewer, starting at index
                    // 0 and anchored to the clicked item view.
                    PhotoViewManager.getInstance(Utils.getApp()).showPhotoView(holder.itemView, strings, 0);
                }
            }
        });
    }

    private static class ViewHolder extends io.rong.imkit.widget.adapter.ViewHolder {

        RoundImageView iv_punish;

        ImageView iv_punish_video_play;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            iv_punish = (RoundImageView) itemView.findViewById(R.id.iv_punish);
            iv_punish_video_play = (ImageView) itemView.findViewById(R.id.iv_punish_video_play);
        }
    }
}
