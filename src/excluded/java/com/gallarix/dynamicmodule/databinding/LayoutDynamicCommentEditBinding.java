/*
 * Holds typed references to the comment edit layout's message field, spacer, send label and root
 * row. Both inflate overloads end in bind, which looks each required child up by id under the root
 * and throws NullPointerException naming the first id not found, so any returned binding has every
 * field set.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;

public final class LayoutDynamicCommentEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText chatroomMsgEdit;

  @NonNull
  public final Space keyBoardHeight;

  /**
   * Bind fills this with the root itself rather than with a child lookup, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutChatroomEdit;

  @NonNull
  public final TextView tvChatroomMsgSend;

  private LayoutDynamicCommentEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText chatroomMsgEdit, @NonNull Space keyBoardHeight,
      @NonNull LinearLayout layoutChatroomEdit, @NonNull TextView tvChatroomMsgSend) {
    this.rootView = rootView;
    this.chatroomMsgEdit = chatroomMsgEdit;
    this.keyBoardHeight = keyBoardHeight;
    this.layoutChatroomEdit = layoutChatroomEdit;
    this.tvChatroomMsgSend = tvChatroomMsgSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicCommentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDynamicCommentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only shapes the root's layout params here. Attachment waits for
    // attachToParent, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_dynamic_comment_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamicCommentEditBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chatroom_msg_edit;
      EditText chatroomMsgEdit = ViewBindings.findChildViewById(rootView, id);
      if (chatroomMsgEdit == null) {
        break missingId;
      }

      id = R.id.key_board_height;
      Space keyBoardHeight = ViewBindings.findChildViewById(rootView, id);
      if (keyBoardHeight == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, but only after the edit
      // field and the spacer were both found.
      LinearLayout layoutChatroomEdit = (LinearLayout) rootView;

      id = R.id.tv_chatroom_msg_send;
      TextView tvChatroomMsgSend = ViewBindings.findChildViewById(rootView, id);
      if (tvChatroomMsgSend == null) {
        break missingId;
      }

      return new LayoutDynamicCommentEditBinding((LinearLayout) rootView, chatroomMsgEdit,
          keyBoardHeight, layoutChatroomEdit, tvChatroomMsgSend);
    }
    // Example: if key_board_height is absent, id still holds that id and the message ends with its
    // resource name, id/key_board_height.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
