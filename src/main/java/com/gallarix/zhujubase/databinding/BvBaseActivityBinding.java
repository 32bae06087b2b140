/*
 * Binds the base activity layout. inflate builds the tree from R.layout.bv_base_activity, and bind
 * resolves a content FrameLayout, an MCTitlebar and a plain View by id, then wraps them with the
 * LinearLayout root. The holder is immutable and comes out of bind only after all three lookups
 * succeed; otherwise bind throws NullPointerException naming the first missing id.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.widget.MCTitlebar;

public final class BvBaseActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout baseFlContent;

  @NonNull
  public final MCTitlebar baseTitlebar;

  @NonNull
  public final View statusBarLayout;

  private BvBaseActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout baseFlContent, @NonNull MCTitlebar baseTitlebar,
      @NonNull View statusBarLayout) {
    this.rootView = rootView;
    this.baseFlContent = baseFlContent;
    this.baseTitlebar = baseTitlebar;
    this.statusBarLayout = statusBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BvBaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters, so the caller must add
    // getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BvBaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bv_base_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BvBaseActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.base_fl_content;
      FrameLayout baseFlContent = ViewBindings.findChildViewById(rootView, id);
      if (baseFlContent == null) {
        break missingId;
      }

      id = R.id.base_titlebar;
      // Declared as MCTitlebar, so the view found under base_titlebar must be that class or a
      // subclass, or this assignment fails with ClassCastException.
      MCTitlebar baseTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (baseTitlebar == null) {
        break missingId;
      }

      id = R.id.status_bar_layout;
      // Only the id is checked here; any View type is accepted for status_bar_layout.
      View statusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLayout == null) {
        break missingId;
      }

      return new BvBaseActivityBinding((LinearLayout) rootView, baseFlContent, baseTitlebar,
          statusBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
