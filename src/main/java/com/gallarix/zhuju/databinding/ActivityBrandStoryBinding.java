/*
 * Binds the brand-story layout, whose root is a FrameLayout, to two required views: an ImageView
 * and a TUITextView. Either inflate overload inflates the layout and passes its root to bind,
 * which looks up both ids and throws if either one is absent.
 */
package com.gallarix.zhuju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhuju.R;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ActivityBrandStoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TUITextView tvSubmit;

  private ActivityBrandStoryBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgBack,
      @NonNull TUITextView tvSubmit) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrandStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned root is the layout's own view; with
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_brand_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandStoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If img_back is missing, the block breaks at once with id = R.id.img_back and tv_submit is
    // never looked up; only the first absent id is reported.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TUITextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Both views were found; the root must be a FrameLayout or this cast throws
      // ClassCastException.
      return new ActivityBrandStoryBinding((FrameLayout) rootView, imgBack, tvSubmit);
    }
    // Builds the failure message from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
