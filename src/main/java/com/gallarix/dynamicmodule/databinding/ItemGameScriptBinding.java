/*
 * Binds the item_game_script layout: a FrameLayout root with an ImageView, a RoundImageView, two
 * TextViews and two TUITextViews. The inflate overloads inflate the layout and hand it to bind.
 * bind resolves the six children in a fixed order and throws naming the first missing id. Every
 * instance is built in bind, so each public field holds a view that was found.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ItemGameScriptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final RoundImageView imgCover;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TUITextView tvPeople;

  @NonNull
  public final TUITextView tvTime;

  private ItemGameScriptBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgCheck,
      @NonNull RoundImageView imgCover, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TUITextView tvPeople, @NonNull TUITextView tvTime) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.imgCover = imgCover;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPeople = tvPeople;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameScriptBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no container-derived layout params and leaves the root unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params while inflating; the addView below attaches the
    // root and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_game_script, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameScriptBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The order is img_check, img_cover, tv_desc, tv_name, tv_people, tv_time, and the first miss
    // jumps to the throw. For example, if only tv_people and tv_time are missing, id holds
    // tv_people and tv_time is never searched.
    missingId: {
      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_cover;
      RoundImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TUITextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TUITextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemGameScriptBinding((FrameLayout) rootView, imgCheck, imgCover, tvDesc, tvName,
          tvPeople, tvTime);
    }
    // Maps the failed id to its package:type/entry name so the exception text names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
