/*
 * Shows a tip as a centered line of text and optionally colours one phrase in it. Binding sets the
 * plain tip text first. When the extra map has a highlightText entry, the first occurrence of that
 * phrase is wrapped in a ClickableSpan that recolours it and removes the underline. The summary is
 * the tip text cut to 100 characters. Destruct messages are left to other providers.
 */
package com.gallarix.message.custom;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallarix.message.R;
import com.gallarix.zhujubase.utils.TextSpanUtils;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.model.MessageContent;

import java.util.List;
import java.util.Map;

/**
 * 自定义Tip消息
 *
 */
public class RXShowTipMessageItemProvider extends CustomBaseMessageItemProvider<RXShowTipMessageContent> {

    /**
     * These four flags drop the read state, avatar and bubble and center the row horizontally.
     */
    public RXShowTipMessageItemProvider() {
        mConfig.showReadState = false;
        mConfig.showPortrait = false;
        mConfig.showContentBubble = false;
        mConfig.centerInHorizontal = true;
    }

    @Override
    protected io.rong.imkit.widget.adapter.ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nomi_rc_item_show_tip_text_message, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(io.rong.imkit.widget.adapter.ViewHolder holder, io.rong.imkit.widget.adapter.ViewHolder viewHolder, RXShowTipMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The first holder must be this class's ViewHolder for the cast to succeed.
        ViewHolder myHolder = (ViewHolder)holder;
        String mContent = content.getContent();
        // Setting the plain text first means the row shows its content even when no highlight
        // applies.
        myHolder.message.setText(mContent);

        Map<String,Object> extra = content.getMyExtra();
        //高亮显示 highlightText
        if(extra != null && extra.size() > 0 && extra.containsKey("highlightText")){
            // The value stored under highlightText must be a String, or this cast throws
            // ClassCastException.
            String highlightText = (String) extra.get("highlightText");
            // indexOf finds only the first occurrence. For example, with content "Join Tom now"
            // and highlight "Tom", startIndex is 5 and the span covers indices 5 to 7, ending
            // before 8.
            int startIndex = mContent.indexOf(highlightText);
            SpannableString spannableString = new SpannableString(content.getContent());
            // The span is set only when TextSpanUtils.isCanSetSpan accepts the start and end;
            // otherwise the unstyled spannable text is still shown.
            if(TextSpanUtils.isCanSetSpan(startIndex,startIndex+highlightText.length())){
                // onClick is empty, so the span changes only how the phrase is drawn.
                // updateDrawState applies the fixed colour and turns off the underline that
                // ClickableSpan draws by default. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
                // either edge out of the span.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {

                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#589CFF"));
                        ds.setUnderlineText(false);
                    }


                },startIndex,startIndex+highlightText.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // A transparent highlight hides the background that a tapped link would otherwise
            // paint behind the span.
            myHolder.message.setHighlightColor(myHolder.message.getContext().getResources().getColor(android.R.color.transparent));
            myHolder.message.setText(spannableString);
            // LinkMovementMethod delivers touches on the text to its ClickableSpans.
            myHolder.message.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    protected boolean onItemClick(io.rong.imkit.widget.adapter.ViewHolder holder, RXShowTipMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
       return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof RXShowTipMessageContent && !messageContent.isDestruct();
    }

    @Override
    public Spannable getSummarySpannable(Context context, RXShowTipMessageContent content) {
        // A null content or null text gives no summary, and text longer than 100 characters is cut
        // to its first 100.
        if (content == null)
            return null;
        String summary = content.getContent();
        if (summary != null) {
            if (summary.length() > 100)
                summary = summary.substring(0, 100);
            return new SpannableString(summary);
        }
        return null;
    }

    private static class ViewHolder extends io.rong.imkit.widget.adapter.ViewHolder {
        TextView message;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            // Only the tv_content view of the inflated layout is held.
            message = itemView.findViewById(R.id.tv_content);
        }
    }

}
