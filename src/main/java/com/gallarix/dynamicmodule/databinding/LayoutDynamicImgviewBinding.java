/*
 * Binds layout_dynamic_imgview: a LinearLayout root containing three RoundFImageView images
 * (center, left and right), the LinearLayout llDouble, the TUIFRelativeLayout rlMore and the
 * TUIFTextView tvAllNum. Both inflate overloads lead into bind, which must find all six children
 * by ID before it constructs the binding. A missing child stops binding with a
 * NullPointerException, so callers never receive a binding with a null field.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_widget.RoundFImageView;
import com.gallarix.zhujubase.widget.tuiview.TUIFRelativeLayout;
import com.gallarix.zhujubase.widget.tuiview.TUIFTextView;

public final class LayoutDynamicImgviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundFImageView imgDoubleCenter;

  @NonNull
  public final RoundFImageView imgDoubleLeft;

  @NonNull
  public final RoundFImageView imgDoubleRight;

  @NonNull
  public final LinearLayout llDouble;

  @NonNull
  public final TUIFRelativeLayout rlMore;

  @NonNull
  public final TUIFTextView tvAllNum;

  /**
   * The constructor is private, so bind is its sole caller, and bind passes only views that its
   * lookups found to be non-null.
   */
  private LayoutDynamicImgviewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundFImageView imgDoubleCenter, @NonNull RoundFImageView imgDoubleLeft,
      @NonNull RoundFImageView imgDoubleRight, @NonNull LinearLayout llDouble,
      @NonNull TUIFRelativeLayout rlMore, @NonNull TUIFTextView tvAllNum) {
    this.rootView = rootView;
    this.imgDoubleCenter = imgDoubleCenter;
    this.imgDoubleLeft = imgDoubleLeft;
    this.imgDoubleRight = imgDoubleRight;
    this.llDouble = llDouble;
    this.rlMore = rlMore;
    this.tvAllNum = tvAllNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicImgviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDynamicImgviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters. Attachment happens in the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dynamic_imgview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamicImgviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the order img_double_center, img_double_left, img_double_right, ll_double,
    // rl_more, tv_all_num, not the on-screen position. For example, if both rl_more and tv_all_num
    // were absent, the block would break at rl_more and only that ID would be reported.
    missingId: {
      id = R.id.img_double_center;
      RoundFImageView imgDoubleCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgDoubleCenter == null) {
        break missingId;
      }

      id = R.id.img_double_left;
      RoundFImageView imgDoubleLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgDoubleLeft == null) {
        break missingId;
      }

      id = R.id.img_double_right;
      RoundFImageView imgDoubleRight = ViewBindings.findChildViewById(rootView, id);
      if (imgDoubleRight == null) {
        break missingId;
      }

      id = R.id.ll_double;
      LinearLayout llDouble = ViewBindings.findChildViewById(rootView, id);
      if (llDouble == null) {
        break missingId;
      }

      id = R.id.rl_more;
      TUIFRelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.tv_all_num;
      TUIFTextView tvAllNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNum == null) {
        break missingId;
      }

      // The cast happens here, after all six lookups, so a root of the wrong type shows up as
      // ClassCastException rather than as a missing-ID error.
      return new LayoutDynamicImgviewBinding((LinearLayout) rootView, imgDoubleCenter,
          imgDoubleLeft, imgDoubleRight, llDouble, rlMore, tvAllNum);
    }
    // Converts the numeric ID into a readable resource name for the message. getResourceName
    // itself throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
