/*
 * Declares typed handles to the views of the activity_game_script_detail layout and the static
 * methods that return a binding for it. The protected constructor stores each view once in a final
 * field. It is called by a subclass that has already located the views, so screen code reads the
 * fields directly. The inflate overloads end in ViewDataBinding.inflateInternal and the bind
 * overloads end in ViewDataBinding.bind, both with the layout id. The overloads without a
 * component parameter supply DataBindingUtil's default component.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarix.dynamicmodule.R;

public abstract class ActivityGameScriptDetailBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgBack;
  @NonNull
  public final android.widget.ImageView imgBlurCover;
  @NonNull
  public final com.gallarix.plugin_widget.RoundImageView imgCover;
  @NonNull
  public final com.gallarix.zhujubase.widget.DisableRecyclerView recyclerView;
  @NonNull
  public final android.widget.TextView tvBotDesc;
  @NonNull
  public final android.widget.TextView tvDesc;
  @NonNull
  public final android.widget.TextView tvName;
  @NonNull
  public final com.gallarix.zhujubase.widget.tuiview.TUITextView tvPeople;
  @NonNull
  public final com.gallarix.zhujubase.widget.tuiview.TUITextView tvSelect;
  @NonNull
  public final com.gallarix.zhujubase.widget.tuiview.TUITextView tvTime;
  @NonNull
  public final com.gallarix.zhujubase.widget.tuiview.TUITextView tvUsed;
  protected ActivityGameScriptDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView imgBack, android.widget.ImageView imgBlurCover,
      com.gallarix.plugin_widget.RoundImageView imgCover,
      com.gallarix.zhujubase.widget.DisableRecyclerView recyclerView, android.widget.TextView tvBotDesc,
      android.widget.TextView tvDesc, android.widget.TextView tvName,
      com.gallarix.zhujubase.widget.tuiview.TUITextView tvPeople,
      com.gallarix.zhujubase.widget.tuiview.TUITextView tvSelect,
      com.gallarix.zhujubase.widget.tuiview.TUITextView tvTime,
      com.gallarix.zhujubase.widget.tuiview.TUITextView tvUsed) {
    // The base class records the component, root and local field count. The views are then stored
    // by parameter name. imgBack and imgBlurCover share a type, as do the four TUITextView
    // parameters, so swapped arguments compile and show up only as wrong views at runtime.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgBlurCover = imgBlurCover;
    this.imgCover = imgCover;
    this.recyclerView = recyclerView;
    this.tvBotDesc = tvBotDesc;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPeople = tvPeople;
    this.tvSelect = tvSelect;
    this.tvTime = tvTime;
    this.tvUsed = tvUsed;
  }

  @NonNull
  public static ActivityGameScriptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameScriptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes both the inflated layout and the binding class produced. The type
    // argument casts the result to this type.
    return androidx.databinding.ViewDataBinding.<ActivityGameScriptDetailBinding>inflateInternal(inflater, R.layout.activity_game_script_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameScriptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent. The caller adds the root view to the screen itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameScriptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to passing root null and attachToRoot false.
    return androidx.databinding.ViewDataBinding.<ActivityGameScriptDetailBinding>inflateInternal(inflater, R.layout.activity_game_script_detail, null, false, component);
  }

  @NonNull
  public static ActivityGameScriptDetailBinding bind(@NonNull View view) {
    // For a view tree that already exists; nothing is inflated.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameScriptDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_game_script_detail.
    return (ActivityGameScriptDetailBinding)bind(component, view, R.layout.activity_game_script_detail);
  }
}
