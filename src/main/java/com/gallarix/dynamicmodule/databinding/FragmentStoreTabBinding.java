/*
 * Inflates fragment_store_tab, or wraps a view inflated from it, and binds five views under a
 * LinearLayout root: an MZBannerView, a TabLayout, a PageIndicatorView, a TextView and a
 * ViewPager2. bind looks each id up in field order and throws a NullPointerException naming the
 * first missing one. Both inflate overloads end there, so callers receive fully populated fields.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.widget.PageIndicatorView;
import com.zhouwei.mzbanner.MZBannerView;

public final class FragmentStoreTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final: the reference into the inflated tree cannot be reassigned, though the view
   * itself stays fully mutable.
   */
  @NonNull
  public final MZBannerView bannerView;

  @NonNull
  public final TabLayout indexTabRoom;

  @NonNull
  public final PageIndicatorView indicator;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentStoreTabBinding(@NonNull LinearLayout rootView,
      @NonNull MZBannerView bannerView, @NonNull TabLayout indexTabRoom,
      @NonNull PageIndicatorView indicator, @NonNull TextView tvCity,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.indexTabRoom = indexTabRoom;
    this.indicator = indicator;
    this.tvCity = tvCity;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root comes back detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets it provide layout parameters; addView
    // below then attaches once, and throws NullPointerException if the flag is true but parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_store_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // banner_view is checked first, so it is the one named when it and any later view are both
      // absent.
      id = R.id.banner_view;
      MZBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.index_tab_room;
      TabLayout indexTabRoom = ViewBindings.findChildViewById(rootView, id);
      if (indexTabRoom == null) {
        break missingId;
      }

      id = R.id.indicator;
      PageIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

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

      // Constructed only after all five lookups succeed; a non-LinearLayout root fails the cast
      // with ClassCastException.
      return new FragmentStoreTabBinding((LinearLayout) rootView, bannerView, indexTabRoom,
          indicator, tvCity, viewPager);
    }
    // id is left at the failing lookup's value by the break, e.g. viewPager when only the last
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
