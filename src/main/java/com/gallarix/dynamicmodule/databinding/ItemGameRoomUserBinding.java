/*
 * Gives typed access to the item_game_room_user layout: a FrameLayout root holding a gender icon,
 * a header image and a shadow image. inflate builds the view tree and passes it to bind. bind
 * finds the three children by id in that order and either builds the binding or throws with the
 * resource name of the first one missing.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.widget.tuiview.TUIImageView;

public final class ItemGameRoomUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TUIImageView imgGender;

  @NonNull
  public final RoundImageView imgHeader;

  @NonNull
  public final ImageView imgShadow;

  private ItemGameRoomUserBinding(@NonNull FrameLayout rootView, @NonNull TUIImageView imgGender,
      @NonNull RoundImageView imgHeader, @NonNull ImageView imgShadow) {
    this.rootView = rootView;
    this.imgGender = imgGender;
    this.imgHeader = imgHeader;
    this.imgShadow = imgShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root, the same object that bind received.
    return rootView;
  }

  @NonNull
  public static ItemGameRoomUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are derived from a container and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameRoomUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the item root as the return value. The addView below attaches it
    // only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game_room_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameRoomUserBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.img_gender;
      // A null result ends the block at once, leaving id set to img_gender for the error message.
      TUIImageView imgGender = ViewBindings.findChildViewById(rootView, id);
      if (imgGender == null) {
        break missingId;
      }

      id = R.id.img_header;
      RoundImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_shadow;
      ImageView imgShadow = ViewBindings.findChildViewById(rootView, id);
      if (imgShadow == null) {
        break missingId;
      }

      // Runs only after all three lookups return non-null; the root must be a FrameLayout for the
      // cast.
      return new ItemGameRoomUserBinding((FrameLayout) rootView, imgGender, imgHeader, imgShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
