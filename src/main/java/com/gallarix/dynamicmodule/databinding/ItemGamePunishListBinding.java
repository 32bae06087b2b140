/*
 * Binds the item_game_punish_list layout to typed references for a cover image and three punish
 * text views. Its LinearLayout root also serves as the llPunish1 field. inflate creates the tree
 * and calls bind, which looks up iv_cover, tv_punish_name_1, tv_punish_price_1 and
 * tv_punish_send_1 in turn and throws, naming the first one not found.
 */
package com.gallarix.dynamicmodule.databinding;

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

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ItemGamePunishListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * Refers to the same object as rootView, so getRoot() and llPunish1 are interchangeable, and a
   * change made through one shows through the other.
   */
  @NonNull
  public final LinearLayout llPunish1;

  @NonNull
  public final TextView tvPunishName1;

  @NonNull
  public final TextView tvPunishPrice1;

  @NonNull
  public final TUITextView tvPunishSend1;

  private ItemGamePunishListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull LinearLayout llPunish1, @NonNull TextView tvPunishName1,
      @NonNull TextView tvPunishPrice1, @NonNull TUITextView tvPunishSend1) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llPunish1 = llPunish1;
    this.tvPunishName1 = tvPunishName1;
    this.tvPunishPrice1 = tvPunishPrice1;
    this.tvPunishSend1 = tvPunishSend1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGamePunishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGamePunishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the returned view stays the item root. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_game_punish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamePunishListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // No lookup is made for this view because it is the root itself. This cast fails with
      // ClassCastException if the root is not a LinearLayout, before the later lookups run.
      LinearLayout llPunish1 = (LinearLayout) rootView;

      id = R.id.tv_punish_name_1;
      TextView tvPunishName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPunishName1 == null) {
        break missingId;
      }

      id = R.id.tv_punish_price_1;
      TextView tvPunishPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPunishPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_punish_send_1;
      // Last required check; reaching the return below means all four looked-up views exist.
      TUITextView tvPunishSend1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPunishSend1 == null) {
        break missingId;
      }

      return new ItemGamePunishListBinding((LinearLayout) rootView, ivCover, llPunish1,
          tvPunishName1, tvPunishPrice1, tvPunishSend1);
    }
    // The message names only the first absent id in lookup order, so fixing that one may expose
    // another missing id on the next call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
