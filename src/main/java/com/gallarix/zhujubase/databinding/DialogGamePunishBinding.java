/*
 * Binds the dialog_game_punish layout to typed view fields, so dialog code can reach the avatar,
 * close icon, price labels and user labels without repeated lookups. Both inflate overloads end in
 * bind, which resolves every required child by id and builds the binding. A missing view aborts
 * with an exception that names its id. The root LinearLayout is also exposed as llContainer.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.widget.widget.RCImageView;

public final class DialogGamePunishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCImageView imgAvatar;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llSendContact;

  @NonNull
  public final TextView tvDiamonds;

  @NonNull
  public final TextView tvGiftSend;

  @NonNull
  public final TextView tvPunishPrice;

  @NonNull
  public final TextView tvTopUp;

  @NonNull
  public final TextView tvUserName;

  private DialogGamePunishBinding(@NonNull LinearLayout rootView, @NonNull RCImageView imgAvatar,
      @NonNull ImageView imgClose, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llSendContact, @NonNull TextView tvDiamonds,
      @NonNull TextView tvGiftSend, @NonNull TextView tvPunishPrice, @NonNull TextView tvTopUp,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgClose = imgClose;
    this.llContainer = llContainer;
    this.llSendContact = llSendContact;
    this.tvDiamonds = tvDiamonds;
    this.tvGiftSend = tvGiftSend;
    this.tvPunishPrice = tvPunishPrice;
    this.tvTopUp = tvTopUp;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGamePunishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the layout root are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGamePunishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand keeps root as the layout's own view;
    // inflating with attach true would return the parent instead, which bind cannot use. parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_game_punish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGamePunishBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block straight to the exception below, and
    // the return inside the block runs only when every lookup succeeds.
    missingId: {
      id = R.id.img_avatar;
      RCImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // No lookup here, because ll_container is the root view itself; the root must be a
      // LinearLayout or this cast throws ClassCastException.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_send_contact;
      LinearLayout llSendContact = ViewBindings.findChildViewById(rootView, id);
      if (llSendContact == null) {
        break missingId;
      }

      id = R.id.tv_diamonds;
      TextView tvDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamonds == null) {
        break missingId;
      }

      id = R.id.tv_gift_send;
      TextView tvGiftSend = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSend == null) {
        break missingId;
      }

      id = R.id.tv_punish_price;
      TextView tvPunishPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPunishPrice == null) {
        break missingId;
      }

      id = R.id.tv_top_up;
      TextView tvTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUp == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new DialogGamePunishBinding((LinearLayout) rootView, imgAvatar, imgClose, llContainer,
          llSendContact, tvDiamonds, tvGiftSend, tvPunishPrice, tvTopUp, tvUserName);
    }
    // Turns the numeric id into its resource name, so a missing tv_top_up yields a message ending
    // in :id/tv_top_up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
