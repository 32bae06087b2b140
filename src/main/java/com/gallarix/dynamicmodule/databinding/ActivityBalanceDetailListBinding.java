/*
 * Binds the balance detail list layout, whose LinearLayout root holds a RecyclerView and a
 * SmartRefreshLayout, to typed fields; inflate builds the tree and bind checks both ids before
 * constructing the object, throwing with the missing id's name otherwise.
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

public final class ActivityBalanceDetailListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commonRecyclerview;

  @NonNull
  public final SmartRefreshLayout commonSmartRefreshLayout;

  /**
   * Only bind calls this, after both lookups returned non-null views.
   */
  private ActivityBalanceDetailListBinding(@NonNull LinearLayout rootView,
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
  public static ActivityBalanceDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with a parent for layout params but never attaches here; the manual addView below
    // does that only when asked.
    View root = inflater.inflate(R.layout.activity_balance_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceDetailListBinding bind(@NonNull View rootView) {
    int id;
    // The list is checked before the refresh layout, so if both are absent the exception names
    // common_recyclerview.
    missingId: {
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

      return new ActivityBalanceDetailListBinding((LinearLayout) rootView, commonRecyclerview,
          commonSmartRefreshLayout);
    }
    // Falls through here only by a break, with id set to the lookup that returned null;
    // getResourceName then gives the readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
