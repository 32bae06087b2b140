/*
 * Wraps the three-grid layout as a typed binding: a framed image area with a play icon and a
 * rounded image, plus a RecyclerView for content. Inflating builds the view tree, optionally
 * attaches it to the parent, and hands it to bind. bind resolves the four children by id in a
 * fixed order and stops at the first one missing. The object is only built when every child is
 * present, so none of its fields is null.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhujubase.R;

public final class ViewThreeGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRoundImage;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final ImageView roundedImage;

  private ViewThreeGridBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flRoundImage, @NonNull ImageView imgPlay,
      @NonNull RecyclerView recyclerContent, @NonNull ImageView roundedImage) {
    this.rootView = rootView;
    this.flRoundImage = flRoundImage;
    this.imgPlay = imgPlay;
    this.recyclerContent = recyclerContent;
    this.roundedImage = roundedImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThreeGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThreeGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params; attaching waits for the
    // caller's flag.
    View root = inflater.inflate(R.layout.view_three_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThreeGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in declaration order: fl_roundImage, img_play, recycler_content, roundedImage.
      // For example, if recycler_content is absent, roundedImage is never searched and id ends as
      // recycler_content.
      id = R.id.fl_roundImage;
      FrameLayout flRoundImage = ViewBindings.findChildViewById(rootView, id);
      if (flRoundImage == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.recycler_content;
      RecyclerView recyclerContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContent == null) {
        break missingId;
      }

      id = R.id.roundedImage;
      ImageView roundedImage = ViewBindings.findChildViewById(rootView, id);
      if (roundedImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this works only when the layout's top element
      // is a LinearLayout.
      return new ViewThreeGridBinding((LinearLayout) rootView, flRoundImage, imgPlay,
          recyclerContent, roundedImage);
    }
    // The id left from the failed step is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
