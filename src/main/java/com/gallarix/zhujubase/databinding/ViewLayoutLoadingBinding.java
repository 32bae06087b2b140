/*
 * Wraps the loading layout so callers get its views as typed fields instead of looking them up by
 * hand. Either inflate method builds the layout and then passes it to bind, which finds each
 * required child by id and throws if one is absent. The root LinearLayout is stored twice: getRoot
 * returns it, and layoutLoading refers to the same view.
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

public final class ViewLayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoadingAnim;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final TextView tvLoading;

  private ViewLayoutLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLoadingAnim, @NonNull LinearLayout layoutLoading,
      @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.ivLoadingAnim = ivLoadingAnim;
    this.layoutLoading = layoutLoading;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is left
    // to the addView call below, so that the caller's flag decides.
    View root = inflater.inflate(R.layout.view_layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_loading_anim;
      ImageView ivLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnim == null) {
        break missingId;
      }

      // layoutLoading is the root itself, not a child found by id, so a root that is not a
      // LinearLayout fails here with a ClassCastException.
      LinearLayout layoutLoading = (LinearLayout) rootView;

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      return new ViewLayoutLoadingBinding((LinearLayout) rootView, ivLoadingAnim, layoutLoading,
          tvLoading);
    }
    // id still holds the last id tried, so the message names the first view not found. For
    // example, if iv_loading_anim is found but tv_loading is not, the message names tv_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
