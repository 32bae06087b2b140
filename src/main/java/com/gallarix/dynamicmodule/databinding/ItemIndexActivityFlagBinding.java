/*
 * Wraps the item_index_activity_flag layout, whose root is a LinearLayout, and exposes its single
 * TextView so callers skip repeated view lookups. Callers either create the views through an
 * inflate overload, which ends in bind, or call bind on a hierarchy that already exists. bind
 * checks that the required child is present and fails at once if it is not.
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

public final class ItemIndexActivityFlagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFlag;

  private ItemIndexActivityFlagBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFlag) {
    this.rootView = rootView;
    this.tvFlag = tvFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexActivityFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexActivityFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToParent is forced to
    // false here. The view is added by hand below, and that addView needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_index_activity_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexActivityFlagBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's LinearLayout root; passing a view of another
      // type throws ClassCastException instead of building a binding.
      return new ItemIndexActivityFlagBinding((LinearLayout) rootView, tvFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
