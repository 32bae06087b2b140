/*
 * Binds the view_circle_pro layout, whose FrameLayout root holds an ImageView and a
 * RoundProgressView, to typed fields. Callers either inflate the layout, optionally attaching it
 * to a parent, or pass an existing root to bind. Both paths end in bind, which throws a
 * NullPointerException naming the first child ID it cannot find.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.dynamicmodule.view.RoundProgressView;

/**
 * 圆形进度条
 */
public final class ViewCircleProBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final RoundProgressView roundPro;

  private ViewCircleProBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgCheck,
      @NonNull RoundProgressView roundPro) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.roundPro = roundPro;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCircleProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCircleProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for its layout params. attachToRoot false keeps the returned view the
    // layout root that bind needs, and addView below does the attaching.
    View root = inflater.inflate(R.layout.view_circle_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCircleProBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.round_pro;
      RoundProgressView roundPro = ViewBindings.findChildViewById(rootView, id);
      if (roundPro == null) {
        break missingId;
      }

      // Both children were found by this point. The cast requires the layout's root to be a
      // FrameLayout.
      return new ViewCircleProBinding((FrameLayout) rootView, imgCheck, roundPro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
