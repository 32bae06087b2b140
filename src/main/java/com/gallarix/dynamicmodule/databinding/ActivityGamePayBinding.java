/*
 * Holds the twelve required child views of the activity_game_pay layout together with its
 * ConstraintLayout root. Instances are created only by bind, which either inflate overload reaches
 * after inflating the tree. bind looks up each id in a fixed order, stops at the first absent one
 * and throws a NullPointerException carrying its resource name, so a returned binding never has a
 * null field. Unlike the snake_case ids of the other layouts, the ids here use camelCase names,
 * and the lookups reference them exactly as written.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;

public final class ActivityGamePayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so the view with this id must be a TextView or a subclass such as
   * Button; any other type fails the lookup with ClassCastException.
   */
  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout layoutBottomBar;

  @NonNull
  public final LinearLayout layoutEvent;

  @NonNull
  public final LinearLayout layoutPayMethod;

  @NonNull
  public final LinearLayout layoutRefund;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPayWechat;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind after all twelve lookups succeed, so every field is
   * assigned a non-null view exactly once.
   */
  private ActivityGamePayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPay,
      @NonNull ImageView ivBack, @NonNull ImageView ivCover,
      @NonNull LinearLayout layoutBottomBar, @NonNull LinearLayout layoutEvent,
      @NonNull LinearLayout layoutPayMethod, @NonNull LinearLayout layoutRefund,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvLocation,
      @NonNull TextView tvPayWechat, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutEvent = layoutEvent;
    this.layoutPayMethod = layoutPayMethod;
    this.layoutRefund = layoutRefund;
    this.scrollView = scrollView;
    this.tvLocation = tvLocation;
    this.tvPayWechat = tvPayWechat;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind was given, typed so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityGamePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGamePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params, and false prevents attaching
    // here so the explicit step below is the only attach.
    View root = inflater.inflate(R.layout.activity_game_pay, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent makes this call
      // throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGamePayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // With layoutRefund absent, the first six checks pass and the seventh breaks out with id left
    // at layoutRefund, so the message names that id and no later view is looked up.
    missingId: {
      id = R.id.btnPay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layoutBottomBar;
      LinearLayout layoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.layoutEvent;
      LinearLayout layoutEvent = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvent == null) {
        break missingId;
      }

      id = R.id.layoutPayMethod;
      LinearLayout layoutPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayMethod == null) {
        break missingId;
      }

      id = R.id.layoutRefund;
      LinearLayout layoutRefund = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefund == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPayWechat;
      TextView tvPayWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWechat == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; with any other root a ClassCastException is
      // thrown even though every child was found.
      return new ActivityGamePayBinding((ConstraintLayout) rootView, btnPay, ivBack, ivCover,
          layoutBottomBar, layoutEvent, layoutPayMethod, layoutRefund, scrollView, tvLocation,
          tvPayWechat, tvTime, tvTitle);
    }
    // Converts the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
