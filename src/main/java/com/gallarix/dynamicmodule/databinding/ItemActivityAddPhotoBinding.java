/*
 * Binds the item_activity_add_photo layout, a FrameLayout root with two required children, img_del
 * and img_photo. inflate creates the view tree, and bind resolves both children and wraps them
 * with the root, or throws NullPointerException naming whichever is missing first.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_widget.RoundFImageView;

public final class ItemActivityAddPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final RoundFImageView imgPhoto;

  private ItemActivityAddPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgDel,
      @NonNull RoundFImageView imgPhoto) {
    this.rootView = rootView;
    this.imgDel = imgDel;
    this.imgPhoto = imgPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The root is added to parent afterwards only when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_activity_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityAddPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // img_del is checked before img_photo, so if both are absent the message names img_del.
    missingId: {
      id = R.id.img_del;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.img_photo;
      RoundFImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      return new ItemActivityAddPhotoBinding((FrameLayout) rootView, imgDel, imgPhoto);
    }
    // The stored id is converted to its resource name so the exception message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
