/*
 * Inflates fragment_store_mine_coupon, or wraps a view inflated from it, and resolves its nine
 * required children by id under a FrameLayout root: two title images, two LinearLayout containers,
 * two DisableRecyclerView lists, two TextViews and an included empty-state layout. The included
 * layout is not kept as a View but wrapped in its own LayoutEmptyViewBinding, so callers reach its
 * contents through that nested object. bind performs every lookup in a fixed order and throws a
 * NullPointerException naming the first id it cannot find; both inflate overloads route through
 * it.
 */
package com.gallarix.dynamicmodule.databinding;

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

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.databinding.LayoutEmptyViewBinding;
import com.gallarix.zhujubase.widget.DisableRecyclerView;

public final class FragmentStoreMineCouponBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so bind requires the layout root to be a FrameLayout; getRoot returns it
   * without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgNormalTitle;

  @NonNull
  public final ImageView imgTuanTitle;

  @NonNull
  public final LinearLayout llContainerNormal;

  @NonNull
  public final LinearLayout llContainerTuan;

  /**
   * Holds the nested binding built from the view found under ll_empty, not that view itself.
   */
  @NonNull
  public final LayoutEmptyViewBinding llEmpty;

  @NonNull
  public final DisableRecyclerView rvCouponNormal;

  @NonNull
  public final DisableRecyclerView rvCouponTuan;

  @NonNull
  public final TextView tvNormalOpen;

  @NonNull
  public final TextView tvTuanOpen;

  private FragmentStoreMineCouponBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgNormalTitle, @NonNull ImageView imgTuanTitle,
      @NonNull LinearLayout llContainerNormal, @NonNull LinearLayout llContainerTuan,
      @NonNull LayoutEmptyViewBinding llEmpty, @NonNull DisableRecyclerView rvCouponNormal,
      @NonNull DisableRecyclerView rvCouponTuan, @NonNull TextView tvNormalOpen,
      @NonNull TextView tvTuanOpen) {
    this.rootView = rootView;
    this.imgNormalTitle = imgNormalTitle;
    this.imgTuanTitle = imgTuanTitle;
    this.llContainerNormal = llContainerNormal;
    this.llContainerTuan = llContainerTuan;
    this.llEmpty = llEmpty;
    this.rvCouponNormal = rvCouponNormal;
    this.rvCouponTuan = rvCouponTuan;
    this.tvNormalOpen = tvNormalOpen;
    this.tvTuanOpen = tvTuanOpen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreMineCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreMineCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment is left to addView below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_store_mine_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreMineCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow field order; with several views absent, the message names the earliest,
      // e.g. img_normal_title rather than tv_tuan_open.
      id = R.id.img_normal_title;
      ImageView imgNormalTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgNormalTitle == null) {
        break missingId;
      }

      id = R.id.img_tuan_title;
      ImageView imgTuanTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTuanTitle == null) {
        break missingId;
      }

      id = R.id.ll_container_normal;
      LinearLayout llContainerNormal = ViewBindings.findChildViewById(rootView, id);
      if (llContainerNormal == null) {
        break missingId;
      }

      id = R.id.ll_container_tuan;
      LinearLayout llContainerTuan = ViewBindings.findChildViewById(rootView, id);
      if (llContainerTuan == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      // Fetched as a plain View because only the included layout's root is located here; the typed
      // wrapper is built on the next step.
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // Built before the remaining lookups, so this step has already run when a later id such as
      // rv_coupon_normal turns out to be missing and the method throws.
      LayoutEmptyViewBinding binding_llEmpty = LayoutEmptyViewBinding.bind(llEmpty);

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

      id = R.id.tv_normal_open;
      TextView tvNormalOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalOpen == null) {
        break missingId;
      }

      id = R.id.tv_tuan_open;
      TextView tvTuanOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvTuanOpen == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root that is not a FrameLayout then fails
      // the cast with ClassCastException.
      return new FragmentStoreMineCouponBinding((FrameLayout) rootView, imgNormalTitle,
          imgTuanTitle, llContainerNormal, llContainerTuan, binding_llEmpty, rvCouponNormal,
          rvCouponTuan, tvNormalOpen, tvTuanOpen);
    }
    // id still holds the value of the lookup that broke out of the block, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
