/*
 * Renders plain, non-destructing text messages, with bubble backgrounds, text colour and a
 * translated-text override read from each message's extra JSON. The content view's widget lookups
 * live in the nested ViewHolder, which is created once per row and cast back on every bind.
 * Binding shows a group-only age/gender badge and builds the message's link spannable, caching it
 * in the UiMessage. It picks translated or original text, routes link taps to the configured click
 * listener or a web page, and forwards taps and long presses on the text to the row.
 * getSummarySpannable supplies a one-line, length-capped preview of the same text.
 */
package com.gallarix.message.custom;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.TextUtilsCompat;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.message.R;
import com.gallarix.p_base.utils.DisplayUtils;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.zhujubase.network.entity.message.ContentTranslateBean;
import com.gallarix.zhujubase.widget.GenderAgeView;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.utils.TextViewUtils;
import io.rong.imkit.widget.ILinkClickListener;
import io.rong.imkit.widget.LinkTextViewMovementMethod;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.List;
import java.util.Locale;

public class CustomTextMessageItemProvider extends CustomBaseMessageItemProvider<TextMessage> {
    /**
     * Bubble padding in pixels, reapplied by resetBackground whenever the built-in bubble drawable
     * is used.
     */
    int paddingLeft = DisplayUtils.getDimensionPixelSize(R.dimen.dp_14);
    int paddingTop = DisplayUtils.getDimensionPixelSize(R.dimen.dp_9);

    /**
     * showReadState enables the read-state display. Turning showContentBubble off leaves the
     * bubble to llMessage's own background, set during binding.
     */
    public CustomTextMessageItemProvider() {
        mConfig.showReadState = true;
        mConfig.showContentBubble = false;
    }

