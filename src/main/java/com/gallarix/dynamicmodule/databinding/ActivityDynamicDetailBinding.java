/*
 * Wraps the dynamic detail layout and gives typed, final access to eighteen of its child views.
 * Either inflate overload inflates the layout resource and hands the new root to bind. bind looks
 * up each child by id beneath that root, in a fixed order, and passes all of them to the private
 * constructor. A lookup that returns null stops the search, and bind throws a NullPointerException
 * naming that id, so a returned instance never holds a null field. Fields are set once, so views
 * swapped into the tree later are not reflected here.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.widget.ThreeGridLayout;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;

public final class ActivityDynamicDetailBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the view it receives to this class; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText chatroomMsgEdit;

  @NonNull
  public final RecyclerView commonRecyclerview;

  @NonNull
  public final SmartRefreshLayout commonSmartRefreshLayout;

  @NonNull
  public final ThreeGridLayout gridImg;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgGender;

  @NonNull
  public final RoundImageView imgTitle;

  @NonNull
  public final Space keyBoardHeight;

  @NonNull
  public final LinearLayout layoutChatroomEdit;

  @NonNull
  public final TUILinearLayout rlUserContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvLikeCount2;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RoundImageView tvUserAvatar;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private so that bind is the only way in; bind has already checked every argument for null, and
   * the constructor stores them without further checks.
   */
  private ActivityDynamicDetailBinding(@NonNull FrameLayout rootView,
      @NonNull EditText chatroomMsgEdit, @NonNull RecyclerView commonRecyclerview,
      @NonNull SmartRefreshLayout commonSmartRefreshLayout, @NonNull ThreeGridLayout gridImg,
      @NonNull ImageView imgBack, @NonNull ImageView imgGender, @NonNull RoundImageView imgTitle,
      @NonNull Space keyBoardHeight, @NonNull LinearLayout layoutChatroomEdit,
      @NonNull TUILinearLayout rlUserContainer, @NonNull TextView tvContent,
      @NonNull TextView tvLikeCount, @NonNull TextView tvLikeCount2, @NonNull TextView tvMsgCount,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull RoundImageView tvUserAvatar,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.chatroomMsgEdit = chatroomMsgEdit;
    this.commonRecyclerview = commonRecyclerview;
    this.commonSmartRefreshLayout = commonSmartRefreshLayout;
    this.gridImg = gridImg;
    this.imgBack = imgBack;
    this.imgGender = imgGender;
    this.imgTitle = imgTitle;
    this.keyBoardHeight = keyBoardHeight;
    this.layoutChatroomEdit = layoutChatroomEdit;
    this.rlUserContainer = rlUserContainer;
    this.tvContent = tvContent;
    this.tvLikeCount = tvLikeCount;
    this.tvLikeCount2 = tvLikeCount2;
    this.tvMsgCount = tvMsgCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUserAvatar = tvUserAvatar;
    this.tvUsername = tvUsername;
  }

  /**
   * Returns the same root view that bind received, the ancestor of every view held in the fields.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's XML layout parameters are not
   * resolved against any container until a caller adds it somewhere.
   */
  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that the returned view is the layout root itself; with
    // true, LayoutInflater would return the parent instead, and bind would search and cast the
    // wrong view. The parent is still passed so that its layout parameters apply to the new root.
    View root = inflater.inflate(R.layout.activity_dynamic_detail, parent, false);
    // Attachment is done by hand after inflation, so a true flag with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so when several views are absent the
      // error names the earliest one: with both tv_title and tv_username missing, the message
      // names tv_title.
      id = R.id.chatroom_msg_edit;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException instead of reaching the missing-view path.
      EditText chatroomMsgEdit = ViewBindings.findChildViewById(rootView, id);
      if (chatroomMsgEdit == null) {
        break missingId;
      }

      id = R.id.common_recyclerview;
      RecyclerView commonRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      id = R.id.common_smart_refresh_layout;
      SmartRefreshLayout commonSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.grid_img;
      ThreeGridLayout gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_gender;
      ImageView imgGender = ViewBindings.findChildViewById(rootView, id);
      if (imgGender == null) {
        break missingId;
      }

      id = R.id.img_title;
      RoundImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.key_board_height;
      Space keyBoardHeight = ViewBindings.findChildViewById(rootView, id);
      if (keyBoardHeight == null) {
        break missingId;
      }

      id = R.id.layout_chatroom_edit;
      LinearLayout layoutChatroomEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatroomEdit == null) {
        break missingId;
      }

      id = R.id.rl_user_container;
      TUILinearLayout rlUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlUserContainer == null) {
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

      id = R.id.tv_like_count2;
      TextView tvLikeCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount2 == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // Reached only when all eighteen lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ActivityDynamicDetailBinding((FrameLayout) rootView, chatroomMsgEdit,
          commonRecyclerview, commonSmartRefreshLayout, gridImg, imgBack, imgGender, imgTitle,
          keyBoardHeight, layoutChatroomEdit, rlUserContainer, tvContent, tvLikeCount, tvLikeCount2,
          tvMsgCount, tvTime, tvTitle, tvUserAvatar, tvUsername);
    }
    // id still holds the value of the lookup that failed; getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
