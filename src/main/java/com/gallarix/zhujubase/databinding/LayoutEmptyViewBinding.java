/*
 * Binds the layout_empty_view layout: a LinearLayout root, also exposed as llEmptyView, plus three
 * looked-up children, emptyLayout, iamgeEmpty and textEmpty. inflate inflates the layout and calls
 * bind. bind resolves the children in order and throws naming the first missing id.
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

public final class LayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView iamgeEmpty;

  /**
   * The same object as rootView; the root itself fills this field.
   */
  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final TextView textEmpty;

  private LayoutEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull ImageView iamgeEmpty,
      @NonNull LinearLayout llEmptyView, @NonNull TextView textEmpty) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.iamgeEmpty = iamgeEmpty;
    this.llEmptyView = llEmptyView;
    this.textEmpty = textEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not parent, reaches bind; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // Each failed lookup breaks out with id still set to the failing id. An empty_layout miss wins
    // over a text_empty miss because it is checked first.
    missingId: {
      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iamge_empty;
      ImageView iamgeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (iamgeEmpty == null) {
        break missingId;
      }

      // Taken from the root between lookups without changing id, so a later text_empty miss still
      // reports text_empty.
      LinearLayout llEmptyView = (LinearLayout) rootView;

      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutEmptyViewBinding((LinearLayout) rootView, emptyLayout, iamgeEmpty,
          llEmptyView, textEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
