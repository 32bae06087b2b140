/*
 * Binds the base web view screen layout. inflate builds the view tree, and bind looks up the web
 * view, back divider and back container by id, failing at once if any is absent. The resulting
 * object gives typed access to those views and to the root LinearLayout.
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

import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.webview.BaseWebView;

public final class ActivityBaseWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseWebView activityWebviewLayout;

  @NonNull
  public final View backViewLine;

  @NonNull
  public final LinearLayout llBackContainer;

  private ActivityBaseWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull BaseWebView activityWebviewLayout, @NonNull View backViewLine,
      @NonNull LinearLayout llBackContainer) {
    this.rootView = rootView;
    this.activityWebviewLayout = activityWebviewLayout;
    this.backViewLine = backViewLine;
    this.llBackContainer = llBackContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, and attaching
    // is done separately below. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, on break, it names the view that was not found.
      id = R.id.activity_webview_layout;
      BaseWebView activityWebviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityWebviewLayout == null) {
        break missingId;
      }

      id = R.id.back_view_line;
      View backViewLine = ViewBindings.findChildViewById(rootView, id);
      if (backViewLine == null) {
        break missingId;
      }

      id = R.id.ll_back_container;
      LinearLayout llBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBackContainer == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityBaseWebviewBinding((LinearLayout) rootView, activityWebviewLayout,
          backViewLine, llBackContainer);
    }
    // Reached only through a break. The resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
