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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.gallarix.dynamicmodule.R;

/**
 * Binds fragment_index. llRoot and getRoot() return the same LinearLayout object.
 */
public final class FragmentIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout indexTabRoom;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentIndexBinding(@NonNull LinearLayout rootView, @NonNull TabLayout indexTabRoom,
      @NonNull LinearLayout llRoot, @NonNull TextView tvCity, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indexTabRoom = indexTabRoom;
    this.llRoot = llRoot;
    this.tvCity = tvCity;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that inflate returns the layout root. Attaching requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // index_tab_room is checked before the root is cast. A missing tab therefore reports
      // NullPointerException even when the root has the wrong type.
      id = R.id.index_tab_room;
      TabLayout indexTabRoom = ViewBindings.findChildViewById(rootView, id);
      if (indexTabRoom == null) {
        break missingId;
      }

      // The root itself is the ll_root view.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This cast repeats the llRoot cast, so the first two arguments are one object.
      return new FragmentIndexBinding((LinearLayout) rootView, indexTabRoom, llRoot, tvCity,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
