/*
 * Centred tip dialog with a title, a message and one button, all taken from Bundle arguments, that
 * can only be closed through the button. onStart turns off cancel and outside touch, bindView
 * consumes the back key and fills the texts, and the button dismisses the dialog before notifying
 * the listener.
 */
package com.gallarix.zhujubase.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.gallarix.zhujubase.R;

/**
 * 消息弹框
 */

public class MessageTipDialog extends BaseDialog {

    private MessageTipDialog.OnClickLoginDialogListener listener;
    private String content;
    private String title;
    private String btnContent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog itself is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogCenterCustomeStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_message_hint_tip;
    }

    @Override
    public void bindView(View v) {
        // Without arguments neither the texts, the back-key block nor the button handler are set
        // up.
        if (getArguments() == null) {
            return;
        }
        Bundle bundle = getArguments();

        content = bundle.getString("intent_content");
        title = bundle.getString("intent_title");
        btnContent = bundle.getString("intent_submit");
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes every back-key event, so back never closes the dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        initView(v);
    }

    private void initView(View v) {
        TextView mContentTv = v.findViewById(R.id.content_tv1);
        // Empty arguments leave the layout's own texts in place.
        if (!TextUtils.isEmpty(content)) {
            mContentTv.setText(content);
        }
        TextView mTitleTv = v.findViewById(R.id.title_tv);
        if (!TextUtils.isEmpty(title)) {
            mTitleTv.setText(title);
        }
        Button mSubmitTv = v.findViewById(R.id.submit_tv);
        if (!TextUtils.isEmpty(btnContent)) {
            mSubmitTv.setText(btnContent);
        }
        mSubmitTv.setOnClickListener(v1 -> {
            // Dismissal allows state loss, so it does not throw after the state has been saved;
            // the listener runs after it.
            dismissAllowingStateLoss();
            if (listener != null) listener.submitClick();
        });
    }

    public void setOnClickLoginDialogListener(MessageTipDialog.OnClickLoginDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    public interface OnClickLoginDialogListener {
        void submitClick();
    }
}
