/*
 * Binds the item_game_room_conversation layout: a LinearLayout root with a RoundImageView and a
 * TextView. Inflation goes through either inflate overload into bind. bind finds both children or
 * throws naming the first one it did not find. Instances are built only in bind, so both fields
 * hold views that were found.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_widget.RoundImageView;

public final class ItemGameRoomConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivUpload;

  @NonNull
  public final TextView tvSendName;

  private ItemGameRoomConversationBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivUpload, @NonNull TextView tvSendName) {
    this.rootView = rootView;
    this.ivUpload = ivUpload;
    this.tvSendName = tvSendName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameRoomConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameRoomConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; when attachToParent is true the addView
    // below attaches the root, and it fails if parent is null.
    View root = inflater.inflate(R.layout.item_game_room_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameRoomConversationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // iv_upload is checked before tv_send_name, so if both are missing only iv_upload is reported,
    // and tv_send_name is reported only when iv_upload is present.
    missingId: {
      id = R.id.iv_upload;
      RoundImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.tv_send_name;
      TextView tvSendName = ViewBindings.findChildViewById(rootView, id);
      if (tvSendName == null) {
        break missingId;
      }

      return new ItemGameRoomConversationBinding((LinearLayout) rootView, ivUpload, tvSendName);
    }
    // The id left from the failed lookup is turned into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
