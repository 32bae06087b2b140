/*
 * Binds the item_store_detail_list layout, whose root is a FrameLayout, to typed fields for a
 * cover image, a status image, two DisableRecyclerView lists and three text views. Callers can use
 * either inflate overload, and both end in bind, or they can call bind on a view already inflated
 * from that layout. bind looks up every child by id in a fixed order. It builds the holder only
 * when all of them are present, and otherwise throws with the name of the first id it could not
 * find. The object holds only these view references.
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

public final class ItemStoreDetailListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundImageView imgCover;

  @NonNull
  public final ImageView imgStoreStatus;

  @NonNull
  public final DisableRecyclerView rvProductPackage;

  @NonNull
  public final DisableRecyclerView rvStoreLab;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvGoBuy;

  @NonNull
  public final TextView tvTitle;

  private ItemStoreDetailListBinding(@NonNull FrameLayout rootView, @NonNull RoundImageView imgCover,
      @NonNull ImageView imgStoreStatus, @NonNull DisableRecyclerView rvProductPackage,
      @NonNull DisableRecyclerView rvStoreLab, @NonNull TextView tvEndTime, @NonNull TextView tvGoBuy,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgStoreStatus = imgStoreStatus;
    this.rvProductPackage = rvProductPackage;
    this.rvStoreLab = rvStoreLab;
    this.tvEndTime = tvEndTime;
    this.tvGoBuy = tvGoBuy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attach is false so
    // the call returns the item root itself. Attaching happens separately below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_store_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreDetailListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still set to the missing view. For
    // example, if img_cover and img_store_status are found but rv_product_package is not, the
    // message names rv_product_package and the later lookups never run.
    missingId: {
      id = R.id.img_cover;
      RoundImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_store_status;
      ImageView imgStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStoreStatus == null) {
        break missingId;
      }

      id = R.id.rv_product_package;
      DisableRecyclerView rvProductPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvProductPackage == null) {
        break missingId;
      }

      id = R.id.rv_store_lab;
      DisableRecyclerView rvStoreLab = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreLab == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_go_buy;
      TextView tvGoBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBuy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This point is reached only when all seven lookups succeed. The layout root must be a
      // FrameLayout, or this cast throws a ClassCastException instead of the missing-view error.
      return new ItemStoreDetailListBinding((FrameLayout) rootView, imgCover, imgStoreStatus,
          rvProductPackage, rvStoreLab, tvEndTime, tvGoBuy, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
