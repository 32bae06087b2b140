/*
 * Holds the layout_country_footer layout, whose only bound view is its root FrameLayout; bind has
 * no child IDs to check.
 */
package com.gallarix.loginmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gallarix.loginmodule.R;

public final class LayoutCountryFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutCountryFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountryFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the FrameLayout that bind casts.
    View root = inflater.inflate(R.layout.layout_country_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountryFooterBinding bind(@NonNull View rootView) {
    // With no child lookups, the only check is on the argument itself, so a null view fails here
    // with the message rootView rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null view that is not a FrameLayout throws a ClassCastException at this cast.
    return new LayoutCountryFooterBinding((FrameLayout) rootView);
  }
}
