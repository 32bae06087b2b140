/*
 * Binds the item_dynamic_add_img layout to its FrameLayout root and three looked-up children. bind
 * resolves delete_iv, photo_riv and tv_time by id and also exposes the root a second time as
 * itemLayout, then builds the binding. A missing child makes it throw with that child's resource
 * name.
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
import com.gallarix.plugin_widget.RoundFImageView;

public final class ItemDynamicAddImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  /**
   * Refers to the same view as rootView; bind sets it from the root instead of finding it by id.
   */
  @NonNull
  public final FrameLayout itemLayout;

  @NonNull
  public final RoundFImageView photoRiv;

  @NonNull
  public final TextView tvTime;

  private ItemDynamicAddImgBinding(@NonNull FrameLayout rootView, @NonNull ImageView deleteIv,
      @NonNull FrameLayout itemLayout, @NonNull RoundFImageView photoRiv,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.itemLayout = itemLayout;
    this.photoRiv = photoRiv;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicAddImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicAddImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. The root is added to parent afterwards only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_add_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicAddImgBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.delete_iv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      // The root itself is used here with no lookup or null check, and id is not updated, so this
      // step can never be the one reported missing. The cast throws ClassCastException if the root
      // is not a FrameLayout.
      FrameLayout itemLayout = (FrameLayout) rootView;

      id = R.id.photo_riv;
      RoundFImageView photoRiv = ViewBindings.findChildViewById(rootView, id);
      if (photoRiv == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemDynamicAddImgBinding((FrameLayout) rootView, deleteIv, itemLayout, photoRiv,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
