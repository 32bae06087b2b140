/*
 * Binds the item_index_dynamic layout: a TUILinearLayout root holding a ThreeGridLayout image
 * grid, a user avatar and name, gender and more icons, and text views for content, time, address
 * and counts. The inflate overloads create the hierarchy and pass it to bind, which looks up each
 * child in a fixed order and builds the binding only when all of them exist. The root is held
 * twice, privately for getRoot and publicly as rlUserContainer. Every view field is final and set
 * once in the private constructor, so a binding always refers to one hierarchy.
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
import com.gallarix.zhujubase.widget.ThreeGridLayout;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;

public final class ItemIndexDynamicBinding implements ViewBinding {
  @NonNull
  private final TUILinearLayout rootView;

  @NonNull
  public final ThreeGridLayout gridImg;

  @NonNull
  public final ImageView imgGender;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llUserInfo;

  /**
   * Refers to the same object as rootView rather than to a separate child, so changing it changes
   * the row's root view.
   */
  @NonNull
  public final TUILinearLayout rlUserContainer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RoundImageView tvUserAvatar;

  @NonNull
  public final TextView tvUsername;

  private ItemIndexDynamicBinding(@NonNull TUILinearLayout rootView,
      @NonNull ThreeGridLayout gridImg, @NonNull ImageView imgGender, @NonNull ImageView imgMore,
      @NonNull LinearLayout llChat, @NonNull LinearLayout llUserInfo,
      @NonNull TUILinearLayout rlUserContainer, @NonNull TextView tvAddress,
      @NonNull TextView tvChat, @NonNull TextView tvContent, @NonNull TextView tvLikeCount,
      @NonNull TextView tvMsgCount, @NonNull TextView tvTime, @NonNull RoundImageView tvUserAvatar,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.gridImg = gridImg;
    this.imgGender = imgGender;
    this.imgMore = imgMore;
    this.llChat = llChat;
    this.llUserInfo = llUserInfo;
    this.rlUserContainer = rlUserContainer;
    this.tvAddress = tvAddress;
    this.tvChat = tvChat;
    this.tvContent = tvContent;
    this.tvLikeCount = tvLikeCount;
    this.tvMsgCount = tvMsgCount;
    this.tvTime = tvTime;
    this.tvUserAvatar = tvUserAvatar;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public TUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_index_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexDynamicBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the first
    // missing view. For example, if tv_chat is absent, the lookups of grid_img through tv_address
    // succeed, the block exits at tv_chat, and the error names tv_chat, never a later view.
    missingId: {
      id = R.id.grid_img;
      ThreeGridLayout gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.img_gender;
      ImageView imgGender = ViewBindings.findChildViewById(rootView, id);
      if (imgGender == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      // The root itself fills this field instead of a child lookup, so no missing-view check
      // applies. The cast throws ClassCastException if the given view is not a TUILinearLayout.
      TUILinearLayout rlUserContainer = (TUILinearLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_avatar;
      RoundImageView tvUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so all constructor arguments
      // satisfy their NonNull annotations.
      return new ItemIndexDynamicBinding((TUILinearLayout) rootView, gridImg, imgGender, imgMore,
          llChat, llUserInfo, rlUserContainer, tvAddress, tvChat, tvContent, tvLikeCount,
          tvMsgCount, tvTime, tvUserAvatar, tvUsername);
    }
    // Turns the numeric id into its full resource name so the exception message names the view
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
