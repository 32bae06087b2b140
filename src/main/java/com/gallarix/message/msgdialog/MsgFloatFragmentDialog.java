/*
 * Shows a transparent dialog pinned to the top of the screen that previews one conversation's
 * message, and closes after five seconds or when tapped. onCreate schedules the timed dismissal on
 * a Handler, and onDestroy cancels it. bindView looks up the float view, builds the preview text
 * through getData, then fills in portrait, title, text and target id. getData needs the float view
 * already bound, because it hands that view's content TextView to the formatting helper.
 */
package com.gallarix.message.msgdialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.gallarix.message.R;
import com.gallarix.zhujubase.dialog.TopBaseDialog;

import io.rong.imkit.conversationlist.model.BaseUiConversation;

@Deprecated
public class MsgFloatFragmentDialog extends TopBaseDialog {

    private Handler mHandler;
    private BaseUiConversation mUiConversation;
    private MsgFloatView mMsgFloat;

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // With FLAG_NOT_FOCUSABLE the window does not take input focus, so key input stays
            // with the window underneath while the banner is visible.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attrs = window.getAttributes();
            // Anchors the window at top centre, full screen width, with its height fitted to the
            // content.
            attrs.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
            attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attrs);
        }
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.TopMsgDialogCustomeStyle);
        mHandler = new Handler();
        // Auto-closes after 5 * 1000 = 5000 ms; dismissAllowingStateLoss lets the dismissal run
        // even if the host state has already been saved when the timer fires.
        mHandler.postDelayed(this::dismissAllowingStateLoss, 5 * 1000);
    }

    public CharSequence getData(){
        // The conversation must be passed in the arguments under the key "data"; it is stored in
        // mUiConversation for bindView to read after this returns.
        mUiConversation = getArguments().getParcelable("data");
        CharSequence contentSpannable;
        if (mUiConversation.mCore.getMentionedCount() != 0){
            //可能有@或@all信息
            contentSpannable = MsgFloatDialogHelper.handleMentionedContent(getContext(),mUiConversation,getMsgFloat().getTvContent());
        }else {
            //没有@信息
            contentSpannable = MsgFloatDialogHelper.handleCommonContent(getContext(),mUiConversation,getMsgFloat().getTvContent());
        }
        return contentSpannable;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_msg_float;
    }

    @Override
    public void bindView(View view) {
        // This assignment must come before getData, which reads the content view through
        // getMsgFloat.
        mMsgFloat = view.findViewById(R.id.mfv_msg_float);
        CharSequence sequence = getData();
        mMsgFloat.set(mUiConversation.mCore.getPortraitUrl(), mUiConversation.mCore.getConversationTitle(), sequence
                , mUiConversation.mCore.getTargetId());
        mMsgFloat.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending auto-dismiss so it cannot run after the dialog is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    public MsgFloatView getMsgFloat() {
        return mMsgFloat;
    }

}
