/*
 * Wraps the game emoji layout, a LinearLayout root holding one RCImageView, and hands out typed
 * references to both. Inflating always routes through bind, which fails with NullPointerException
 * naming img_emoji if that child is absent.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.widget.widget.RCImageView;

public final class ViewGameEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCImageView imgEmoji;

  /**
   * Set from the root view itself in bind, so it and getRoot refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout viewGameEmoji;

  private ViewGameEmojiBinding(@NonNull LinearLayout rootView, @NonNull RCImageView imgEmoji,
      @NonNull LinearLayout viewGameEmoji) {
    this.rootView = rootView;
    this.imgEmoji = imgEmoji;
    this.viewGameEmoji = viewGameEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_game_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameEmojiBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_emoji;
      // The result is assigned without a type check, so a view with this id that is not an
      // RCImageView throws ClassCastException instead of the missing-view error.
      RCImageView imgEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imgEmoji == null) {
        break missingId;
      }

      LinearLayout viewGameEmoji = (LinearLayout) rootView;

      return new ViewGameEmojiBinding((LinearLayout) rootView, imgEmoji, viewGameEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
