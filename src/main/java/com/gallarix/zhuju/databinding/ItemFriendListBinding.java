/*
 * Binds the views of one item_friend_list row (avatar, follow text, gender and status images and
 * containers) to typed final fields. The inflate overloads inflate the row and pass its root to
 * bind, and bind can also be called on an existing row view. bind looks up seven required ids in
 * order and throws a NullPointerException naming the first one absent, so a binding with a null
 * field is never returned.
 */
package com.gallarix.zhuju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhuju.R;
import com.gallarix.zhujubase.widget.tuiview.TUIImageView;

@SuppressWarnings("javadoc")
public final class ItemFriendListBinding implements ViewBinding {
  /**
   * bind casts the row's root to LinearLayout, so the layout must keep that root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView avaterRiv;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final TUIImageView imgGender;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final FrameLayout leftLayout;

  @NonNull
  public final LinearLayout llBtnContainer;

  @NonNull
  public final TextView nicknameTv;

  /**
   * Private, and reached only after bind has found all seven views.
   */
  private ItemFriendListBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView avaterRiv,
      @NonNull TextView followTv, @NonNull TUIImageView imgGender, @NonNull ImageView imgStatus,
      @NonNull FrameLayout leftLayout, @NonNull LinearLayout llBtnContainer,
      @NonNull TextView nicknameTv) {
    this.rootView = rootView;
    this.avaterRiv = avaterRiv;
    this.followTv = followTv;
    this.imgGender = imgGender;
    this.imgStatus = imgStatus;
    this.leftLayout = leftLayout;
    this.llBtnContainer = llBtnContainer;
    this.nicknameTv = nicknameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the row's root view, the one bind received, not any parent it was added to.
    return rootView;
  }

  @NonNull
  public static ItemFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, a parent is still useful, since the inflater uses it to build the
    // row's layout params without adding the row.
    View root = inflater.inflate(R.layout.item_friend_list, parent, false);
    // Adding the view here instead of through the inflater keeps bind working on the row root. A
    // true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendListBinding bind(@NonNull View rootView) {
    // Left holding the id that failed when the block is exited early, so the error names the right
    // view.
    int id;
    // The lookups run in a fixed order: if img_gender is absent, avater_riv and follow_tv were
    // found and the later four are skipped.
    missingId: {
      id = R.id.avater_riv;
      RoundImageView avaterRiv = ViewBindings.findChildViewById(rootView, id);
      if (avaterRiv == null) {
        break missingId;
      }

      id = R.id.follow_tv;
      TextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.img_gender;
      TUIImageView imgGender = ViewBindings.findChildViewById(rootView, id);
      if (imgGender == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.left_layout;
      FrameLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.ll_btn_container;
      LinearLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemFriendListBinding((LinearLayout) rootView, avaterRiv, followTv, imgGender,
          imgStatus, leftLayout, llBtnContainer, nicknameTv);
    }
    // Converts the id to its package:type/entry resource name for the message, so a missing
    // nickname_tv ends in ":id/nickname_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
