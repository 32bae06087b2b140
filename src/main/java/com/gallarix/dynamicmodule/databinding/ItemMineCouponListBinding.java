/*
 * Binds the item_mine_coupon_list layout: a TUIFrameLayout root with a status frame and icon, a
 * container, and text views for prices, rules, description, validity time and a use button. The
 * inflate overloads produce the view tree and delegate to bind, which resolves the children in
 * order, stops at the first one absent, and otherwise hands all of them to the private
 * constructor. Callers read the public final fields to fill a row and attach getRoot where the row
 * belongs.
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
import com.gallarix.zhujubase.widget.tuiview.TUIFrameLayout;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ItemMineCouponListBinding implements ViewBinding {
  @NonNull
  private final TUIFrameLayout rootView;

  /**
   * A child of the root, distinct from rootView even though both are TUIFrameLayout.
   */
  @NonNull
  public final TUIFrameLayout flCouponStatus;

  @NonNull
  public final ImageView imgCouponStatus;

  @NonNull
  public final LinearLayout llContainer;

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

  @NonNull
  public final TUITextView tvToUse;

  private ItemMineCouponListBinding(@NonNull TUIFrameLayout rootView,
      @NonNull TUIFrameLayout flCouponStatus, @NonNull ImageView imgCouponStatus,
      @NonNull LinearLayout llContainer, @NonNull TextView tvDesc, @NonNull TUITextView tvOldPrice,
      @NonNull TUITextView tvPrice, @NonNull TextView tvRule, @NonNull TextView tvRuleDesc,
      @NonNull TextView tvTime, @NonNull TUITextView tvToUse) {
    this.rootView = rootView;
    this.flCouponStatus = flCouponStatus;
    this.imgCouponStatus = imgCouponStatus;
    this.llContainer = llContainer;
    this.tvDesc = tvDesc;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvRule = tvRule;
    this.tvRuleDesc = tvRuleDesc;
    this.tvTime = tvTime;
    this.tvToUse = tvToUse;
  }

  @Override
  @NonNull
  public TUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because inflation is always detached.
    // When attachToParent is true the view is added explicitly below, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_mine_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineCouponListBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    // If the layout lacks tv_rule_desc, the lookups of fl_coupon_status through tv_rule succeed,
    // id is left as tv_rule_desc, and the message names that view. tv_time and tv_to_use are never
    // searched.
    missingId: {
      id = R.id.fl_coupon_status;
      TUIFrameLayout flCouponStatus = ViewBindings.findChildViewById(rootView, id);
      if (flCouponStatus == null) {
        break missingId;
      }

      id = R.id.img_coupon_status;
      ImageView imgCouponStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgCouponStatus == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // tvOldPrice, tvPrice and tvToUse are typed TUITextView. If the view with that id is a plain
      // TextView, the assignment from the generic lookup fails with ClassCastException rather than
      // the missing-view error.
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

      id = R.id.tv_to_use;
      TUITextView tvToUse = ViewBindings.findChildViewById(rootView, id);
      if (tvToUse == null) {
        break missingId;
      }

      // The root cast is the one remaining failure point here, since every child reference was
      // checked non-null above.
      return new ItemMineCouponListBinding((TUIFrameLayout) rootView, flCouponStatus,
          imgCouponStatus, llContainer, tvDesc, tvOldPrice, tvPrice, tvRule, tvRuleDesc, tvTime,
          tvToUse);
    }
    // getResourceName converts the stored id into its package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
