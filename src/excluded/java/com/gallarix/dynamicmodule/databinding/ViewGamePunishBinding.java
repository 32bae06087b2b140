/*
 * Binds the view_game_punish layout to typed view fields. inflate builds the view tree from the
 * layout, then bind looks up each required child by ID and passes them to the private constructor.
 * Both entry points end in bind, so every binding has a LinearLayout root and all five children. A
 * missing child ends in an exception that names its resource ID, so a caller never gets a
 * half-filled binding.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ViewGamePunishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView imgPic;

  @NonNull
  public final TUILinearLayout llTargetUserInfo;

  @NonNull
  public final TUITextView tvContent;

  @NonNull
  public final TextView tvPunishContent;

  @NonNull
  public final TextView tvPunishUserName;

  /**
   * This is the same object as rootView: bind casts the root itself into this field and does not
   * look up a child.
   */
  @NonNull
  public final LinearLayout viewGamePunish;

  private ViewGamePunishBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView imgPic,
      @NonNull TUILinearLayout llTargetUserInfo, @NonNull TUITextView tvContent,
      @NonNull TextView tvPunishContent, @NonNull TextView tvPunishUserName,
      @NonNull LinearLayout viewGamePunish) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.llTargetUserInfo = llTargetUserInfo;
    this.tvContent = tvContent;
    this.tvPunishContent = tvPunishContent;
    this.tvPunishUserName = tvPunishUserName;
    this.viewGamePunish = viewGamePunish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGamePunishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGamePunishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view. Attaching happens below through addView, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_game_punish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGamePunishBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup. When a lookup returns null and breaks out of the
    // block, id still holds that child's ID. For example, if img_pic is absent, the first break
    // leaves id at R.id.img_pic and the message names it.
    missingId: {
      id = R.id.img_pic;
      RoundImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.ll_target_user_info;
      TUILinearLayout llTargetUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTargetUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TUITextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_punish_content;
      TextView tvPunishContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPunishContent == null) {
        break missingId;
      }

      id = R.id.tv_punish_user_name;
      TextView tvPunishUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvPunishUserName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, not with the
      // missing-view exception.
      LinearLayout viewGamePunish = (LinearLayout) rootView;

      return new ViewGamePunishBinding((LinearLayout) rootView, imgPic, llTargetUserInfo, tvContent,
          tvPunishContent, tvPunishUserName, viewGamePunish);
    }
    // This is reached only through a break. getResourceName turns the numeric ID into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
