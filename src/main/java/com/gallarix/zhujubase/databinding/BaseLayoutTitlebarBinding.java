/*
 * Binds the title-bar layout to typed references. inflate builds the view tree from
 * R.layout.base_layout_titlebar and hands its root to bind. bind looks up five child views by id
 * and returns an immutable holder; callers reach the root through getRoot and the children through
 * the public final fields. If any id is absent, bind throws before a holder is built, so a holder
 * that is returned has all five views set.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhujubase.R;

public final class BaseLayoutTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView baseIvBack;

  @NonNull
  public final ImageView baseIvRight1;

  @NonNull
  public final ImageView baseIvRight2;

  @NonNull
  public final TextView baseTvRight;

  @NonNull
  public final TextView baseTvTitle;

  private BaseLayoutTitlebarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView baseIvBack, @NonNull ImageView baseIvRight1,
      @NonNull ImageView baseIvRight2, @NonNull TextView baseTvRight,
      @NonNull TextView baseTvTitle) {
    this.rootView = rootView;
    this.baseIvBack = baseIvBack;
    this.baseIvRight1 = baseIvRight1;
    this.baseIvRight2 = baseIvRight2;
    this.baseTvRight = baseTvRight;
    this.baseTvTitle = baseTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; a given parent only supplies
    // layout parameters, and attaching is done explicitly below. attachToParent true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.base_layout_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutTitlebarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.base_iv_back;
      ImageView baseIvBack = ViewBindings.findChildViewById(rootView, id);
      if (baseIvBack == null) {
        break missingId;
      }

      id = R.id.base_iv_right1;
      ImageView baseIvRight1 = ViewBindings.findChildViewById(rootView, id);
      if (baseIvRight1 == null) {
        break missingId;
      }

      id = R.id.base_iv_right2;
      ImageView baseIvRight2 = ViewBindings.findChildViewById(rootView, id);
      if (baseIvRight2 == null) {
        break missingId;
      }

      id = R.id.base_tv_right;
      TextView baseTvRight = ViewBindings.findChildViewById(rootView, id);
      if (baseTvRight == null) {
        break missingId;
      }

      id = R.id.base_tv_title;
      TextView baseTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here, and only after all five lookups have succeeded.
      return new BaseLayoutTitlebarBinding((RelativeLayout) rootView, baseIvBack, baseIvRight1,
          baseIvRight2, baseTvRight, baseTvTitle);
    }
    // id still holds the first lookup that failed, so only that view is named. For example, if the
    // back and right1 images are found but base_iv_right2 is not, the message ends with the
    // package:id/entry resource name of base_iv_right2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
