/*
 * Holds typed handles to the views of the activity_game_in layout and offers static ways to obtain
 * a binding for it. All fields are final and are set once by the protected constructor, which a
 * concrete subclass calls with views it has already found, so callers read the fields instead of
 * searching the view tree. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_game_in, and both bind overloads end in ViewDataBinding.bind with that same
 * id. The overloads without a component parameter pass DataBindingUtil's default component.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarix.dynamicmodule.R;

public abstract class ActivityGameInBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flStudy;
  @NonNull
  public final android.widget.ImageView imgBack;
  @NonNull
  public final android.widget.ImageView imgCamera;
  @NonNull
  public final android.widget.ImageView imgEmoji;
  @NonNull
  public final com.gallarix.plugin_widget.RoundImageView imgGameAvatar;
  @NonNull
  public final android.widget.ImageView imgGameNextLevel;
  @NonNull
  public final android.widget.ImageView imgGift;
  @NonNull
  public final android.widget.ImageView imgMore;
  @NonNull
  public final android.widget.ImageView imgPhoto;
  @NonNull
  public final android.widget.ImageView imgPunish;
  @NonNull
  public final android.widget.ImageView imgRedPkg;
  @NonNull
  public final android.widget.ImageView imgScript;
  @NonNull
  public final android.widget.ImageView imgStudy;
  @NonNull
  public final android.widget.LinearLayout llContinueSelectScript;
  @NonNull
  public final android.widget.LinearLayout llGameNotStart;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerAvatar;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerContent;
  @NonNull
  public final com.gallarix.zhujubase.widget.tuiview.TUITextView tvContinueSelectScript;
  @NonNull
  public final com.gallarix.zhujubase.widget.tuiview.TUITextView tvEndGame;
  @NonNull
  public final android.widget.TextView tvGameName;
  @NonNull
  public final android.widget.TextView tvGameNotStart;
  @NonNull
  public final com.gallarix.zhujubase.widget.tuiview.TUITextView tvSelectScript;
  protected ActivityGameInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flStudy, android.widget.ImageView imgBack,
      android.widget.ImageView imgCamera, android.widget.ImageView imgEmoji,
      com.gallarix.plugin_widget.RoundImageView imgGameAvatar, android.widget.ImageView imgGameNextLevel,
      android.widget.ImageView imgGift, android.widget.ImageView imgMore,
      android.widget.ImageView imgPhoto, android.widget.ImageView imgPunish,
      android.widget.ImageView imgRedPkg, android.widget.ImageView imgScript,
      android.widget.ImageView imgStudy, android.widget.LinearLayout llContinueSelectScript,
      android.widget.LinearLayout llGameNotStart, androidx.recyclerview.widget.RecyclerView recyclerAvatar,
      androidx.recyclerview.widget.RecyclerView recyclerContent,
      com.gallarix.zhujubase.widget.tuiview.TUITextView tvContinueSelectScript,
      com.gallarix.zhujubase.widget.tuiview.TUITextView tvEndGame, android.widget.TextView tvGameName,
      android.widget.TextView tvGameNotStart,
      com.gallarix.zhujubase.widget.tuiview.TUITextView tvSelectScript) {
    // The superclass keeps the component, the root and the local field count. Each view argument
    // is stored in the field of the same name. Many parameters share the ImageView or TUITextView
    // type, so a subclass that passes two of them in the wrong order still compiles but puts the
    // wrong view in each field.
    super(_bindingComponent, _root, _localFieldCount);
    this.flStudy = flStudy;
    this.imgBack = imgBack;
    this.imgCamera = imgCamera;
    this.imgEmoji = imgEmoji;
    this.imgGameAvatar = imgGameAvatar;
    this.imgGameNextLevel = imgGameNextLevel;
    this.imgGift = imgGift;
    this.imgMore = imgMore;
    this.imgPhoto = imgPhoto;
    this.imgPunish = imgPunish;
    this.imgRedPkg = imgRedPkg;
    this.imgScript = imgScript;
    this.imgStudy = imgStudy;
    this.llContinueSelectScript = llContinueSelectScript;
    this.llGameNotStart = llGameNotStart;
    this.recyclerAvatar = recyclerAvatar;
    this.recyclerContent = recyclerContent;
    this.tvContinueSelectScript = tvContinueSelectScript;
    this.tvEndGame = tvEndGame;
    this.tvGameName = tvGameName;
    this.tvGameNotStart = tvGameNotStart;
    this.tvSelectScript = tvSelectScript;
  }

  @NonNull
  public static ActivityGameInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component. Callers that
    // never set a component get the default.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides what is inflated and which binding is built. The type argument casts
    // the result to this class.
    return androidx.databinding.ViewDataBinding.<ActivityGameInBinding>inflateInternal(inflater, R.layout.activity_game_in, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller must place the root view itself,
    // for example with setContentView(binding.getRoot()).
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument path with root null and attachToRoot false.
    return androidx.databinding.ViewDataBinding.<ActivityGameInBinding>inflateInternal(inflater, R.layout.activity_game_in, null, false, component);
  }

  @NonNull
  public static ActivityGameInBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameInBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_game_in. The layout id tells
    // ViewDataBinding which binding to create.
    return (ActivityGameInBinding)bind(component, view, R.layout.activity_game_in);
  }
}
