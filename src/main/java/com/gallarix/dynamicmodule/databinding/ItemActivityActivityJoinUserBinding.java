/*
 * Binds the item_activity_activity_join_user layout, whose top view is a TUIRelativeLayout, to
 * four typed fields. inflate creates the views and passes the root to bind. bind resolves
 * fl_user_info, img_gender, img_header and img_more in that order, then either returns a binding
 * holding them or throws naming the first one not found.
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
import com.gallarix.zhujubase.widget.tuiview.TUIRelativeLayout;

public final class ItemActivityActivityJoinUserBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind supplies it by casting the given root, so binding a view of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final TUIRelativeLayout rootView;

  @NonNull
  public final FrameLayout flUserInfo;

  @NonNull
  public final TUIImageView imgGender;

  @NonNull
  public final RoundImageView imgHeader;

  @NonNull
  public final ImageView imgMore;

  private ItemActivityActivityJoinUserBinding(@NonNull TUIRelativeLayout rootView,
      @NonNull FrameLayout flUserInfo, @NonNull TUIImageView imgGender,
      @NonNull RoundImageView imgHeader, @NonNull ImageView imgMore) {
    this.rootView = rootView;
    this.flUserInfo = flUserInfo;
    this.imgGender = imgGender;
    this.imgHeader = imgHeader;
    this.imgMore = imgMore;
  }

  @Override
  @NonNull
  public TUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityActivityJoinUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityActivityJoinUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the parent's layout params apply to the
    // root without adding it. The add, if requested, follows and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_activity_activity_join_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityActivityJoinUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // A lookup that returns null breaks out with id still holding that lookup's id. With
    // fl_user_info and img_gender present but img_header absent, the error reports img_header and
    // img_more is never searched.
    missingId: {
      id = R.id.fl_user_info;
      FrameLayout flUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (flUserInfo == null) {
        break missingId;
      }

      id = R.id.img_gender;
      TUIImageView imgGender = ViewBindings.findChildViewById(rootView, id);
      if (imgGender == null) {
        break missingId;
      }

      id = R.id.img_header;
      RoundImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      return new ItemActivityActivityJoinUserBinding((TUIRelativeLayout) rootView, flUserInfo,
          imgGender, imgHeader, imgMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
