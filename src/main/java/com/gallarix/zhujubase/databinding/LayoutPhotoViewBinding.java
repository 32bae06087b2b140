/*
 * Wraps the inflated layout_photo_view tree in an object whose public fields reach its title bar,
 * title text, more icon, action panel and cancel and save-to-album texts. Both inflate overloads
 * build the tree and pass its root to bind. bind finds each child by resource ID and throws a
 * NullPointerException naming the first ID it cannot find, so an instance exists only when every
 * field is non-null.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.plugin_widget.AppTitleBar;
import com.gallarix.zhujubase.R;

public final class LayoutPhotoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final AppTitleBar titleBar;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSaveAlbum;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private LayoutPhotoViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMore,
      @NonNull LinearLayout layoutAction, @NonNull AppTitleBar titleBar,
      @NonNull TextView titleTv, @NonNull TextView tvCancel, @NonNull TextView tvSaveAlbum) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.layoutAction = layoutAction;
    this.titleBar = titleBar;
    this.titleTv = titleTv;
    this.tvCancel = tvCancel;
    this.tvSaveAlbum = tvSaveAlbum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size layout params for parent while
    // still returning the inflated root rather than parent. The root is added by hand only when
    // attachToParent is true, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path. id always holds the
    // ID of the latest lookup, so the message names the first missing view in this order: if both
    // title_bar and tv_cancel are absent, title_bar is reported.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_action;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.title_bar;
      AppTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save_album;
      TextView tvSaveAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAlbum == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new LayoutPhotoViewBinding((RelativeLayout) rootView, ivMore, layoutAction, titleBar,
          titleTv, tvCancel, tvSaveAlbum);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
