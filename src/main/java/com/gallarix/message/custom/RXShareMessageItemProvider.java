/*
 * Renders a shared item as a chat card and opens that item's detail screen when tapped. Each bind
 * and each click parses the message's jsonContent into a ShareInfo. The message direction picks
 * which branch is shown: sent messages use one branch and received messages use the mirrored one.
 * Both branches get the same text, time and image on every bind, and only their visibility
 * differs. Destruct messages are left to other providers.
 */
package com.gallarix.message.custom;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.message.R;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.arouter.RouterDynamic;
import com.gallarix.zhujubase.network.entity.message.ShareInfo;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 自定义分享消息
 */
public class RXShareMessageItemProvider extends CustomBaseMessageItemProvider<RXShareMessageContent> {

    /**
     * Keeps the read-state indicator and turns off the content bubble, so the inflated card alone
     * frames the shared content.
     */
    public RXShareMessageItemProvider(){
        this.mConfig.showReadState = true;
        this.mConfig.showContentBubble = false;

    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the list attaches the row itself; passing parent still
        // lets the root's layout params be resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nomi_rc_item_share_message, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(io.rong.imkit.widget.adapter.ViewHolder baseHolder, io.rong.imkit.widget.adapter.ViewHolder holder, RXShareMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The cast only works while the first holder is the one built by
        // onCreateMessageContentViewHolder; any other holder type throws ClassCastException.
        ViewHolder viewHolder = (ViewHolder) baseHolder;
        ShareInfo shareInfo = JSONObject.parseObject(content.getJsonContent(), ShareInfo.class);
        // Sent messages show llMain and hide llMainLeft, and received ones do the reverse. Both
        // visibilities are set every time because a holder may be recycled from a row of the other
        // direction.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            viewHolder.llMainLeft.setVisibility(View.GONE);
            viewHolder.llMain.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llMainLeft.setVisibility(View.VISIBLE);
            viewHolder.llMain.setVisibility(View.GONE);
        }
        viewHolder.message.setText(shareInfo.getShareTxt());
        viewHolder.messageLeft.setText(shareInfo.getShareTxt());
        viewHolder.tvHiTextLeft.setText(shareInfo.getShareTime());
        viewHolder.tvHiTextRight.setText(shareInfo.getShareTime());
        // Only the first URL in attUrl is shown. A null or empty list hides both images, which
        // also clears an image left behind by a recycled row.
        if(shareInfo.getAttUrl() != null && !shareInfo.getAttUrl().isEmpty()){
            String attr = shareInfo.getAttUrl().get(0);
            ImageLoadUtil.loadIv(viewHolder.ivPhoto.getContext(), attr, viewHolder.ivPhoto);
            ImageLoadUtil.loadIv(viewHolder.ivPhotoLeft.getContext(), attr, viewHolder.ivPhotoLeft);
            viewHolder.ivPhoto.setVisibility(View.VISIBLE);
            viewHolder.ivPhotoLeft.setVisibility(View.VISIBLE);
        }else{
            viewHolder.ivPhoto.setVisibility(View.GONE);
            viewHolder.ivPhotoLeft.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean onItemClick(io.rong.imkit.widget.adapter.ViewHolder holder, RXShareMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The click parses jsonContent again instead of reusing the ShareInfo from binding, then
        // passes its id to the router.
        ShareInfo shareInfo = JSONObject.parseObject(content.getJsonContent(), ShareInfo.class);
        RouterDynamic.GameDetailActivity(shareInfo.getId());
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Claims share contents only when they are not marked destruct.
        return messageContent instanceof RXShareMessageContent && !messageContent.isDestruct();
    }

    @Override
    public Spannable getSummarySpannable(Context context, RXShareMessageContent content) {
        // Returning null means this provider supplies no summary text.
        return null;
    }

    /**
     * Holds the right-hand (llMain) views and their left-hand counterparts, looked up once per
     * inflated row.
     */
    private static class ViewHolder extends io.rong.imkit.widget.adapter.ViewHolder {

        RoundImageView ivPhoto;
        RoundImageView ivPhotoLeft;
        TextView message;
        TextView tvHiTextRight;
        TextView tvHiTextLeft;
        TextView messageLeft;

        TUILinearLayout llMain;
        TUILinearLayout llMainLeft;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);

            llMain = itemView.findViewById(R.id.ll_main);
            llMainLeft = itemView.findViewById(R.id.ll_main_left);

            message = itemView.findViewById(R.id.tv_content);
            messageLeft = itemView.findViewById(R.id.tv_content_left);

            ivPhoto = itemView.findViewById(R.id.iv_photo);
            ivPhotoLeft = itemView.findViewById(R.id.iv_photo_left);
            tvHiTextRight = itemView.findViewById(R.id.tv_hi_text_right);
            tvHiTextLeft = itemView.findViewById(R.id.tv_hi_text_left);
        }
    }

}
