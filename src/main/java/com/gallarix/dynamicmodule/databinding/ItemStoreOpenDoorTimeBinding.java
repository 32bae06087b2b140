/*
 * Binds the item_store_open_door_time layout, a TUILinearLayout root, to start, end and title text
 * views, plus llContainer, which refers to the root itself. inflate builds the view detached,
 * optionally adds it to the parent and calls bind. bind finds the three text views by id and
 * throws naming the first one missing.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;

public final class ItemStoreOpenDoorTimeBinding implements ViewBinding {
  @NonNull
  private final TUILinearLayout rootView;

  @NonNull
  public final TUILinearLayout llContainer;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  private ItemStoreOpenDoorTimeBinding(@NonNull TUILinearLayout rootView,
      @NonNull TUILinearLayout llContainer, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreOpenDoorTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreOpenDoorTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the item root. When attachToParent is true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_store_open_door_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreOpenDoorTimeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The root doubles as llContainer, so this cast runs before any lookup and fails with
      // ClassCastException if the layout root is not a TUILinearLayout.
      TUILinearLayout llContainer = (TUILinearLayout) rootView;

      // Lookups run end time, start time, then title. If only tv_title is missing, the first two
      // succeed and the message names tv_title.
      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemStoreOpenDoorTimeBinding((TUILinearLayout) rootView, llContainer, tvEndTime,
          tvStartTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
