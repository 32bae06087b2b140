/*
 * Binds the activity_store_detail_tab layout, whose LinearLayout root must hold a TabLayout and a
 * ViewPager2, and fails fast when either is absent. The inflate methods build the tree and pass it
 * to bind, which checks both ids in order before building an immutable binding.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.gallarix.dynamicmodule.R;

/**
 * Built only through bind; both child fields are final and non-null once construction succeeds.
 */
public final class ActivityStoreDetailTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout indexTabRoom;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityStoreDetailTabBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout indexTabRoom, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indexTabRoom = indexTabRoom;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreDetailTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreDetailTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached afterwards, and only if
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_store_detail_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreDetailTabBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is then reported.
    int id;
    // index_tab_room is checked first, so when both ids are absent the error names index_tab_room.
    missingId: {
      id = R.id.index_tab_room;
      TabLayout indexTabRoom = ViewBindings.findChildViewById(rootView, id);
      if (indexTabRoom == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after both lookups and throws ClassCastException for any
      // other root type.
      return new ActivityStoreDetailTabBinding((LinearLayout) rootView, indexTabRoom, viewPager);
    }
    // Reached only by a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
