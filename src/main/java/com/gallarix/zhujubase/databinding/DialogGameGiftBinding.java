/*
 * Binds the dialog_game_gift layout, rooted in a LinearLayout, to an RCImageView, a nested
 * LinearLayout, a RecyclerView, two TUITextViews and three plain TextViews. inflate produces the
 * tree and passes it to bind. bind resolves each child in order, treats the root itself as
 * llContainer, and returns a binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException with the first missing id.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;
import com.gallarix.zhujubase.widget.widget.RCImageView;

public final class DialogGameGiftBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view as llContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCImageView imgAvatar;

  /**
   * Not looked up by id: bind assigns the root here, so this field and rootView always refer to
   * one object.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llSendContact;

  @NonNull
  public final RecyclerView rvGiftList;

  @NonNull
  public final TextView tvDiamonds;

  @NonNull
  public final TextView tvGiftSend;

  @NonNull
  public final TUITextView tvSend;

  @NonNull
  public final TUITextView tvTopUp;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private: bind is the only caller, and it passes the root twice, as rootView and as
   * llContainer.
   */
  private DialogGameGiftBinding(@NonNull LinearLayout rootView, @NonNull RCImageView imgAvatar,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llSendContact,
      @NonNull RecyclerView rvGiftList, @NonNull TextView tvDiamonds, @NonNull TextView tvGiftSend,
      @NonNull TUITextView tvSend, @NonNull TUITextView tvTopUp, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.llContainer = llContainer;
    this.llSendContact = llSendContact;
    this.rvGiftList = rvGiftList;
    this.tvDiamonds = tvDiamonds;
    this.tvGiftSend = tvGiftSend;
    this.tvSend = tvSend;
    this.tvTopUp = tvTopUp;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root keeps no container-derived layout params until a caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build layout params. Attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.dialog_game_gift, parent, false);
    // A true flag with a null parent causes a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Nine views, eight lookups. For example, if tv_top_up is missing, six lookups succeed, id is
    // left at R.id.tv_top_up, and tv_user_name is never searched for.
    missingId: {
      id = R.id.img_avatar;
      RCImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      // The cast happens only after img_avatar is found. A missing img_avatar is therefore
      // reported even when the root is not a LinearLayout, but once img_avatar is found, a wrong
      // root type throws ClassCastException before ll_send_contact is checked.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_send_contact;
      LinearLayout llSendContact = ViewBindings.findChildViewById(rootView, id);
      if (llSendContact == null) {
        break missingId;
      }

      id = R.id.rv_gift_list;
      RecyclerView rvGiftList = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftList == null) {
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

      id = R.id.tv_send;
      TUITextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_top_up;
      TUITextView tvTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUp == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // This second cast of the root cannot fail, because the same cast already succeeded when
      // llContainer was assigned.
      return new DialogGameGiftBinding((LinearLayout) rootView, imgAvatar, llContainer,
          llSendContact, rvGiftList, tvDiamonds, tvGiftSend, tvSend, tvTopUp, tvUserName);
    }
    // id holds the value set just before the failing break, so the message names exactly that
    // child's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
