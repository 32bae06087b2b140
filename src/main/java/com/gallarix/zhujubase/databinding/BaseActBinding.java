/*
 * Binds the base activity frame: a root LinearLayout holding the normal content area, the status
 * bar view, a title bar and a view named view_transparent. bind checks every required child by id
 * and throws, naming the first missing one. inflate creates the tree first.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.plugin_widget.AppTitleBar;
import com.gallarix.zhujubase.R;

public final class BaseActBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBaseRoot;

  @NonNull
  public final LinearLayout llNormalView;

  @NonNull
  public final View statusBarLayout;

  @NonNull
  public final AppTitleBar tbTitle;

  @NonNull
  public final View viewTransparent;

  private BaseActBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBaseRoot,
      @NonNull LinearLayout llNormalView, @NonNull View statusBarLayout,
      @NonNull AppTitleBar tbTitle, @NonNull View viewTransparent) {
    this.rootView = rootView;
    this.llBaseRoot = llBaseRoot;
    this.llNormalView = llNormalView;
    this.statusBarLayout = statusBarLayout;
    this.tbTitle = tbTitle;
    this.viewTransparent = viewTransparent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here, and attachment happens below. A null parent
    // with attachToParent true throws.
    View root = inflater.inflate(R.layout.base_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is taken as llBaseRoot instead of being searched for. So rootView and
      // llBaseRoot refer to the same view, and the cast fails unless the root is a LinearLayout.
      LinearLayout llBaseRoot = (LinearLayout) rootView;

      // From here on, id tracks the current lookup, so the exception names whichever child is
      // absent.
      id = R.id.ll_normalView;
      LinearLayout llNormalView = ViewBindings.findChildViewById(rootView, id);
      if (llNormalView == null) {
        break missingId;
      }

      id = R.id.status_bar_layout;
      View statusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLayout == null) {
        break missingId;
      }

      id = R.id.tb_title;
      AppTitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.view_transparent;
      View viewTransparent = ViewBindings.findChildViewById(rootView, id);
      if (viewTransparent == null) {
        break missingId;
      }

      return new BaseActBinding((LinearLayout) rootView, llBaseRoot, llNormalView, statusBarLayout,
          tbTitle, viewTransparent);
    }
    // Reached only through a break, with id naming the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
