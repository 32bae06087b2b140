/*
 * Binds the activity_store_invite_gift layout, whose FrameLayout root must hold an ImageView under
 * img_back and a TUITextView under tv_share. inflate creates the tree and delegates to bind, which
 * checks the two ids in order and either builds the binding or throws naming the first one
 * missing.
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
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

/**
 * The root here is a FrameLayout, unlike the LinearLayout roots of the store detail bindings, and
 * getRoot returns that type.
 */
public final class ActivityStoreInviteGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TUITextView tvShare;

  private ActivityStoreInviteGiftBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgBack,
      @NonNull TUITextView tvShare) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreInviteGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreInviteGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the tree; addView below attaches it only when asked,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_store_invite_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreInviteGiftBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is then reported.
    int id;
    // img_back is checked before tv_share, so with both absent only img_back is reported.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_share;
      // A view under tv_share of any type other than TUITextView throws ClassCastException on this
      // assignment.
      TUITextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Casting the root to FrameLayout fails for other root types, but only after both views are
      // found.
      return new ActivityStoreInviteGiftBinding((FrameLayout) rootView, imgBack, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