    @Override
    protected io.rong.imkit.widget.adapter.ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int viewType) {
        // Returns the nested ViewHolder rather than the kit's plain one, so
        // bindMessageContentViewHolder can cast it and reuse the views already looked up.
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.nomi_rc_item_destruct_text_message, group, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(io.rong.imkit.widget.adapter.ViewHolder viewHolder, io.rong.imkit.widget.adapter.ViewHolder parentHolder, TextMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The cast holds because onCreateMessageContentViewHolder always returns the nested
        // ViewHolder.
        ViewHolder holder = (ViewHolder) viewHolder;
        // Parsed up front for the bubble and colour keys used further down; the group badge below
        // parses the same extra again.
        JSONObject extraJson = JSONObject.parseObject(content.getExtra());
        holder.layoutGroup.setVisibility(View.GONE);
        if (uiMessage.getConversationType() == Conversation.ConversationType.GROUP) {
            String s = content.getExtra();
            JSONObject json = JSONObject.parseObject(s);
            if (json != null) {
                try {
                    // If age, gender or competence is missing, unboxing null throws and the catch
                    // leaves the badge hidden.
                    int age = json.getInteger("age");
                    int sex = json.getInteger("gender");
                    int jobType = json.getInteger("competence");
                    holder.viewGender.setUserInfo(sex, age);
                    holder.layoutGroup.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        final int LAYOUT_DIRECTION_RTL = 1;

        // The text is aligned to view start only in right-to-left locales; otherwise the alignment
        // from the layout stays.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == LAYOUT_DIRECTION_RTL) {
            holder.message.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        }
        LinearLayout.LayoutParams layoutParamsContent = (LinearLayout.LayoutParams) holder.flContent.getLayoutParams();
        LinearLayout.LayoutParams layoutParamsGroup = (LinearLayout.LayoutParams) holder.layoutGroup.getLayoutParams();

        // Margins are cleared on every bind so the content frame starts flush before gravity is
        // set below.
        layoutParamsContent.setMargins(0, 0, 0, 0);

        String sendBackdrop = null;
        String receiveBackdrop = null;
        String fontColor = null;
        String isAutoMatch = null;
        // When extraJson is null, every style value stays null; the isEmpty checks below then pick
        // white text and the built-in bubbles.
        if (extraJson != null) {
            sendBackdrop = extraJson.getString("sendBackdrop");
            receiveBackdrop = extraJson.getString("receiveBackdrop");
            fontColor = extraJson.getString("fontColor");
            isAutoMatch = extraJson.getString("isAutoMatch");
        }

        // The message id tag lets the async callback below confirm that this view still shows the
        // same message before it writes text into a possibly recycled row.
        holder.message.setTag(uiMessage.getMessageId());
        // The spannable is built once per UiMessage and cached on it. Because TextViewUtils
        // reports through a callback, the callback stores the result again and posts a text update
        // to the view.
        if (uiMessage.getContentSpannable() == null) {
            uiMessage.setContentSpannable(TextViewUtils.getSpannable(content.getContent(), new TextViewUtils.RegularCallBack() {
                @Override
                public void finish(SpannableStringBuilder spannable) {
                    uiMessage.setContentSpannable(spannable);
                    if (holder.message.getTag().equals(uiMessage.getMessageId()))
                        holder.message.post(new Runnable() {
                            @Override
                            public void run() {
                                // Same choice as the synchronous path below: translated text when
                                // the extra holds a non-empty contentTranslate, otherwise the
                                // cached spannable.
                                if (uiMessage.getContent().getExtra() != null && !"".equals(uiMessage.getContent().getExtra())) {
                                    ContentTranslateBean bean;
                                    bean = JSONObject.parseObject(uiMessage.getContent().getExtra(), ContentTranslateBean.class);
                                    if (bean != null && !TextUtils.isEmpty(bean.getContentTranslate())) {
                                        holder.message.setText(bean.getContentTranslate());
                                    } else {
                                        holder.message.setText(uiMessage.getContentSpannable());
                                    }
                                } else {
                                    holder.message.setText(uiMessage.getContentSpannable());
                                }
                            }
                        });
                }
            }));
        }
        // A non-empty extra other than "{}" is read as a translation bean. Its translated text is
        // shown instead of the original when present.
        if (uiMessage.getContent().getExtra() != null && !"".equals(uiMessage.getContent().getExtra()) && !"{}".equals(uiMessage.getContent().getExtra())) {
            ContentTranslateBean bean;
            bean = JSONObject.parseObject(uiMessage.getContent().getExtra(), ContentTranslateBean.class);
            if (bean != null && !TextUtils.isEmpty(bean.getContentTranslate())) {
                holder.message.setText(bean.getContentTranslate());
            } else {
                holder.message.setText(uiMessage.getContentSpannable());
            }
        } else {
            holder.message.setText(uiMessage.getContentSpannable());
        }


        // A new movement method is set on every bind. The configured conversation click listener
        // sees each link first, and a true result from it consumes the tap.
        holder.message.setMovementMethod(new LinkTextViewMovementMethod(new ILinkClickListener() {
            @Override
            public boolean onLinkClick(String link) {
                boolean result = false;

                if (RongConfigCenter.conversationConfig().getConversationClickListener() != null) {
                    result = RongConfigCenter.conversationConfig()
                            .getConversationClickListener()
                            .onMessageLinkClick(holder.getContext(), link, uiMessage.getMessage());
                }
                if (result) {
                    return true;
                }

                // Links beginning with http, which covers https too, open in the kit's web
                // activity. Anything else, such as a mail or phone link, returns false and is left
                // unhandled here.
                String lowerLink = link.toLowerCase();
                if (lowerLink.startsWith("http") || lowerLink.startsWith("https")) {
                    RouteUtils.routeToWebActivity(holder.getContext(), link);
                } else {
                    return result;
                }

                return true;
            }
        }));

        // Both direction branches set gravity, colour and background, so a recycled row does not
        // keep the other direction's styling.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            layoutParamsContent.gravity = Gravity.END;
            layoutParamsGroup.gravity = Gravity.END;

            // Color.parseColor throws on a malformed value such as "#GG0000"; the empty catch then
            // leaves the colour the view already had.
            try {
                if (TextUtils.isEmpty(fontColor)) {
                    holder.message.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.white));
                } else {
                    holder.message.setTextColor(Color.parseColor(fontColor));
                }

            } catch (Exception e) {

            }
            // Without a custom backdrop, the built-in right bubble and fixed padding are restored.
            // Otherwise load9Png loads sendBackdrop into llMessage and is also given the right
            // bubble drawable.
            if (TextUtils.isEmpty(sendBackdrop)) {
                resetBackground(holder.llMessage, R.drawable.nomi_rc_ic_bubble_right);
            } else {
                ImageLoadUtil.load9Png(holder.llMessage.getContext(), sendBackdrop, R.drawable.nomi_rc_ic_bubble_right, holder.llMessage);
            }
        } else {
            layoutParamsContent.gravity = Gravity.START;
            layoutParamsGroup.gravity = Gravity.START;

            try {
                if (TextUtils.isEmpty(fontColor)) {
                    holder.message.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.white));
                } else {
                    holder.message.setTextColor(Color.parseColor(fontColor));
                }

            } catch (Exception e) {

            }
            // Same rule for received messages, using receiveBackdrop and the left bubble.
            if (TextUtils.isEmpty(receiveBackdrop)) {
                resetBackground(holder.llMessage, R.drawable.nomi_rc_ic_bubble_left);
            } else {
                ImageLoadUtil.load9Png(holder.llMessage.getContext(), receiveBackdrop, R.drawable.nomi_rc_ic_bubble_left, holder.llMessage);
            }
        }

        // Taps and long presses on the text are forwarded to the parent of itemView so row-level
        // handling still fires when the text itself is touched. A long press returns the parent's
        // result, or false when there is no view parent.
        holder.message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewParent parent = holder.itemView.getParent();
                if (parent instanceof View) {
                    ((View) parent).performClick();
                }
            }
        });
        holder.message.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ViewParent parent = holder.itemView.getParent();
                if (parent instanceof View) {
                    return ((View) parent).performLongClick();
                }
                return false;
            }
        });
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Destructing TextMessages are excluded, so this provider claims only ordinary ones.
        return messageContent instanceof TextMessage && !messageContent.isDestruct();
    }

    @Override
    protected boolean onItemClick(io.rong.imkit.widget.adapter.ViewHolder holder, TextMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, TextMessage message) {
        // Newlines become spaces and the result is cut at 100 characters: a 150-character,
        // two-line text yields its first 100 characters on one line. Null or empty content yields
        // an empty spannable.
        if (message != null && !TextUtils.isEmpty(message.getContent())) {
            String content = message.getContent().replace("\n", " ");
            if (content.length() > 100) {
                content = content.substring(0, 100);
            }
            return new SpannableString(content);
        }
        return new SpannableString("");
    }

    /**
     * Clears any loaded backdrop first, restores the fixed padding, then applies the drawable
     * unless it is 0.
     */
    private void resetBackground(View view, int drawable) {
        view.setBackground(null);
        view.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
        if (drawable != 0) {
            view.setBackgroundResource(drawable);
        }
    }

    /**
     * Each widget is found once per inflated row and reused by every later bind of that row.
     */
    private static class ViewHolder extends io.rong.imkit.widget.adapter.ViewHolder {
        TextView message;
        View llMessage;
        View flContent;
        LinearLayout layoutItem;
        View layoutGroup;
        TextView tvNickname;
        GenderAgeView viewGender;

        public ViewHolder(Context context, View view) {
            super(context, view);
            message = view.findViewById(R.id.rc_text);
            llMessage = view.findViewById(R.id.ll_message);
            flContent = view.findViewById(R.id.fl_content);
            layoutItem = view.findViewById(R.id.layout_item);
            layoutGroup = view.findViewById(R.id.layout_group);
            tvNickname = view.findViewById(R.id.tv_nickname);
            viewGender = view.findViewById(R.id.view_gender);
        }
    }
}
