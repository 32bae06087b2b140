/*
 * Binds the layout R.layout.dialog_anim_send_gift: a RelativeLayout root holding a FrameLayout and
 * an AnimView from the com.tencent.qgame.animplayer library. inflate builds the tree and passes
 * the root to bind. bind resolves both children by id and returns the holder, or throws a
 * NullPointerException naming the first absent id.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qgame.animplayer.AnimView;
import com.gallarix.zhujubase.R;

public final class DialogAnimSendGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout rltAnimationLayout;

  /**
   * Declared as AnimView, so the view under R.id.room_anim_vap must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final AnimView roomAnimVap;

  private DialogAnimSendGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout rltAnimationLayout, @NonNull AnimView roomAnimVap) {
    this.rootView = rootView;
    this.rltAnimationLayout = rltAnimationLayout;
    this.roomAnimVap = roomAnimVap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnimSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnimSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_anim_send_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has already been added to parent, so a layout missing a child id
    // can leave the view attached and still throw.
    return bind(root);
  }

  @NonNull
  public static DialogAnimSendGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rlt_animation_layout;
      FrameLayout rltAnimationLayout = ViewBindings.findChildViewById(rootView, id);
      if (rltAnimationLayout == null) {
        break missingId;
      }

      id = R.id.room_anim_vap;
      AnimView roomAnimVap = ViewBindings.findChildViewById(rootView, id);
      if (roomAnimVap == null) {
        break missingId;
      }

      return new DialogAnimSendGiftBinding((RelativeLayout) rootView, rltAnimationLayout,
          roomAnimVap);
    }
    // For example, if rlt_animation_layout exists but room_anim_vap does not, id holds
    // R.id.room_anim_vap and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
