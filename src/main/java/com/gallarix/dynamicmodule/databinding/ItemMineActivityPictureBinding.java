/*
 * Binds the item_mine_activity_picture layout: a FrameLayout root holding a rounded picture and a
 * video tag icon. inflate builds the views, bind checks that both children exist and wraps them,
 * and getRoot hands back the FrameLayout so it can be placed as a list item or container child.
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
import com.gallarix.plugin_widget.RoundImageView;

public final class ItemMineActivityPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundImageView imgPic;

  @NonNull
  public final ImageView imgVideoTag;

  private ItemMineActivityPictureBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView imgPic, @NonNull ImageView imgVideoTag) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.imgVideoTag = imgVideoTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineActivityPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the parent only shapes the layout params. With attachToParent
    // true the view is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_mine_activity_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineActivityPictureBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    // Looks up img_pic before img_video_tag. If both are missing, only img_pic is reported because
    // the block exits at the first failure.
    missingId: {
      id = R.id.img_pic;
      RoundImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.img_video_tag;
      ImageView imgVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoTag == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's FrameLayout root; binding any other view type
      // throws ClassCastException.
      return new ItemMineActivityPictureBinding((FrameLayout) rootView, imgPic, imgVideoTag);
    }
    // Reached only by breaking out of the block above, with id still set to the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
