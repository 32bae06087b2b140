/*
 * Wraps the progress layout as a typed binding with a GIF image view and a text view. Inflating
 * builds the layout without attaching it, optionally adds it to the parent, and then delegates to
 * bind. bind checks both children by id before it builds the object, so every field is non-null
 * once construction succeeds.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhujubase.R;

public final class ViewLayoutProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGif;

  @NonNull
  public final TextView showTv;

  private ViewLayoutProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGif,
      @NonNull TextView showTv) {
    this.rootView = rootView;
    this.imgGif = imgGif;
    this.showTv = showTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater use its layout params, while the false flag keeps
    // attachment under the control of the addView call below.
    View root = inflater.inflate(R.layout.view_layout_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Children are checked in a fixed order, img_gif first and then show_tv. The first one
      // missing stops the search and leaves its id in id.
      id = R.id.img_gif;
      ImageView imgGif = ViewBindings.findChildViewById(rootView, id);
      if (imgGif == null) {
        break missingId;
      }

      id = R.id.show_tv;
      TextView showTv = ViewBindings.findChildViewById(rootView, id);
      if (showTv == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // throws a ClassCastException.
      return new ViewLayoutProgressBinding((LinearLayout) rootView, imgGif, showTv);
    }
    // The message names the id that was being looked up when the search stopped, resolved to its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
