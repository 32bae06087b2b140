/*
 * Gives typed access to the seven children of the item_dynamic_header layout under a LinearLayout
 * root: two ImageViews, two TUIImageViews, a RoundImageView and two TextViews. Both inflate
 * overloads inflate the layout and end in bind. bind resolves each child in a fixed order and
 * builds the binding only when all seven exist; otherwise it throws, naming the first id that
 * failed. The private constructor means the public fields are only ever filled by bind, so none of
 * them is null.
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
import com.gallarix.zhujubase.widget.tuiview.TUIImageView;

public final class ItemDynamicHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAuth;

  @NonNull
  public final TUIImageView imgGender;

  @NonNull
  public final RoundImageView imgHeader;

  @NonNull
  public final ImageView imgVip;

  /**
   * Declared as a TUIImageView and looked up under R.id.tv_follow; a layout that gives this id to
   * a view of another type would fail the assignment in bind.
   */
  @NonNull
  public final TUIImageView tvFollow;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ItemDynamicHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAuth,
      @NonNull TUIImageView imgGender, @NonNull RoundImageView imgHeader,
      @NonNull ImageView imgVip, @NonNull TUIImageView tvFollow, @NonNull TextView tvTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgAuth = imgAuth;
    this.imgGender = imgGender;
    this.imgHeader = imgHeader;
    this.imgVip = imgVip;
    this.tvFollow = tvFollow;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, with attachToParent passed as
    // false; the addView below performs the attach, and it throws if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_dynamic_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The lookups run in the order img_auth, img_gender, img_header, img_vip, tv_follow, tv_time,
    // tv_user_name, and any miss breaks to the throw. For example, if the first four are present
    // but tv_follow is absent, id holds tv_follow and tv_time and tv_user_name are not searched.
    missingId: {
      id = R.id.img_auth;
      ImageView imgAuth = ViewBindings.findChildViewById(rootView, id);
      if (imgAuth == null) {
        break missingId;
      }

      id = R.id.img_gender;
      TUIImageView imgGender = ViewBindings.findChildViewById(rootView, id);
      if (imgGender == null) {
        break missingId;
      }

      id = R.id.img_header;
      RoundImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TUIImageView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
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

      return new ItemDynamicHeaderBinding((LinearLayout) rootView, imgAuth, imgGender, imgHeader,
          imgVip, tvFollow, tvTime, tvUserName);
    }
    // Converts the failed id into its package:type/entry name so the exception identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
