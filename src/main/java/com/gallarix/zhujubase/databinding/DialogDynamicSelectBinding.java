/*
 * Binds the dialog_dynamic_select layout, a LinearLayout with two TextViews, to typed fields.
 * Callers either inflate the layout, which passes the new tree on to bind, or bind a tree they
 * already have. bind refuses to build the binding unless both ids resolve, and reports the first
 * one it misses.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhujubase.R;

public final class DialogDynamicSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvVideo;

  /**
   * Private constructor. bind passes in only views it has already checked are non-null.
   */
  private DialogDynamicSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPic,
      @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.tvPic = tvPic;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDynamicSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no layout params until a caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDynamicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding manually keeps the returned root the layout's own root
    // in both branches.
    View root = inflater.inflate(R.layout.dialog_dynamic_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDynamicSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // tv_pic is checked before tv_video, so when both are missing only tv_pic appears in the
    // exception.
    missingId: {
      id = R.id.tv_pic;
      TextView tvPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogDynamicSelectBinding((LinearLayout) rootView, tvPic, tvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
