/*
 * Shows a bottom sheet of message-list actions. onCreateView inflates the layout and routes the
 * clicks of four text views to onClick. onStart sizes the window to full width and wrapped height,
 * anchors it to the bottom, makes the background transparent and lets outside touches close it.
 * onClick turns three of the views into type codes for the listener, and dismisses the sheet on
 * cancel.
 */
package com.gallarix.message.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.gallarix.message.R;
import com.gallarix.zhujubase.dialog.NewBaseBottomDialog;

public class MessageListSettingDialog extends NewBaseBottomDialog implements View.OnClickListener {

    /**
     * Codes passed to OnItemClickListener.onItemClick to say which action was chosen.
     */
    public static final int TYPE_SET_HAVE_READ= 1;
    public static final int TYPE_DELETE_STRANGER_MESSAGE= 2;
    public static final int TYPE_DELETE_ALL_MESSAGE= 3;
    /**
     * 删除全部私聊会话
     */
    public static final int TYPE_DELETE_ALL_PRIVATE = 4;


    private OnItemClickListener listener;

    /**
     * Can stay null; the action items then do nothing, while cancel still dismisses.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_message_list_setting, container, false);
        initView(root);
        return root;
    }

    private void initView(View root) {
        root.findViewById(R.id.tv_action_set_have_read).setOnClickListener(this);
        root.findViewById(R.id.tv_action_delete_stranger_message).setOnClickListener(this);
        root.findViewById(R.id.tv_action_delete_all_message).setOnClickListener(this);
        root.findViewById(R.id.tv_action_cancel).setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are set here because the dialog's window exists by onStart, after the
        // base class has created the dialog.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        // 点击外部区域可关闭 Dialog
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        // Action items do not dismiss the sheet themselves; only cancel does, so closing after an
        // action is up to the listener.
        if (v.getId() == R.id.tv_action_set_have_read) {
            if (listener != null) {
                listener.onItemClick(TYPE_SET_HAVE_READ);
            }
        } else if (v.getId() == R.id.tv_action_delete_stranger_message) {
            if (listener != null) {
                listener.onItemClick(TYPE_DELETE_STRANGER_MESSAGE);
            }
        } else if (v.getId() == R.id.tv_action_delete_all_message) {
            if (listener != null) {
                listener.onItemClick(TYPE_DELETE_ALL_MESSAGE);
            }
        }  else if (v.getId() == R.id.tv_action_cancel) {
            dismiss();
        }
    }

    /**
     * Receives one of the TYPE_ codes above for the tapped action.
     */
    public interface OnItemClickListener {
        void onItemClick(int item);
    }
}
