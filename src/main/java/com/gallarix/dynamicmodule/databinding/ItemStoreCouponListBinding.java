/*
 * Binds the item_store_coupon_list layout: a TUIFrameLayout root with a TUILinearLayout container,
 * price and old-price labels, a buy button, and text views for rules, description and time. The
 * inflate overloads inflate the tree and hand it to bind, which looks up each child by id, stops
 * at the first one absent, and otherwise builds the binding through the private constructor. All
 * view fields are public and final, so callers fill the item through them and place it via
 * getRoot.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.widget.tuiview.TUIFrameLayout;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ItemStoreCouponListBinding implements ViewBinding {
  @NonNull
  private final TUIFrameLayout rootView;

  /**
   * Typed TUILinearLayout, so if ll_container is a plain LinearLayout, bind fails with
   * ClassCastException at its lookup.
   */
  @NonNull
  public final TUILinearLayout llContainer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TUITextView tvGoBuy;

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

  private ItemStoreCouponListBinding(@NonNull TUIFrameLayout rootView,
      @NonNull TUILinearLayout llContainer, @NonNull TextView tvDesc, @NonNull TUITextView tvGoBuy,
      @NonNull TUITextView tvOldPrice, @NonNull TUITextView tvPrice, @NonNull TextView tvRule,
      @NonNull TextView tvRuleDesc, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvDesc = tvDesc;
    this.tvGoBuy = tvGoBuy;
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
  public static ItemStoreCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, so the parent only supplies layout params. The view is added
    // below when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_store_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreCouponListBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    // If tv_price is absent, the lookups of ll_container through tv_old_price succeed, id stays at
    // tv_price, and the exception names it. tv_rule, tv_rule_desc and tv_time are not searched.
    missingId: {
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

      id = R.id.tv_go_buy;
      TUITextView tvGoBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBuy == null) {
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

      // Every child reference passed here was checked non-null above, so only the root cast can
      // still fail.
      return new ItemStoreCouponListBinding((TUIFrameLayout) rootView, llContainer, tvDesc, tvGoBuy,
          tvOldPrice, tvPrice, tvRule, tvRuleDesc, tvTime);
    }
    // getResourceName turns the id left by the failed lookup into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
