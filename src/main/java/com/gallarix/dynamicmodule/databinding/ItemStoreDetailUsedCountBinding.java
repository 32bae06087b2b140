/*
 * Binds the item_store_detail_used_count layout, a LinearLayout root holding two TUITextView
 * labels and two plain View lines, to typed final fields. Both inflate overloads inflate the
 * layout without attaching, add it to the parent only on request, and pass the root to bind. bind
 * looks up the four children by id in order. If any child is absent, it throws a
 * NullPointerException naming that id, so no half-filled binding is returned.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ItemStoreDetailUsedCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TUITextView tvCount;

  @NonNull
  public final TUITextView tvStatus;

  @NonNull
  public final View viewEndLine;

  @NonNull
  public final View viewLeftLine;

  private ItemStoreDetailUsedCountBinding(@NonNull LinearLayout rootView,
      @NonNull TUITextView tvCount, @NonNull TUITextView tvStatus, @NonNull View viewEndLine,
      @NonNull View viewLeftLine) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvStatus = tvStatus;
    this.viewEndLine = viewEndLine;
    this.viewLeftLine = viewLeftLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreDetailUsedCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreDetailUsedCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the item root rather than the
    // parent, so bind receives the right view while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_store_detail_used_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreDetailUsedCountBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The lookups run tv_count, tv_status, view_end_line, then view_left_line, and the first null
    // one leaves its id in id. For example, a layout lacking only view_left_line passes three
    // lookups and reports view_left_line.
    missingId: {
      id = R.id.tv_count;
      TUITextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TUITextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_end_line;
      View viewEndLine = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLine == null) {
        break missingId;
      }

      id = R.id.view_left_line;
      View viewLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftLine == null) {
        break missingId;
      }

      return new ItemStoreDetailUsedCountBinding((LinearLayout) rootView, tvCount, tvStatus, viewEndLine,
          viewLeftLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
