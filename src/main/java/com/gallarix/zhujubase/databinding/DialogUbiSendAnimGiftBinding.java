/*
 * Binds the dialog_ubi_send_anim_gift layout to typed fields for two gift panels, each with its
 * own image and count text. It also covers a round photo, gift and you-give labels, a gif image
 * and an animation container. Both inflate overloads end in bind, which resolves all twelve
 * children by id in order and throws an exception naming the first one missing. The RelativeLayout
 * root is exposed only through getRoot.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.R;

public final class DialogUbiSendAnimGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogGiftGif2;

  @NonNull
  public final ImageView dialogGiftImage1;

  @NonNull
  public final ImageView dialogGiftImage2;

  @NonNull
  public final TextView dialogGiftInfo2;

  @NonNull
  public final TextView dialogGiftNum1;

  @NonNull
  public final TextView dialogGiftNum2;

  @NonNull
  public final FrameLayout giftPanel1;

  @NonNull
  public final FrameLayout giftPanel2;

  /**
   * RoundImageView comes from com.gallarix.plugin_widget; the lookup is assigned to this type, so
   * the riv_photo_1 view must be that class.
   */
  @NonNull
  public final RoundImageView rivPhoto1;

  @NonNull
  public final FrameLayout rltAnimationLayout;

  @NonNull
  public final TextView tvGift1;

  @NonNull
  public final TextView tvYouGive1;

  /**
   * Private, so bind is the only way to get an instance, and only after all twelve lookups have
   * passed.
   */
  private DialogUbiSendAnimGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogGiftGif2, @NonNull ImageView dialogGiftImage1,
      @NonNull ImageView dialogGiftImage2, @NonNull TextView dialogGiftInfo2,
      @NonNull TextView dialogGiftNum1, @NonNull TextView dialogGiftNum2,
      @NonNull FrameLayout giftPanel1, @NonNull FrameLayout giftPanel2,
      @NonNull RoundImageView rivPhoto1, @NonNull FrameLayout rltAnimationLayout,
      @NonNull TextView tvGift1, @NonNull TextView tvYouGive1) {
    this.rootView = rootView;
    this.dialogGiftGif2 = dialogGiftGif2;
    this.dialogGiftImage1 = dialogGiftImage1;
    this.dialogGiftImage2 = dialogGiftImage2;
    this.dialogGiftInfo2 = dialogGiftInfo2;
    this.dialogGiftNum1 = dialogGiftNum1;
    this.dialogGiftNum2 = dialogGiftNum2;
    this.giftPanel1 = giftPanel1;
    this.giftPanel2 = giftPanel2;
    this.rivPhoto1 = rivPhoto1;
    this.rltAnimationLayout = rltAnimationLayout;
    this.tvGift1 = tvGift1;
    this.tvYouGive1 = tvYouGive1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUbiSendAnimGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUbiSendAnimGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps root as the layout's own
    // RelativeLayout; attach true would return the parent instead. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_ubi_send_anim_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUbiSendAnimGiftBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Every null lookup breaks out of this block; only a full pass reaches the return, and
    // otherwise control drops to the exception.
    missingId: {
      id = R.id.dialog_gift_gif_2;
      ImageView dialogGiftGif2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogGiftGif2 == null) {
        break missingId;
      }

      id = R.id.dialog_gift_image_1;
      ImageView dialogGiftImage1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogGiftImage1 == null) {
        break missingId;
      }

      id = R.id.dialog_gift_image_2;
      ImageView dialogGiftImage2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogGiftImage2 == null) {
        break missingId;
      }

      id = R.id.dialog_gift_info_2;
      TextView dialogGiftInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogGiftInfo2 == null) {
        break missingId;
      }

      id = R.id.dialog_gift_num_1;
      TextView dialogGiftNum1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogGiftNum1 == null) {
        break missingId;
      }

      id = R.id.dialog_gift_num_2;
      TextView dialogGiftNum2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogGiftNum2 == null) {
        break missingId;
      }

      id = R.id.gift_panel_1;
      FrameLayout giftPanel1 = ViewBindings.findChildViewById(rootView, id);
      if (giftPanel1 == null) {
        break missingId;
      }

      id = R.id.gift_panel_2;
      FrameLayout giftPanel2 = ViewBindings.findChildViewById(rootView, id);
      if (giftPanel2 == null) {
        break missingId;
      }

      id = R.id.riv_photo_1;
      RoundImageView rivPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (rivPhoto1 == null) {
        break missingId;
      }

      id = R.id.rlt_animation_layout;
      FrameLayout rltAnimationLayout = ViewBindings.findChildViewById(rootView, id);
      if (rltAnimationLayout == null) {
        break missingId;
      }

      id = R.id.tv_gift_1;
      TextView tvGift1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGift1 == null) {
        break missingId;
      }

      id = R.id.tv_you_give_1;
      TextView tvYouGive1 = ViewBindings.findChildViewById(rootView, id);
      if (tvYouGive1 == null) {
        break missingId;
      }

      // Only this cast checks the root's type, so a root that is not a RelativeLayout throws
      // ClassCastException even though every child was found.
      return new DialogUbiSendAnimGiftBinding((RelativeLayout) rootView, dialogGiftGif2,
          dialogGiftImage1, dialogGiftImage2, dialogGiftInfo2, dialogGiftNum1, dialogGiftNum2,
          giftPanel1, giftPanel2, rivPhoto1, rltAnimationLayout, tvGift1, tvYouGive1);
    }
    // Resolves the id to its resource name, for instance :id/tv_you_give_1 when that view is
    // missing, and puts it in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
