/*
 * Wraps the one-key login layout, and its root is the only view exposed. inflate builds the layout
 * and passes it to bind, which checks nothing but the root and casts it to LinearLayout.
 */
package com.gallarix.loginmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gallarix.loginmodule.R;

public final class ActivityOneKeyLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityOneKeyLoginBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is attached below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_one_key_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyLoginBinding bind(@NonNull View rootView) {
    // No child views are looked up, so a null root is the only failure this method reports itself.
    // A root of another type fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityOneKeyLoginBinding((LinearLayout) rootView);
  }
}
