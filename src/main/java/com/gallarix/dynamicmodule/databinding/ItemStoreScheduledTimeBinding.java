/*
 * Wraps the views of the item_store_scheduled_time layout so callers reach them as typed fields
 * instead of repeated view lookups. Either inflate overload builds the view tree and passes its
 * root to bind, which looks up each required child by ID and then either builds the binding or
 * throws, naming the first ID it could not find. The root LinearLayout is stored twice, as
 * rootView and as llContainer, so both fields point at the same object.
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
import com.gallarix.zhujubase.widget.tuiview.TUIView;

public final class ItemStoreScheduledTimeBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; it is the same reference as
   * llContainer, so changes made through either field affect one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TUIView viewInfo;

  private ItemStoreScheduledTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView tvContent, @NonNull TUIView viewInfo) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvContent = tvContent;
    this.viewInfo = viewInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreScheduledTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreScheduledTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout parameters for the
    // root from the parent. Attaching is left to the addView call below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_scheduled_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreScheduledTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout llContainer = (LinearLayout) rootView;

    // id is set before each lookup, so when a lookup returns null and the break leaves the block,
    // id still holds the ID that was not found. The cast to LinearLayout above has already run, so
    // a root of another type fails with ClassCastException before any child is searched.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_info;
      TUIView viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      return new ItemStoreScheduledTimeBinding((LinearLayout) rootView, llContainer, tvContent,
          viewInfo);
    }
    // getResourceName turns the numeric ID into its "package:id/name" form. For example, a layout
    // that has tv_content but lacks view_info yields a message ending in id/view_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
