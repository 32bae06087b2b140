/*
 * Binds the view_next_activity_container_activity layout, a RelativeLayout root with five TextView
 * and four TUITextView children, to typed public fields. inflate turns the layout into views,
 * optionally adds the root to a parent, and always finishes in bind; bind can also be called on a
 * root inflated elsewhere. bind looks the children up in a fixed order and either returns a fully
 * populated instance or throws a NullPointerException naming the first child it could not find, so
 * no instance carries a null view.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ViewNextActivityContainerActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind fills this with the root itself rather than a child lookup, so it and getRoot return the
   * same view.
   */
  @NonNull
  public final RelativeLayout rlNextActivityContainerActivity;

  @NonNull
  public final TextView tvEndTimeDateActivity;

  @NonNull
  public final TextView tvEndTimeYearActivity;

  @NonNull
  public final TUITextView tvHhActivity;

  @NonNull
  public final TUITextView tvMmActivity;

  @NonNull
  public final TUITextView tvSsActivity;

  @NonNull
  public final TextView tvStartTimeDateActivity;

  @NonNull
  public final TextView tvStartTimeYearActivity;

  @NonNull
  public final TextView tvTitleActivity;

  @NonNull
  public final TUITextView tvTotalTimeActivity;

  private ViewNextActivityContainerActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlNextActivityContainerActivity,
      @NonNull TextView tvEndTimeDateActivity, @NonNull TextView tvEndTimeYearActivity,
      @NonNull TUITextView tvHhActivity, @NonNull TUITextView tvMmActivity,
      @NonNull TUITextView tvSsActivity, @NonNull TextView tvStartTimeDateActivity,
      @NonNull TextView tvStartTimeYearActivity, @NonNull TextView tvTitleActivity,
      @NonNull TUITextView tvTotalTimeActivity) {
    this.rootView = rootView;
    this.rlNextActivityContainerActivity = rlNextActivityContainerActivity;
    this.tvEndTimeDateActivity = tvEndTimeDateActivity;
    this.tvEndTimeYearActivity = tvEndTimeYearActivity;
    this.tvHhActivity = tvHhActivity;
    this.tvMmActivity = tvMmActivity;
    this.tvSsActivity = tvSsActivity;
    this.tvStartTimeDateActivity = tvStartTimeDateActivity;
    this.tvStartTimeYearActivity = tvStartTimeYearActivity;
    this.tvTitleActivity = tvTitleActivity;
    this.tvTotalTimeActivity = tvTotalTimeActivity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNextActivityContainerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNextActivityContainerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for its layout params. attachToRoot false keeps the returned view the
    // layout root that bind expects, and addView below attaches it.
    View root = inflater.inflate(R.layout.view_next_activity_container_activity, parent, false);
    // A true attachToParent with a null parent reaches addView on null. The one-argument inflate
    // avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNextActivityContainerActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException
      // before any absent-child error.
      RelativeLayout rlNextActivityContainerActivity = (RelativeLayout) rootView;

      // Each lookup overwrites id before searching. If, say, tv_mm_activity is absent, id still
      // holds that value when the block breaks, and the three views already found are dropped.
      id = R.id.tv_end_time_date_activity;
      TextView tvEndTimeDateActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeDateActivity == null) {
        break missingId;
      }

      id = R.id.tv_end_time_year_activity;
      TextView tvEndTimeYearActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeYearActivity == null) {
        break missingId;
      }

      id = R.id.tv_hh_activity;
      TUITextView tvHhActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvHhActivity == null) {
        break missingId;
      }

      id = R.id.tv_mm_activity;
      TUITextView tvMmActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvMmActivity == null) {
        break missingId;
      }

      id = R.id.tv_ss_activity;
      TUITextView tvSsActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvSsActivity == null) {
        break missingId;
      }

      id = R.id.tv_start_time_date_activity;
      TextView tvStartTimeDateActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeDateActivity == null) {
        break missingId;
      }

      id = R.id.tv_start_time_year_activity;
      TextView tvStartTimeYearActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeYearActivity == null) {
        break missingId;
      }

      id = R.id.tv_title_activity;
      TextView tvTitleActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleActivity == null) {
        break missingId;
      }

      id = R.id.tv_total_time_activity;
      TUITextView tvTotalTimeActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimeActivity == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root is passed twice, once as rootView
      // and once as rlNextActivityContainerActivity.
      return new ViewNextActivityContainerActivityBinding((RelativeLayout) rootView,
          rlNextActivityContainerActivity, tvEndTimeDateActivity, tvEndTimeYearActivity,
          tvHhActivity, tvMmActivity, tvSsActivity, tvStartTimeDateActivity,
          tvStartTimeYearActivity, tvTitleActivity, tvTotalTimeActivity);
    }
    // getResourceName turns the int ID back into its full resource name for the message. It throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
