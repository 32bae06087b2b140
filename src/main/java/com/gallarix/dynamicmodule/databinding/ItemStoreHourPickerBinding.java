/*
 * Binds the item_store_hour_picker layout, whose root is a TUILinearLayout, to a title text view
 * and to llContainer. llContainer is the root view itself rather than a separate child. inflate
 * delegates to bind, which casts the root and then looks up only tv_title.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ItemStoreHourPickerBinding implements ViewBinding {
  @NonNull
  private final TUILinearLayout rootView;

  @NonNull
  public final TUILinearLayout llContainer;

  @NonNull
  public final TUITextView tvTitle;

  private ItemStoreHourPickerBinding(@NonNull TUILinearLayout rootView,
      @NonNull TUILinearLayout llContainer, @NonNull TUITextView tvTitle) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreHourPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreHourPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_hour_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreHourPickerBinding bind(@NonNull View rootView) {
    // llContainer is the same object that getRoot returns. The cast runs before the title lookup,
    // so a root of another type fails with ClassCastException before any missing-view check.
    TUILinearLayout llContainer = (TUILinearLayout) rootView;

    int id = R.id.tv_title;
    TUITextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    // With a single required child no labeled block is needed, so the error is thrown in place
    // using the resource name of tv_title.
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemStoreHourPickerBinding((TUILinearLayout) rootView, llContainer, tvTitle);
  }
}
