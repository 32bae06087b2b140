/*
 * Binds the coupon layout's two coupon sections, their DisableRecyclerView lists, the tvConfirm
 * view and a count text to typed fields. inflate creates the views under a LinearLayout root and
 * passes them to bind, which either returns a fully populated binding or throws a
 * NullPointerException naming the first absent id.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.widget.DisableRecyclerView;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ActivityCouponBinding implements ViewBinding {
  /**
   * Returned by getRoot; the six public fields are all views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNormalCoupon;

  @NonNull
  public final LinearLayout llTuanCoupon;

  @NonNull
  public final DisableRecyclerView rvCouponNormal;

  @NonNull
  public final DisableRecyclerView rvCouponTuan;

  @NonNull
  public final TUITextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  /**
   * Private, reached only from bind once every lookup has succeeded.
   */
  private ActivityCouponBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNormalCoupon, @NonNull LinearLayout llTuanCoupon,
      @NonNull DisableRecyclerView rvCouponNormal, @NonNull DisableRecyclerView rvCouponTuan,
      @NonNull TUITextView tvConfirm, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.llNormalCoupon = llNormalCoupon;
    this.llTuanCoupon = llTuanCoupon;
    this.rvCouponNormal = rvCouponNormal;
    this.rvCouponTuan = rvCouponTuan;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so the root gets no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coupon, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in declared order; the first null breaks out with id left on that view's
    // resource, e.g. a layout lacking rv_coupon_tuan but having the three before it fails on
    // rv_coupon_tuan.
    missingId: {
      id = R.id.ll_normal_coupon;
      LinearLayout llNormalCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llNormalCoupon == null) {
        break missingId;
      }

      id = R.id.ll_tuan_coupon;
      LinearLayout llTuanCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llTuanCoupon == null) {
        break missingId;
      }

      id = R.id.rv_coupon_normal;
      DisableRecyclerView rvCouponNormal = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponNormal == null) {
        break missingId;
      }

      id = R.id.rv_coupon_tuan;
      DisableRecyclerView rvCouponTuan = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponTuan == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TUITextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, which getRoot's return type relies
      // on.
      return new ActivityCouponBinding((LinearLayout) rootView, llNormalCoupon, llTuanCoupon,
          rvCouponNormal, rvCouponTuan, tvConfirm, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
