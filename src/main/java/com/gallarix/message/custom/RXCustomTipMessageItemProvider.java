/*
 * Renders the custom tip message as a centred line with a bell icon, optionally turning parts of
 * its text into tappable links, and supplies its summary. Binding sets the bell and the plain text
 * first. When the extras hold a contentHighlights list, the text is HTML-escaped and each
 * highlight is wrapped in an anchor whose href comes from that highlight's route JSON.
 * SpannableUtils.setTipClick then receives the linked HTML. ContentHighlight is the typed form of
 * one list entry.
 */
package com.gallarix.message.custom;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.gallarix.message.R;
import com.gallarix.zhujubase.MainMenuContsant;
import com.gallarix.zhujubase.utils.SpannableUtils;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.model.MessageContent;

import java.util.List;
import java.util.Map;

/**
 * 类 名 称：RXCustomTipMessageItemProvider
 */
public class RXCustomTipMessageItemProvider extends CustomBaseMessageItemProvider<RXCustomTipMessageContent> {

    private static class ViewHolder extends io.rong.imkit.widget.adapter.ViewHolder {
        TextView message;
        ImageView ivTipBell;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            message = (TextView) itemView.findViewById(R.id.tv_content);
            ivTipBell = (ImageView) itemView.findViewById(R.id.iv_tip_bell);
        }
    }

    public RXCustomTipMessageItemProvider() {
        mConfig.showReadState = false;
        mConfig.showPortrait = false;
        mConfig.showContentBubble = false;
        mConfig.centerInHorizontal = true;
    }

    @Override
    protected io.rong.imkit.widget.adapter.ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.nomi_rc_item_custom_tip_text_message, viewGroup, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(io.rong.imkit.widget.adapter.ViewHolder baseHolder, io.rong.imkit.widget.adapter.ViewHolder viewHolder, RXCustomTipMessageContent content, UiMessage message, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {

        // Any exception during binding is swallowed, leaving whatever was already set; for
        // example, the plain text stays if highlight parsing fails.
        try {
            ViewHolder holder = (ViewHolder) baseHolder;
            holder.ivTipBell.setImageResource(R.mipmap.icon_message_tip_bell);
            String contents = content.getContent();
            // Empty or null text clears the view, so a recycled row does not keep an earlier
            // message.
            if (TextUtils.isEmpty(contents)) {
                holder.message.setText("");
                return;
            }
            // When MainMenuContsant.isLimitConsumption() is true, text starting with 为表诚意 is
            // replaced by a fixed sentence. Highlights below are then matched against that
            // replacement.
            if (MainMenuContsant.isLimitConsumption() && contents.startsWith("为表诚意")) {
                contents = "聊的开心就关注对方哟！";
            }
            holder.message.setText(contents);
            Map<String, Object> extra = content.getMyExtra();
            if (extra != null && extra.size() > 0 && extra.containsKey("contentHighlights")) {
                // Serializing the raw extra value and parsing it again turns whatever map or list
                // sits there into typed ContentHighlight objects.
                List<ContentHighlight> list2 = JSON.parseArray(JSON.toJSONString(extra.get("contentHighlights")), ContentHighlight.class);
                if (list2 != null && list2.size() > 0) {
                    // The text is escaped before anchors are added, so characters such as < and &
                    // stay literal once the string is read as HTML. Newlines become <br/> so line
                    // breaks survive that step.
                    String contentStr = TextUtils.htmlEncode(contents).replaceAll("\\n", "<br/>");
                    for (ContentHighlight contentHighlight : list2) {
                        String jumpPath = contentHighlight.getJumpAndroidPath();
                        if (jumpPath == null) {
                            jumpPath = "";
                        }
                        if (jumpPath.startsWith("LP://message/inviteIdentification")) {
                            jumpPath = jumpPath + "?uid=" + message.getTargetId();

                        }
                        // The highlight is escaped the same way as the text so the two match.
                        // String.replace wraps every occurrence: 点此认证 with highlight 认证 becomes
                        // 点此<a href='...'>认证</a>.
                        String highlight = TextUtils.htmlEncode(contentHighlight.getHighlightContent());
                        contentStr = contentStr.replace(highlight, "<a href='" + TextUtils.htmlEncode(jumpPath) + "'>" + highlight + "</a>");
                    }
                    // setTipClick receives the HTML with its anchors and the link colour #FF6550.
                    SpannableUtils.setTipClick(holder.message, contentStr, Color.parseColor("#FF6550"), false, true);
                }
            }
        }catch (Exception e){

        }

    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof RXCustomTipMessageContent && !messageContent.isDestruct();
    }

    @Override
    protected boolean onItemClick(io.rong.imkit.widget.adapter.ViewHolder holder, RXCustomTipMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iProviderListener) {
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, RXCustomTipMessageContent content) {
        // Null content or null text gives null; otherwise at most the first 100 characters are
        // used.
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


    public static class ContentHighlight {
        /**
         * Maps the capitalised JSON key HighlightContent onto this field.
         */
        @JSONField(name = "HighlightContent")
        private String highlightContent;
        /**
         * Holds a JSON string rather than a path; getJumpAndroidPath parses it.
         */
        private String jumpRoute;

        public String getJumpRoute() {
            return jumpRoute;
        }

        public void setJumpRoute(String jumpRoute) {
            this.jumpRoute = jumpRoute;
        }

        public String getHighlightContent() {
            return highlightContent;
        }

        public void setHighlightContent(String highlightContent) {
            this.highlightContent = highlightContent;
        }

        /**
         * Parses jumpRoute as a JSON map and returns its androidPath value, or empty when
         * jumpRoute is empty. A missing key yields null, which the bind method turns into empty.
         */
        public String getJumpAndroidPath() {
            if (TextUtils.isEmpty(jumpRoute)) {
                return "";
            }
            Map<String, String> map = JSON.parseObject(jumpRoute, Map.class);
            if (map != null) {
                return map.get("androidPath");
            }
            return "";

        }
    }

}
