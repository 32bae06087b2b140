/*
 * Renders a shared moment as a card whose look depends on ShareInfo.contentType, parsed from the
 * message's jsonContent. Each bind first hides the photo, both tag icons and the text. It then
 * reveals one set: type 1 shows the first attachment with the image tag, type 2 shows it with the
 * video tag, and any other value shows the text with the image tag in the ShareInfo colour. If
 * that colour can't be used, the text falls back to the colours captured when the holder was
 * built. Destruct messages are left to other providers.
 */
package com.gallarix.message.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.message.R;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.network.entity.message.ShareInfo;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 分享动态消息
 *
 */
public class RXShareMomentMessageItemProvider extends CustomBaseMessageItemProvider<RXShareMessageMomentContent> {

    /**
     * Keeps the read-state indicator and drops the content bubble around the card.
     */
    public RXShareMomentMessageItemProvider(){
        this.mConfig.showReadState = true;
        this.mConfig.showContentBubble = false;

    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nomi_rc_item_share_moment_message, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(io.rong.imkit.widget.adapter.ViewHolder holder, io.rong.imkit.widget.adapter.ViewHolder viewHolder, RXShareMessageMomentContent content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The first holder must be this class's ViewHolder for the cast to succeed.
        ViewHolder viewHolder2 = (ViewHolder) holder;

        ShareInfo shareInfo = JSONObject.parseObject(content.getJsonContent(), ShareInfo.class);

        // Hiding everything first matters because holders are recycled; without it, a row once
        // bound as a video could keep its photo or video tag when reused for a text share.
        viewHolder2.iv_photo_left.setVisibility(View.GONE);
        viewHolder2.img_img_tag.setVisibility(View.GONE);
        viewHolder2.img_video_tag.setVisibility(View.GONE);
        viewHolder2.tv_content.setVisibility(View.GONE);

        // Example, contentType 2: the reset leaves img_img_tag and tv_content hidden, and only
        // iv_photo_left and img_video_tag become visible.
        if(shareInfo.getContentType() == 1){
            viewHolder2.iv_photo_left.setVisibility(View.VISIBLE);
            viewHolder2.img_img_tag.setVisibility(View.VISIBLE);
            // Only the first attUrl entry is loaded, so for types 1 and 2 the list must hold at
            // least one URL.
            String attr = shareInfo.getAttUrl().get(0);
            ImageLoadUtil.loadIv(viewHolder2.iv_photo_left.getContext(), attr, viewHolder2.iv_photo_left);
        }else if(shareInfo.getContentType() == 2){
            viewHolder2.iv_photo_left.setVisibility(View.VISIBLE);
            viewHolder2.img_video_tag.setVisibility(View.VISIBLE);
            String attr = shareInfo.getAttUrl().get(0);
            ImageLoadUtil.loadIv(viewHolder2.iv_photo_left.getContext(), attr, viewHolder2.iv_photo_left);
        }else{
            // Every other contentType runs this branch, including 0 and unknown values, and the
            // image tag is shown beside the text.
            viewHolder2.tv_content.setVisibility(View.VISIBLE);
            viewHolder2.img_img_tag.setVisibility(View.VISIBLE);
            viewHolder2.tv_content.setText(shareInfo.getInfo());
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for anything it cannot parse.
            // A missing or unparsable colour falls back to the layout's own text colours.
            try {
                viewHolder2.tv_content.setTextColor(Color.parseColor(shareInfo.getColor()));
            } catch (IllegalArgumentException | NullPointerException e) {
                viewHolder2.tv_content.setTextColor(viewHolder2.defaultTextColors);
            }
        }
    }

    @Override
    protected boolean onItemClick(io.rong.imkit.widget.adapter.ViewHolder holder, RXShareMessageMomentContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        ShareInfo shareInfo = JSONObject.parseObject(content.getJsonContent(), ShareInfo.class);
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Claims moment-share contents only when they are not marked destruct.
        return messageContent instanceof RXShareMessageMomentContent && !messageContent.isDestruct();
    }

    @Override
    public Spannable getSummarySpannable(Context context, RXShareMessageMomentContent content) {
        // Returning null means this provider supplies no summary text.
        return null;
    }

    /**
     * Besides the looked-up views, keeps the text colours the layout gave tv_content.
     */
    private static class ViewHolder extends io.rong.imkit.widget.adapter.ViewHolder {
        RoundImageView iv_photo_left;
        ImageView img_img_tag;
        ImageView img_video_tag;
        TUITextView tv_content;
        ColorStateList defaultTextColors;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);

            img_img_tag = itemView.findViewById(R.id.img_img_tag);
            img_video_tag = itemView.findViewById(R.id.img_video_tag);
            tv_content = itemView.findViewById(R.id.tv_content);
            // Captured right after lookup, before any bind changes the colour, so the fallback
            // restores the layout's colours rather than a previous row's.
            defaultTextColors = tv_content.getTextColors();

            iv_photo_left = itemView.findViewById(R.id.iv_photo_left);
        }
    }

}
