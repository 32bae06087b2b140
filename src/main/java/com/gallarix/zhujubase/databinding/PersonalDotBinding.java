/*
 * Binds the personal_dot layout, whose LinearLayout root holds one ImageView exposed as vDot.
 * inflate builds the tree, optionally attaches it, and returns bind's result. bind throws a
 * NullPointerException naming v_dot when that child is absent.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhujubase.R;

public final class PersonalDotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView vDot;

  private PersonalDotBinding(@NonNull LinearLayout rootView, @NonNull ImageView vDot) {
    this.rootView = rootView;
    this.vDot = vDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so the root, not parent, is what gets bound.
    View root = inflater.inflate(R.layout.personal_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalDotBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the error path can only ever report v_dot.
    missingId: {
      id = R.id.v_dot;
      ImageView vDot = ViewBindings.findChildViewById(rootView, id);
      if (vDot == null) {
        break missingId;
      }

      // A non-LinearLayout root throws ClassCastException here after vDot was found.
      return new PersonalDotBinding((LinearLayout) rootView, vDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
