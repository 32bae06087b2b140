/*
 * Binds the activity_video_play layout, whose root is a RelativeLayout, to nine typed fields: a
 * VideoView, a SeekBar, two TextViews, three ImageViews, a LinearLayout and a plain View. Callers
 * inflate through either overload or hand an inflated root to bind. bind checks the nine IDs in
 * field order and either returns a fully populated binding or throws, so no field of a returned
 * binding is null.
 */
package com.gallarix.zhuju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhuju.R;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView changeLayout;

  @NonNull
  public final TextView endTv;

  /**
   * Filled from the view with ID layout; the field name and its constructor parameter layout2
   * differ from that ID.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final ImageView videoPlayExitBtn;

  @NonNull
  public final VideoView videoView;

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View viewShadow;

  private ActivityVideoPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView changeLayout, @NonNull TextView endTv, @NonNull LinearLayout layout2,
      @NonNull ImageView playIv, @NonNull SeekBar progressBar, @NonNull TextView startTv,
      @NonNull ImageView videoPlayExitBtn, @NonNull VideoView videoView,
      @NonNull View viewShadow) {
    this.rootView = rootView;
    this.changeLayout = changeLayout;
    this.endTv = endTv;
    this.layout_2 = layout2;
    this.playIv = playIv;
    this.progressBar = progressBar;
    this.startTv = startTv;
    this.videoPlayExitBtn = videoPlayExitBtn;
    this.videoView = videoView;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root. Its layout_ attributes
    // are dropped, and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      // Attaching happens here rather than inside the inflater call, so the root is added once. A
      // null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.change_layout;
      ImageView changeLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeLayout == null) {
        break missingId;
      }

      id = R.id.end_tv;
      TextView endTv = ViewBindings.findChildViewById(rootView, id);
      if (endTv == null) {
        break missingId;
      }

      // The lookup uses R.id.layout, so a failure here reports the layout ID even though the field
      // is named layout_2.
      id = R.id.layout;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.play_iv;
      ImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.start_tv;
      TextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      id = R.id.video_play_exitBtn;
      ImageView videoPlayExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayExitBtn == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded. The RelativeLayout cast throws
      // ClassCastException if bind is handed a root of another type.
      return new ActivityVideoPlayBinding((RelativeLayout) rootView, changeLayout, endTv, layout2,
          playIv, progressBar, startTv, videoPlayExitBtn, videoView, viewShadow);
    }
    // getResourceName turns the integer ID into its full package:type/name form. For example, a
    // missing view_shadow gives a name ending in id/view_shadow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
