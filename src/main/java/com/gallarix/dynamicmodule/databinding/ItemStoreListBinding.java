/*
 * Binds the item_store_list layout, a FrameLayout root, to eleven typed child views: three
 * ImageView fields, a RoundImageView, a DisableRecyclerView, five TextView fields and a
 * TUITextView. Both inflate overloads funnel into bind, which can also be called on a view already
 * inflated from that layout. bind resolves the children by id in the same order as the fields,
 * stops at the first one that is missing and reports it by resource name. Only when every child is
 * found is the holder built. Callers reach each child through the public final fields and the root
 * through getRoot.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.widget.DisableRecyclerView;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ItemStoreListBinding implements ViewBinding {
  /**
   * This field is private and exposed only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final RoundImageView imgCover;

  @NonNull
  public final ImageView imgMap;

  @NonNull
  public final ImageView imgStoreStatus;

  @NonNull
  public final DisableRecyclerView rvDetailLab;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGoBuy;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TUITextView tvWaitOpen;

  private ItemStoreListBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgCall,
      @NonNull RoundImageView imgCover, @NonNull ImageView imgMap, @NonNull ImageView imgStoreStatus,
      @NonNull DisableRecyclerView rvDetailLab, @NonNull TextView tvAddress,
      @NonNull TextView tvDistance, @NonNull TextView tvGoBuy, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TUITextView tvWaitOpen) {
    this.rootView = rootView;
    this.imgCall = imgCall;
    this.imgCover = imgCover;
    this.imgMap = imgMap;
    this.imgStoreStatus = imgStoreStatus;
    this.rvDetailLab = rvDetailLab;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvGoBuy = tvGoBuy;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWaitOpen = tvWaitOpen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches, so it returns the item
    // root itself. Adding to the parent happens next, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A failed lookup leaves id on the view that was not found. For example, with img_call,
    // img_cover and img_map present but img_store_status absent, the checks stop at the fourth,
    // the message names img_store_status, and the remaining seven lookups are skipped.
    missingId: {
      id = R.id.img_call;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.img_cover;
      RoundImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_map;
      ImageView imgMap = ViewBindings.findChildViewById(rootView, id);
      if (imgMap == null) {
        break missingId;
      }

      id = R.id.img_store_status;
      ImageView imgStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStoreStatus == null) {
        break missingId;
      }

      id = R.id.rv_detail_lab;
      DisableRecyclerView rvDetailLab = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailLab == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_go_buy;
      TextView tvGoBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBuy == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wait_open;
      TUITextView tvWaitOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitOpen == null) {
        break missingId;
      }

      // All eleven children were found. The root must be a FrameLayout or this cast throws a
      // ClassCastException.
      return new ItemStoreListBinding((FrameLayout) rootView, imgCall, imgCover, imgMap, imgStoreStatus,
          rvDetailLab, tvAddress, tvDistance, tvGoBuy, tvTime, tvTitle, tvWaitOpen);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception
    // identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
