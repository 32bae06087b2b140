/*
 * Builds a horizontal banner row in code and fills it through set(). The row gets padding
 * converted from dp, a background drawable, and an inflated child layout. set records the
 * conversation target. The overridden setOnClickListener wraps the given listener, so a tap first
 * runs it. When a target is set, the tap then opens that conversation, first asking the IM client
 * whether a group conversation with that id exists.
 */
package com.gallarix.message.msgdialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gallarix.message.R;
import com.gallarix.zhujubase.arouter.RouterMessage;
import com.gallarix.zhujubase.richtext.EmojiTextView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * The new-message banner: the sender's (or group's) avatar and name over the message text. A tap
 * runs the listener the owner sets (the dialog closes itself) and then opens the conversation.
 */
public class MsgFloatView extends LinearLayout {
    private final ImageView ivAvatar;
    private final TextView tvTitle;
    private final EmojiTextView tvContent;
    private String targetId;

    public MsgFloatView(Context context) {
        this(context, null);
    }

    public MsgFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The 12 is in dp. At density 3.0 this gives 36 pixels on every side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setBackgroundResource(R.drawable.shape_msg_float_bg);
        LayoutInflater.from(context).inflate(R.layout.view_msg_float, this, true);
        ivAvatar = findViewById(R.id.iv_msg_float_avatar);
        tvTitle = findViewById(R.id.tv_msg_float_title);
        tvContent = findViewById(R.id.tv_msg_float_content);
    }

    public EmojiTextView getTvContent() {
        return tvContent;
    }

    public void set(String portraitUrl, String title, CharSequence content, String targetId) {
        this.targetId = targetId;
        // An empty URL skips the load, and the avatar keeps whatever it showed before.
        if (!TextUtils.isEmpty(portraitUrl)) {
            Glide.with(ivAvatar).load(portraitUrl).into(ivAvatar);
        }
        tvTitle.setText(title);
        tvContent.setText(content);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(v -> {
            if (l != null) {
                l.onClick(v);
            }
            if (targetId != null) {
                // The conversation counts as a group only when the client already holds a GROUP
                // conversation with this id. Otherwise it opens as a private chat. The title
                // passed to the page is the text the banner shows now.
                boolean group = RongIMClient.getInstance().getConversation(Conversation.ConversationType.GROUP, targetId) != null;
                RouterMessage.ConversationActivity(targetId, tvTitle.getText().toString(), group);
            }
        });
    }
}
