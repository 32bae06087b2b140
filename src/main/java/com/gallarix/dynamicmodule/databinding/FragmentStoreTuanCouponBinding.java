/*
 * Inflates fragment_store_tuan_coupon, or wraps a view inflated from it, and binds a
 * SmartRefreshLayout and a RecyclerView under a LinearLayout root. bind is the only place the
 * lookups happen, and both inflate overloads end there. Here the refresh layout is looked up
 * before the list, so when both are missing the exception names common_smart_refresh_layout.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.gallarix.dynamicmodule.R;

public final class FragmentStoreTuanCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout commonSmartRefreshLayout;

  @NonNull
  public final RecyclerView rvStoreCoupon;

  private FragmentStoreTuanCouponBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout commonSmartRefreshLayout,
      @NonNull RecyclerView rvStoreCoupon) {
    this.rootView = rootView;
    this.commonSmartRefreshLayout = commonSmartRefreshLayout;
    this.rvStoreCoupon = rvStoreCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreTuanCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller attaches getRoot where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreTuanCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by inflate, so it happens once and only when
    // requested; a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_store_tuan_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreTuanCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked before rv_store_coupon, so this id is reported whenever it is missing, whatever
      // the state of the second view.
      id = R.id.common_smart_refresh_layout;
      SmartRefreshLayout commonSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_store_coupon;
      RecyclerView rvStoreCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreCoupon == null) {
        break missingId;
      }

      // Both children exist at this point; the root cast still throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentStoreTuanCouponBinding((LinearLayout) rootView, commonSmartRefreshLayout,
          rvStoreCoupon);
    }
    // Uses whichever id the break left behind, e.g. producing a name ending in id/rv_store_coupon
    // when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
