/*
 * Wraps the fragment_store_list layout, holding its LinearLayout root and the RecyclerView and
 * SmartRefreshLayout found beneath it. Inflation and binding are separate steps: inflate produces
 * the view tree and always hands it to bind, which may also be called alone on a view inflated
 * elsewhere. bind verifies each required id and throws a NullPointerException naming the first one
 * with no view.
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

public final class FragmentStoreListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commonRecyclerview;

  @NonNull
  public final SmartRefreshLayout commonSmartRefreshLayout;

  private FragmentStoreListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commonRecyclerview,
      @NonNull SmartRefreshLayout commonSmartRefreshLayout) {
    this.rootView = rootView;
    this.commonRecyclerview = commonRecyclerview;
    this.commonSmartRefreshLayout = commonSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, leaving the root detached and
    // without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides attachment through addView rather than through inflate, so the view
    // is added at most once; a null parent with a true flag throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id is reported: common_recyclerview wins if both are absent.
      id = R.id.common_recyclerview;
      RecyclerView commonRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      id = R.id.common_smart_refresh_layout;
      SmartRefreshLayout commonSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonSmartRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children were found; any other root type
      // throws ClassCastException here.
      return new FragmentStoreListBinding((LinearLayout) rootView, commonRecyclerview,
          commonSmartRefreshLayout);
    }
    // Resolves the id into its full resource name for the message, e.g. one ending in
    // id/common_smart_refresh_layout when only the second view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
