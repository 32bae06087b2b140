/*
 * Both inflate variants end in bind, which looks each required view up by id under the root and
 * builds the binding only when all are found. A layout edit that drops or renames one of these ids
 * fails at bind time with the missing resource's name, not later at first use.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.gallarix.dynamicmodule.R;

/**
 * View binding for activity_work_attendance_map (MapActivity): back, search field, next, the map
 * and the list of places. The layout root must be a LinearLayout.
 */
public final class ActivityWorkAttendanceMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final TextView tvNext;

  private ActivityWorkAttendanceMapBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editContent, @NonNull ImageView imgBack, @NonNull MapView mapView,
      @NonNull RecyclerView recyclerContent, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.imgBack = imgBack;
    this.mapView = mapView;
    this.recyclerContent = recyclerContent;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkAttendanceMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkAttendanceMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; when attachToParent is
    // true the view is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_work_attendance_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkAttendanceMapBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first view not found; lookups run in order from edit_content to tv_next.
    missingId: {
      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }
      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }
      id = R.id.recycler_content;
      RecyclerView recyclerContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContent == null) {
        break missingId;
      }
      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }
      return new ActivityWorkAttendanceMapBinding((LinearLayout) rootView, editContent, imgBack,
          mapView, recyclerContent, tvNext);
    }
    // The message names the first missing view by resource name, e.g. the map_view id when only
    // the map is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
