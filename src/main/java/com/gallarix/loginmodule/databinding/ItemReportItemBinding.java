/*
 * Holds the item_report_item layout, a LinearLayout root with a TUIImageView and a TextView child.
 * The inflate overloads create the tree and hand it to bind. bind resolves both children by ID and
 * either builds the holder or throws naming the first absent ID.
 */
package com.gallarix.loginmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.loginmodule.R;
import com.gallarix.zhujubase.widget.tuiview.TUIImageView;

public final class ItemReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TUIImageView, so the view under img_select must be of that class or the lookup
   * assignment fails with a ClassCastException.
   */
  @NonNull
  public final TUIImageView imgSelect;

  @NonNull
  public final TextView selectTv;

  private ItemReportItemBinding(@NonNull LinearLayout rootView,
      @NonNull TUIImageView imgSelect, @NonNull TextView selectTv) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.selectTv = selectTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the item's LinearLayout; attaching, if asked for, is
    // done below.
    View root = inflater.inflate(R.layout.item_report_item, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its
    // resource name.
    int id;
    // img_select is looked up before select_tv, so it is the one reported if both are missing.
    missingId: {
      id = R.id.img_select;
      TUIImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.select_tv;
      TextView selectTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTv == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException if the view is not a LinearLayout.
      return new ItemReportItemBinding((LinearLayout) rootView, imgSelect, selectTv);
    }
    // Example: a layout lacking select_tv breaks with id set to R.id.select_tv, and that resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
