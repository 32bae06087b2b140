/*
 * Binds the view_layout_empty layout. Its LinearLayout root is also exposed as layoutEmpty, and
 * its tv_page_empty TextView is the only child it has to find. inflate builds the tree and hands
 * it to bind. bind throws a NullPointerException naming tv_page_empty when that child cannot be
 * found.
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

public final class ViewLayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final TextView tvPageEmpty;

  private ViewLayoutEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutEmpty, @NonNull TextView tvPageEmpty) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.tvPageEmpty = tvPageEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only when attachToParent is true is the root added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.view_layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root first means a non-LinearLayout root fails with ClassCastException before
      // the text is searched for. layoutEmpty and getRoot return the same view.
      LinearLayout layoutEmpty = (LinearLayout) rootView;

      // The only lookup, so any thrown message names tv_page_empty.
      id = R.id.tv_page_empty;
      TextView tvPageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvPageEmpty == null) {
        break missingId;
      }

      return new ViewLayoutEmptyBinding((LinearLayout) rootView, layoutEmpty, tvPageEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
