/*
 * Inflates fragment_store_self_used_coupon, or wraps a view inflated from it, and resolves nine
 * required children under a LinearLayout root: a TUIEditText, an ImageView, three TUILinearLayout
 * containers and four TUITextView labels. All lookups live in bind, which both inflate overloads
 * call last. It checks ids one at a time in field order and throws a NullPointerException naming
 * the first that has no matching view, so a returned binding has every field set.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.widget.tuiview.TUIEditText;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class FragmentStoreSelfUsedCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view with the et_content id but an unrelated class would make the generic lookup's
   * assignment in bind fail with ClassCastException; the same holds for every typed field here.
   */
  @NonNull
  public final TUIEditText etContent;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final TUILinearLayout llDazong;

  @NonNull
  public final TUILinearLayout llDoouyin;

  @NonNull
  public final TUILinearLayout llMeituan;

  @NonNull
  public final TUITextView tvDazong;

  @NonNull
  public final TUITextView tvDouyin;

  @NonNull
  public final TUITextView tvExchange;

  @NonNull
  public final TUITextView tvMeituan;

  private FragmentStoreSelfUsedCouponBinding(@NonNull LinearLayout rootView,
      @NonNull TUIEditText etContent, @NonNull ImageView imgScan,
      @NonNull TUILinearLayout llDazong, @NonNull TUILinearLayout llDoouyin,
      @NonNull TUILinearLayout llMeituan, @NonNull TUITextView tvDazong,
      @NonNull TUITextView tvDouyin, @NonNull TUITextView tvExchange,
      @NonNull TUITextView tvMeituan) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.imgScan = imgScan;
    this.llDazong = llDazong;
    this.llDoouyin = llDoouyin;
    this.llMeituan = llMeituan;
    this.tvDazong = tvDazong;
    this.tvDouyin = tvDouyin;
    this.tvExchange = tvExchange;
    this.tvMeituan = tvMeituan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreSelfUsedCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreSelfUsedCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so it happens through the single addView below; that call
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_store_self_used_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreSelfUsedCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // et_content is checked first and tv_meituan last, so with several views missing the
      // earliest in this sequence is the one reported.
      id = R.id.et_content;
      TUIEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.ll_dazong;
      TUILinearLayout llDazong = ViewBindings.findChildViewById(rootView, id);
      if (llDazong == null) {
        break missingId;
      }

      id = R.id.ll_doouyin;
      TUILinearLayout llDoouyin = ViewBindings.findChildViewById(rootView, id);
      if (llDoouyin == null) {
        break missingId;
      }

      id = R.id.ll_meituan;
      TUILinearLayout llMeituan = ViewBindings.findChildViewById(rootView, id);
      if (llMeituan == null) {
        break missingId;
      }

      id = R.id.tv_dazong;
      TUITextView tvDazong = ViewBindings.findChildViewById(rootView, id);
      if (tvDazong == null) {
        break missingId;
      }

      id = R.id.tv_douyin;
      TUITextView tvDouyin = ViewBindings.findChildViewById(rootView, id);
      if (tvDouyin == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TUITextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_meituan;
      TUITextView tvMeituan = ViewBindings.findChildViewById(rootView, id);
      if (tvMeituan == null) {
        break missingId;
      }

      // All nine views were found by this point; the root must also be a LinearLayout or this cast
      // throws ClassCastException.
      return new FragmentStoreSelfUsedCouponBinding((LinearLayout) rootView, etContent, imgScan,
          llDazong, llDoouyin, llMeituan, tvDazong, tvDouyin, tvExchange, tvMeituan);
    }
    // Converts the failing id into its package:type/entry resource name, e.g. one ending in
    // id/tv_exchange if only that lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
