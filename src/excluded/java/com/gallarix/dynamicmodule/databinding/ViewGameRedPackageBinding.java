/*
 * Binds the view_game_red_package layout, which has a container and two text views, to typed
 * fields. inflate creates the views and delegates to bind. bind resolves each child by ID and
 * builds the binding only when all are present. Otherwise it throws naming the first absent ID.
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

public final class ViewGameRedPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRedPackageContainer;

  @NonNull
  public final TextView tvRedPackageContent;

  @NonNull
  public final TextView tvRedPackageTitle;

  @NonNull
  public final LinearLayout viewRedPackage;

  private ViewGameRedPackageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRedPackageContainer, @NonNull TextView tvRedPackageContent,
      @NonNull TextView tvRedPackageTitle, @NonNull LinearLayout viewRedPackage) {
    this.rootView = rootView;
    this.llRedPackageContainer = llRedPackageContainer;
    this.tvRedPackageContent = tvRedPackageContent;
    this.tvRedPackageTitle = tvRedPackageTitle;
    this.viewRedPackage = viewRedPackage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameRedPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameRedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here. When attachToParent is true it must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.view_game_red_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameRedPackageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in a fixed order: container, content, title. Only the first absent one is
      // reported, even if several are missing.
      id = R.id.ll_red_package_container;
      LinearLayout llRedPackageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRedPackageContainer == null) {
        break missingId;
      }

      id = R.id.tv_red_package_content;
      TextView tvRedPackageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPackageContent == null) {
        break missingId;
      }

      id = R.id.tv_red_package_title;
      TextView tvRedPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPackageTitle == null) {
        break missingId;
      }

      // The root doubles as viewRedPackage. The cast needs the layout's root to be a LinearLayout.
      LinearLayout viewRedPackage = (LinearLayout) rootView;

      return new ViewGameRedPackageBinding((LinearLayout) rootView, llRedPackageContainer,
          tvRedPackageContent, tvRedPackageTitle, viewRedPackage);
    }
    // The break leaves id at the child that was not found, and this converts it to its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
