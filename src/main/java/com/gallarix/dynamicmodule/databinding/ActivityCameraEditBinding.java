/*
 * Data binding base class for activity_camera_edit. It exposes 16 final view references that a
 * subclass supplies through the protected constructor. The static inflate and bind overloads pass
 * the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent(). Callers get the subclass instance
 * the data binding library creates, typed as this class.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.gallarix.dynamicmodule.R;
import com.gallarix.dynamicmodule.view.CircleProgressButtonView1;
import com.gallarix.plugin_widget.tableBar.SlidingTabLayout;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;
import com.gallarix.zhujubase.widget.tuiview.TUIView;

public abstract class ActivityCameraEditBinding extends ViewDataBinding {
  @NonNull
  public final TUIView btnCamera;

  @NonNull
  public final CircleProgressButtonView1 btnRecord;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgAlbum;

  @NonNull
  public final ImageView imgBack1;

  @NonNull
  public final ImageView imgReset;

  @NonNull
  public final ImageView imgViewer;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final FrameLayout rlVideoViewerBg;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TUITextView tvImgNext;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextureView videoViewer;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. It goes to
   * ViewDataBinding before the view fields are assigned.
   */
  protected ActivityCameraEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TUIView btnCamera, CircleProgressButtonView1 btnRecord, FrameLayout container,
      ImageView imgAlbum, ImageView imgBack1, ImageView imgReset, ImageView imgViewer,
      LinearLayout llRecord, LinearLayout llSubmit, PreviewView previewView,
      FrameLayout rlVideoViewerBg, SlidingTabLayout tabLayout, TUITextView tvImgNext,
      TextView tvSubmit, TextureView videoViewer, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCamera = btnCamera;
    this.btnRecord = btnRecord;
    this.container = container;
    this.imgAlbum = imgAlbum;
    this.imgBack1 = imgBack1;
    this.imgReset = imgReset;
    this.imgViewer = imgViewer;
    this.llRecord = llRecord;
    this.llSubmit = llSubmit;
    this.previewView = previewView;
    this.rlVideoViewerBg = rlVideoViewerBg;
    this.tabLayout = tabLayout;
    this.tvImgNext = tvImgNext;
    this.tvSubmit = tvSubmit;
    this.videoViewer = videoViewer;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityCameraEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers do not need to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through to the library, which attaches the inflated view to root when
    // it is true.
    return ViewDataBinding.<ActivityCameraEditBinding>inflateInternal(inflater, R.layout.activity_camera_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout id is fixed, so this overload always inflates activity_camera_edit.
    return ViewDataBinding.<ActivityCameraEditBinding>inflateInternal(inflater, R.layout.activity_camera_edit, null, false, component);
  }

  public static ActivityCameraEditBinding bind(@NonNull View view) {
    // Wraps an existing view tree that was already inflated from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the binding for the given layout id. The cast assumes that binding is an
    // ActivityCameraEditBinding.
    return (ActivityCameraEditBinding)bind(component, view, R.layout.activity_camera_edit);
  }
}
