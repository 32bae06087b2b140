/*
 * Binds the item_dynamic_msg layout to eleven typed child views under a TUILinearLayout root,
 * among them a DisableRecyclerView, a LinearLayout comment container and several text views.
 * inflate builds the tree from that layout and passes the root to bind, which searches for each
 * child by id in a fixed order and stops at the first one not found. A binding is returned only
 * when all eleven are present, so its public fields are never null.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.widget.DisableRecyclerView;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ItemDynamicMsgBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot as the TUILinearLayout type, so callers get the
   * concrete root type without casting.
   */
  @NonNull
  private final TUILinearLayout rootView;

  @NonNull
  public final DisableRecyclerView disRecyclerView;

  @NonNull
  public final ImageView imgGender;

  @NonNull
  public final RoundImageView imgHeader;

  @NonNull
  public final LinearLayout llCommentContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TUITextView tvHost;

  @NonNull
  public final TUITextView tvLike;

  @NonNull
  public final TextView tvNumReplies;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Called only from bind once all eleven lookups have succeeded; it does no checking of its own.
   */
  private ItemDynamicMsgBinding(@NonNull TUILinearLayout rootView,
      @NonNull DisableRecyclerView disRecyclerView, @NonNull ImageView imgGender,
      @NonNull RoundImageView imgHeader, @NonNull LinearLayout llCommentContainer,
      @NonNull TextView tvContent, @NonNull TUITextView tvHost, @NonNull TUITextView tvLike,
      @NonNull TextView tvNumReplies, @NonNull TextView tvReply, @NonNull TextView tvTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.disRecyclerView = disRecyclerView;
    this.imgGender = imgGender;
    this.imgHeader = imgHeader;
    this.llCommentContainer = llCommentContainer;
    this.tvContent = tvContent;
    this.tvHost = tvHost;
    this.tvLike = tvLike;
    this.tvNumReplies = tvNumReplies;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public TUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the inflater never attaches. A given parent only
    // shapes the root's layout params, and the addView below does the attaching, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_dynamic_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run in declaration order starting with dis_recycler_view.
    // ViewBindings.findChildViewById searches the root's descendants, so each id must sit below
    // the root rather than on it.
    missingId: {
      id = R.id.dis_recycler_view;
      DisableRecyclerView disRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (disRecyclerView == null) {
        break missingId;
      }

      id = R.id.img_gender;
      ImageView imgGender = ViewBindings.findChildViewById(rootView, id);
      if (imgGender == null) {
        break missingId;
      }

      id = R.id.img_header;
      RoundImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.ll_comment_container;
      LinearLayout llCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCommentContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_host;
      TUITextView tvHost = ViewBindings.findChildViewById(rootView, id);
      if (tvHost == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TUITextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_num_replies;
      TextView tvNumReplies = ViewBindings.findChildViewById(rootView, id);
      if (tvNumReplies == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This is the last lookup: if only tv_user_name is absent, all ten earlier checks have
      // passed, id holds R.id.tv_user_name, and the exception names that view.
      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast to TUILinearLayout means a root of any other type throws ClassCastException
      // instead of producing a binding.
      return new ItemDynamicMsgBinding((TUILinearLayout) rootView, disRecyclerView, imgGender,
          imgHeader, llCommentContainer, tvContent, tvHost, tvLike, tvNumReplies, tvReply, tvTime,
          tvUserName);
    }
    // getResourceName resolves the int id into a readable package:id/entry name for the message,
    // so a crash report shows the view by its layout name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
