/*
 * Binds the view_emoticons_toolbar layout, whose HorizontalScrollView root is exposed both through
 * getRoot and as hsvToolbar, with its ly_tool LinearLayout as the one looked-up child. inflate
 * builds the tree and passes the root to bind. bind throws a NullPointerException naming ly_tool
 * if that child cannot be found.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhujubase.R;

public final class ViewEmoticonsToolbarBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final HorizontalScrollView hsvToolbar;

  @NonNull
  public final LinearLayout lyTool;

  private ViewEmoticonsToolbarBinding(@NonNull HorizontalScrollView rootView,
      @NonNull HorizontalScrollView hsvToolbar, @NonNull LinearLayout lyTool) {
    this.rootView = rootView;
    this.hsvToolbar = hsvToolbar;
    this.lyTool = lyTool;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmoticonsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmoticonsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_emoticons_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmoticonsToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // before ly_tool is checked. hsvToolbar and rootView are the same object.
      HorizontalScrollView hsvToolbar = (HorizontalScrollView) rootView;

      // id is set only here, so the error path can only report ly_tool.
      id = R.id.ly_tool;
      LinearLayout lyTool = ViewBindings.findChildViewById(rootView, id);
      if (lyTool == null) {
        break missingId;
      }

      return new ViewEmoticonsToolbarBinding((HorizontalScrollView) rootView, hsvToolbar, lyTool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
