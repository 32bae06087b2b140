/*
 * Binds the view_game_script layout, which has a cover image and a count text, to typed fields.
 * inflate creates the views and forwards to bind. bind checks both children by ID in order and
 * returns the binding only when both exist. Otherwise it throws naming the first one missing.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.widget.widget.RCImageView;

public final class ViewGameScriptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCImageView imgTempCover;

  @NonNull
  public final TextView tvTempCount;

  @NonNull
  public final LinearLayout viewGameTemp;

  private ViewGameScriptBinding(@NonNull LinearLayout rootView, @NonNull RCImageView imgTempCover,
      @NonNull TextView tvTempCount, @NonNull LinearLayout viewGameTemp) {
    this.rootView = rootView;
    this.imgTempCover = imgTempCover;
    this.tvTempCount = tvTempCount;
    this.viewGameTemp = viewGameTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameScriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand gives the same result as attaching,
    // but the binding is built from the returned root either way. parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_game_script, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameScriptBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If imgTempCover is found but tvTempCount is not, the
    // message names tv_temp_count.
    missingId: {
      id = R.id.img_temp_cover;
      RCImageView imgTempCover = ViewBindings.findChildViewById(rootView, id);
      if (imgTempCover == null) {
        break missingId;
      }

      id = R.id.tv_temp_count;
      TextView tvTempCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTempCount == null) {
        break missingId;
      }

      // viewGameTemp is the root itself, cast to LinearLayout.
      LinearLayout viewGameTemp = (LinearLayout) rootView;

      return new ViewGameScriptBinding((LinearLayout) rootView, imgTempCover, tvTempCount,
          viewGameTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
