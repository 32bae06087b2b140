/*
 * Binds the splash layout. inflate builds it under an optional parent, and bind collects the
 * next-step text view, the background image and the full-screen video view from the tree, throwing
 * if any required id is not found. Callers use the public fields for typed access and getRoot for
 * the FrameLayout to show.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.widget.FullScreenVideoView;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TUITextView tvNext;

  @NonNull
  public final ImageView videoBg;

  @NonNull
  public final FullScreenVideoView videoView;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull TUITextView tvNext,
      @NonNull ImageView videoBg, @NonNull FullScreenVideoView videoView) {
    this.rootView = rootView;
    this.tvNext = tvNext;
    this.videoBg = videoBg;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attachment happens below. A null parent
    // with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so the first missing view stops the chain and leaves id
      // pointing at it.
      id = R.id.tv_next;
      TUITextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.video_bg;
      ImageView videoBg = ViewBindings.findChildViewById(rootView, id);
      if (videoBg == null) {
        break missingId;
      }

      id = R.id.video_view;
      FullScreenVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Requires a FrameLayout root, and other root types fail the cast.
      return new ActivitySplashBinding((FrameLayout) rootView, tvNext, videoBg, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
