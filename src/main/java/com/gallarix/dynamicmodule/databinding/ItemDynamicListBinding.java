/*
 * Binds the item_dynamic_list layout: a LinearLayout root with a TextView and a TUITextView.
 * Inflation through either overload ends in bind. bind resolves both children or throws naming the
 * first it could not find. Instances come only from bind, so both fields are always set.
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
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ItemDynamicListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view to LinearLayout, so a root of any other type fails
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TUITextView tvYd;

  private ItemDynamicListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCity,
      @NonNull TUITextView tvYd) {
    this.rootView = rootView;
    this.tvCity = tvCity;
    this.tvYd = tvYd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent feeds the inflater layout params only; addView below attaches the root and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dynamic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // tv_city is searched first, so a layout lacking both views reports tv_city; tv_yd is reported
    // only when tv_city exists.
    missingId: {
      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_yd;
      TUITextView tvYd = ViewBindings.findChildViewById(rootView, id);
      if (tvYd == null) {
        break missingId;
      }

      return new ItemDynamicListBinding((LinearLayout) rootView, tvCity, tvYd);
    }
    // Converts the id left from the failed lookup into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
