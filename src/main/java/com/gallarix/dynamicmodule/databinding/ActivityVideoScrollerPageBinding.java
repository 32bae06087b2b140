/*
 * Gives typed access to the two views of the activity_video_scroller_page layout, a FrameLayout
 * container and a back ImageView. It also provides the static methods that inflate or bind that
 * layout. The protected constructor stores both views once in final fields, for a subclass that
 * has already found them. All inflate overloads end in ViewDataBinding.inflateInternal and both
 * bind overloads end in ViewDataBinding.bind, each with the layout id. The overloads without a
 * component parameter pass DataBindingUtil's default component.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarix.dynamicmodule.R;

public abstract class ActivityVideoScrollerPageBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout dynamicFragmentScroller;
  @NonNull
  public final android.widget.ImageView imgBack;
  protected ActivityVideoScrollerPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.FrameLayout dynamicFragmentScroller,
      android.widget.ImageView imgBack) {
    // The base class keeps the component, root and local field count. The two views are then
    // stored by parameter name.
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicFragmentScroller = dynamicFragmentScroller;
    this.imgBack = imgBack;
  }

  @NonNull
  public static ActivityVideoScrollerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoScrollerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides what is inflated. The type argument casts the result to this binding.
    return androidx.databinding.ViewDataBinding.<ActivityVideoScrollerPageBinding>inflateInternal(inflater, R.layout.activity_video_scroller_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoScrollerPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach binding.getRoot() itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoScrollerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing root null and attachToRoot false.
    return androidx.databinding.ViewDataBinding.<ActivityVideoScrollerPageBinding>inflateInternal(inflater, R.layout.activity_video_scroller_page, null, false, component);
  }

  @NonNull
  public static ActivityVideoScrollerPageBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of creating one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoScrollerPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_video_scroller_page. The layout id selects the
    // binding that ViewDataBinding builds.
    return (ActivityVideoScrollerPageBinding)bind(component, view, R.layout.activity_video_scroller_page);
  }
}
