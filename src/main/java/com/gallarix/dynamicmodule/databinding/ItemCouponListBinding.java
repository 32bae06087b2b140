/*
 * Binds the item_coupon_list layout to nine typed child views under a TUIFrameLayout root. inflate
 * creates the view tree from that layout and passes its root to bind. bind looks up fl_not_used,
 * img_check, ll_container, tv_desc, tv_old_price, tv_price, tv_rule, tv_rule_desc and tv_time in
 * that order. Only when every lookup succeeds is the private constructor called, so each public
 * field of a returned binding refers to a view found in the tree; otherwise bind throws naming the
 * first missing id.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.widget.tuiview.TUIFrameLayout;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ItemCouponListBinding implements ViewBinding {
  /**
   * The root and flNotUsed share the TUIFrameLayout type but are separate views: the root is the
   * view given to bind, while flNotUsed is a child found by id.
   */
  @NonNull
  private final TUIFrameLayout rootView;

  @NonNull
  public final TUIFrameLayout flNotUsed;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TUILinearLayout llContainer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TUITextView tvOldPrice;

  @NonNull
  public final TUITextView tvPrice;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvRuleDesc;

  @NonNull
  public final TextView tvTime;

  /**
   * Only stores references; all checks happen in bind before this is called.
   */
  private ItemCouponListBinding(@NonNull TUIFrameLayout rootView,
      @NonNull TUIFrameLayout flNotUsed, @NonNull ImageView imgCheck,
      @NonNull TUILinearLayout llContainer, @NonNull TextView tvDesc,
      @NonNull TUITextView tvOldPrice, @NonNull TUITextView tvPrice, @NonNull TextView tvRule,
      @NonNull TextView tvRuleDesc, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flNotUsed = flNotUsed;
    this.imgCheck = imgCheck;
    this.llContainer = llContainer;
    this.tvDesc = tvDesc;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvRule = tvRule;
    this.tvRuleDesc = tvRuleDesc;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public TUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is only used to build layout params here. Attaching is left to the addView
    // call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Because id is overwritten before each lookup, the failure path after the block reports
    // exactly the lookup that returned null. With tv_price missing, the six lookups before it have
    // passed and tv_rule through tv_time are skipped.
    missingId: {
      id = R.id.fl_not_used;
      TUIFrameLayout flNotUsed = ViewBindings.findChildViewById(rootView, id);
      if (flNotUsed == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.ll_container;
      TUILinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TUITextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TUITextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_rule_desc;
      TextView tvRuleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the root is a TUIFrameLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemCouponListBinding((TUIFrameLayout) rootView, flNotUsed, imgCheck, llContainer,
          tvDesc, tvOldPrice, tvPrice, tvRule, tvRuleDesc, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
