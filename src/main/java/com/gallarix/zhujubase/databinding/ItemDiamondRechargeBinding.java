/*
 * Inflates or wraps the item_diamond_recharge layout: a FrameLayout root containing a
 * TUILinearLayout and two TUITextViews, tvDiamond and tvMoney. inflate, with or without a parent,
 * ends in bind. bind resolves ll_container, tv_diamond and tv_money in order, and builds the
 * binding only when all three are found. llContainer is looked up by id under the root and is a
 * different view from the FrameLayout that getRoot returns.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ItemDiamondRechargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TUILinearLayout llContainer;

  @NonNull
  public final TUITextView tvDiamond;

  @NonNull
  public final TUITextView tvMoney;

  private ItemDiamondRechargeBinding(@NonNull FrameLayout rootView,
      @NonNull TUILinearLayout llContainer, @NonNull TUITextView tvDiamond,
      @NonNull TUITextView tvMoney) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvDiamond = tvDiamond;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiamondRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiamondRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent only for layout params and attaching afterwards keeps the FrameLayout
    // itself, not the parent, as the view passed to bind.
    View root = inflater.inflate(R.layout.item_diamond_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiamondRechargeBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id still in "id".
    int id;
    missingId: {
      id = R.id.ll_container;
      TUILinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TUITextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TUITextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      return new ItemDiamondRechargeBinding((FrameLayout) rootView, llContainer, tvDiamond,
          tvMoney);
    }
    // Example: with ll_container and tv_diamond found but tv_money absent, the message ends with
    // the resource name for tv_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
