/*
 * Binds the dialog_gift_anim layout, whose only bound view is its FrameLayout root; that root is
 * exposed both through getRoot and as layoutAnim. inflate hands off to bind, which needs no child
 * lookups.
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

public final class DialogGiftAnimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutAnim;

  private DialogGiftAnimBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutAnim) {
    this.rootView = rootView;
    this.layoutAnim = layoutAnim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand keeps root as the layout's own view
    // rather than the parent, and that view is what bind casts.
    View root = inflater.inflate(R.layout.dialog_gift_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftAnimBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layout_anim is the root itself, so a root that is not a FrameLayout fails here with
    // ClassCastException.
    FrameLayout layoutAnim = (FrameLayout) rootView;

    return new DialogGiftAnimBinding((FrameLayout) rootView, layoutAnim);
  }
}
