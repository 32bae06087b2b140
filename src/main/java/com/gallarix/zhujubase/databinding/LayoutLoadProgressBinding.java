/*
 * Binds the layout_load_progress layout, a LinearLayout root holding a ProgressWheel from the
 * materialishprogress library, to a typed field. inflate inflates the layout and calls bind, which
 * throws if progressWheel is missing.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.gallarix.zhujubase.R;

public final class LayoutLoadProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The progress wheel view, found through R.id.progressWheel.
   */
  @NonNull
  public final ProgressWheel progressWheel;

  private LayoutLoadProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressWheel progressWheel) {
    this.rootView = rootView;
    this.progressWheel = progressWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root itself is returned. parent, when given, supplies layout params
    // and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_load_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadProgressBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.progressWheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      // Reached only when the wheel is found; the root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new LayoutLoadProgressBinding((LinearLayout) rootView, progressWheel);
    }
    // id can only be progressWheel here, the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
