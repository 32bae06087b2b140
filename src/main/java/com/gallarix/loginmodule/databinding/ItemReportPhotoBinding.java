/*
 * Holds the item_report_photo layout, a FrameLayout root with a TUIImageView and a RoundImageView
 * child, and also exposes the root a second time as itemLayout. inflate creates the tree and calls
 * bind, which resolves delete_iv and photo_riv by ID. bind throws for the first ID missing and
 * otherwise builds the holder.
 */
package com.gallarix.loginmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.loginmodule.R;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.widget.tuiview.TUIImageView;

public final class ItemReportPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TUIImageView deleteIv;

  /**
   * Same object as rootView: bind takes it from the root rather than by a child lookup, so it is
   * public where rootView itself is reached only through getRoot.
   */
  @NonNull
  public final FrameLayout itemLayout;

  @NonNull
  public final RoundImageView photoRiv;

  private ItemReportPhotoBinding(@NonNull FrameLayout rootView, @NonNull TUIImageView deleteIv,
      @NonNull FrameLayout itemLayout, @NonNull RoundImageView photoRiv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.itemLayout = itemLayout;
    this.photoRiv = photoRiv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the FrameLayout that bind casts and stores twice.
    View root = inflater.inflate(R.layout.item_report_photo, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportPhotoBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its
    // resource name.
    int id;
    missingId: {
      id = R.id.delete_iv;
      TUIImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      // The root itself is used here, so this step has no lookup that could fail and never sets
      // id; a view that is not a FrameLayout throws a ClassCastException at this cast.
      FrameLayout itemLayout = (FrameLayout) rootView;

      id = R.id.photo_riv;
      RoundImageView photoRiv = ViewBindings.findChildViewById(rootView, id);
      if (photoRiv == null) {
        break missingId;
      }

      // rootView and itemLayout passed here are the same view.
      return new ItemReportPhotoBinding((FrameLayout) rootView, deleteIv, itemLayout, photoRiv);
    }
    // id can only be R.id.delete_iv or R.id.photo_riv here; for example, a missing photo_riv
    // yields a message naming that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
