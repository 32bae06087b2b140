/*
 * Binds the layout_container layout, whose FrameLayout root is also exposed as layoutStatusPage.
 * No child lookups are needed, so bind cannot fail on a missing id.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gallarix.zhujubase.R;

public final class LayoutContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView; bind sets both from the one root view.
   */
  @NonNull
  public final FrameLayout layoutStatusPage;

  private LayoutContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutStatusPage) {
    this.rootView = rootView;
    this.layoutStatusPage = layoutStatusPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root itself comes back; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContainerBinding bind(@NonNull View rootView) {
    // An explicit check despite @NonNull, since the annotation is not enforced at run time. A null
    // root fails here with the message rootView rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    FrameLayout layoutStatusPage = (FrameLayout) rootView;

    return new LayoutContainerBinding((FrameLayout) rootView, layoutStatusPage);
  }
}
