/*
 * Binds the item_dynamic_msg_child layout to typed fields, so callers reach its nine child views
 * without repeated id lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind resolves every child by id in a fixed order and constructs the instance only when all nine
 * are found; otherwise it throws, naming the first absent id. The instance holds nothing but these
 * final references, so one binding belongs to one inflated tree.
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
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

/**
 * Every field is final and set once in the private constructor, so a binding cannot be repointed;
 * binding another tree means calling bind on that tree's root.
 */
public final class ItemDynamicMsgChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgChildGender;

  @NonNull
  public final RoundImageView imgHeader;

  @NonNull
  public final LinearLayout llChildCommentInfo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TUITextView tvHost;

  @NonNull
  public final TUITextView tvLike;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ItemDynamicMsgChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgChildGender, @NonNull RoundImageView imgHeader,
      @NonNull LinearLayout llChildCommentInfo, @NonNull TextView tvContent,
      @NonNull TUITextView tvHost, @NonNull TUITextView tvLike, @NonNull TextView tvReply,
      @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgChildGender = imgChildGender;
    this.imgHeader = imgHeader;
    this.llChildCommentInfo = llChildCommentInfo;
    this.tvContent = tvContent;
    this.tvHost = tvHost;
    this.tvLike = tvLike;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the layout's top-level LinearLayout, the same object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ItemDynamicMsgChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root gets no layout params from a container and
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicMsgChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and attachToRoot
    // stays false so the item root comes back rather than the parent. Attaching is then done by
    // hand below, and when attachToParent is true the parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_dynamic_msg_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Freshly inflated views go through the same lookup path as an existing view, so a layout
    // missing any required id fails here too.
    return bind(root);
  }

  @NonNull
  public static ItemDynamicMsgChildBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.img_child_gender;
      // findChildViewById yields null when no view under rootView carries the id, and that null is
      // what routes control to the throw after the block.
      ImageView imgChildGender = ViewBindings.findChildViewById(rootView, id);
      if (imgChildGender == null) {
        break missingId;
      }

      id = R.id.img_header;
      RoundImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.ll_child_comment_info;
      LinearLayout llChildCommentInfo = ViewBindings.findChildViewById(rootView, id);
      if (llChildCommentInfo == null) {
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

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the root to be a
      // LinearLayout; any other type raises ClassCastException instead of the missing-view error.
      return new ItemDynamicMsgChildBinding((LinearLayout) rootView, imgChildGender, imgHeader,
          llChildCommentInfo, tvContent, tvHost, tvLike, tvReply, tvTime, tvUserName);
    }
    // id still holds the last value assigned before the break, so the message names exactly the
    // view that was not found. For example, if only tv_host is absent, the message gives tv_host's
    // resource name, and the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
