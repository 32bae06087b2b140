/*
 * Exposes seven views of the fragment_index_activity layout, rooted in a FrameLayout: two
 * RecyclerViews, a SmartRefreshLayout, a PageIndicatorView, two TextViews and a ViewPager2. The
 * inflate overloads create the layout and route its root into bind, which resolves each ID in
 * turn. The instance is built only if none of the IDs is missing. The first ID that resolves to
 * null ends the search and is reported by resource name in a NullPointerException. After
 * construction the instance only holds the references, which callers read directly as public final
 * fields.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.widget.PageIndicatorView;

public final class FragmentIndexActivityBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so getRoot needs no cast. bind casts the inflated root to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView commonRecyclerview;

  @NonNull
  public final SmartRefreshLayout commonSmartRefreshLayout;

  @NonNull
  public final PageIndicatorView indicator;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ViewPager2 viewPagerNextActivity;

  private FragmentIndexActivityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView commonRecyclerview,
      @NonNull SmartRefreshLayout commonSmartRefreshLayout, @NonNull PageIndicatorView indicator,
      @NonNull RecyclerView rvTab, @NonNull TextView tvCity, @NonNull TextView tvDate,
      @NonNull ViewPager2 viewPagerNextActivity) {
    this.rootView = rootView;
    this.commonRecyclerview = commonRecyclerview;
    this.commonSmartRefreshLayout = commonSmartRefreshLayout;
    this.indicator = indicator;
    this.rvTab = rvTab;
    this.tvCity = tvCity;
    this.tvDate = tvDate;
    this.viewPagerNextActivity = viewPagerNextActivity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view itself, while parent, if given, still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_index_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent. A null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The lookups search the view tree under rootView, so these views need not be direct
      // children of the FrameLayout.
      id = R.id.common_recyclerview;
      RecyclerView commonRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      id = R.id.common_smart_refresh_layout;
      SmartRefreshLayout commonSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      PageIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Example: if only viewPager_next_activity is missing, the six earlier lookups succeed and
      // id ends as R.id.viewPager_next_activity. The exception then names that ID.
      id = R.id.viewPager_next_activity;
      ViewPager2 viewPagerNextActivity = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerNextActivity == null) {
        break missingId;
      }

      // Reached only when all seven lookups return views. The FrameLayout cast throws
      // ClassCastException if the layout's root has another type.
      return new FragmentIndexActivityBinding((FrameLayout) rootView, commonRecyclerview,
          commonSmartRefreshLayout, indicator, rvTab, tvCity, tvDate, viewPagerNextActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
