/*
 * Binds the layout R.layout.dialog_add_red_pkg: eighteen child views under a TUILinearLayout root,
 * mixing EditTexts, plain and TUI-prefixed text views, LinearLayouts, two TUIViews and a
 * RoundImageView from the plugin_widget package. inflate builds the tree and passes its root to
 * bind. bind resolves the children one id at a time, in alphabetical order of id name, and passes
 * them all to the private constructor. Every public field is final and non-null once a holder
 * exists; a single absent id makes bind throw instead, so no partially bound object is ever
 * returned.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;
import com.gallarix.zhujubase.widget.tuiview.TUIView;

public final class DialogAddRedPkgBinding implements ViewBinding {
  @NonNull
  private final TUILinearLayout rootView;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final EditText etExclusiveCount;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final EditText etTotal;

  /**
   * Typed as RoundImageView from a separate widget package, so the img_avatar view must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final RoundImageView imgAvatar;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llExclusiveContainer;

  @NonNull
  public final LinearLayout llLuckContainer;

  /**
   * llSelectUser is typed TUILinearLayout, unlike the other three ll-prefixed fields, which are
   * plain LinearLayouts. If the layout changes that view's class, it must stay a TUILinearLayout
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final TUILinearLayout llSelectUser;

  @NonNull
  public final LinearLayout llWalletContainer;

  @NonNull
  public final TUITextView tvExclusive;

  @NonNull
  public final TUITextView tvLuck;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TUITextView tvPost;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvUserCount;

  @NonNull
  public final TUIView viewExclusive;

  @NonNull
  public final TUIView viewLuck;

  /**
   * Private, so a holder can only be obtained through bind, which supplies all nineteen
   * references. The arguments are positional, so the constructor call in bind must list the views
   * in this same order whenever the layout gains or loses a view.
   */
  private DialogAddRedPkgBinding(@NonNull TUILinearLayout rootView, @NonNull EditText etCount,
      @NonNull EditText etExclusiveCount, @NonNull EditText etMsg, @NonNull EditText etTotal,
      @NonNull RoundImageView imgAvatar, @NonNull ImageView imgClose,
      @NonNull LinearLayout llExclusiveContainer, @NonNull LinearLayout llLuckContainer,
      @NonNull TUILinearLayout llSelectUser, @NonNull LinearLayout llWalletContainer,
      @NonNull TUITextView tvExclusive, @NonNull TUITextView tvLuck, @NonNull TextView tvMsgCount,
      @NonNull TUITextView tvPost, @NonNull TextView tvRecharge, @NonNull TextView tvUserCount,
      @NonNull TUIView viewExclusive, @NonNull TUIView viewLuck) {
    this.rootView = rootView;
    this.etCount = etCount;
    this.etExclusiveCount = etExclusiveCount;
    this.etMsg = etMsg;
    this.etTotal = etTotal;
    this.imgAvatar = imgAvatar;
    this.imgClose = imgClose;
    this.llExclusiveContainer = llExclusiveContainer;
    this.llLuckContainer = llLuckContainer;
    this.llSelectUser = llSelectUser;
    this.llWalletContainer = llWalletContainer;
    this.tvExclusive = tvExclusive;
    this.tvLuck = tvLuck;
    this.tvMsgCount = tvMsgCount;
    this.tvPost = tvPost;
    this.tvRecharge = tvRecharge;
    this.tvUserCount = tvUserCount;
    this.viewExclusive = viewExclusive;
    this.viewLuck = viewLuck;
  }

  @Override
  @NonNull
  public TUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddRedPkgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddRedPkgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false to the inflater; when it is true, the root is added
    // to parent after inflation, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_add_red_pkg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddRedPkgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow id names alphabetically, which also fixes which id is reported when several
      // are missing: with both et_total and tv_post absent, the exception names et_total.
      id = R.id.et_count;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.et_exclusive_count;
      EditText etExclusiveCount = ViewBindings.findChildViewById(rootView, id);
      if (etExclusiveCount == null) {
        break missingId;
      }

      id = R.id.et_msg;
      EditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.et_total;
      EditText etTotal = ViewBindings.findChildViewById(rootView, id);
      if (etTotal == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      // findChildViewById returns the view cast to the declared type, so a wrong class under
      // img_avatar shows up as a ClassCastException here rather than as the missing-id exception
      // below.
      RoundImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_exclusive_container;
      LinearLayout llExclusiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (llExclusiveContainer == null) {
        break missingId;
      }

      id = R.id.ll_luck_container;
      LinearLayout llLuckContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLuckContainer == null) {
        break missingId;
      }

      id = R.id.ll_select_user;
      TUILinearLayout llSelectUser = ViewBindings.findChildViewById(rootView, id);
      if (llSelectUser == null) {
        break missingId;
      }

      id = R.id.ll_wallet_container;
      LinearLayout llWalletContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWalletContainer == null) {
        break missingId;
      }

      id = R.id.tv_exclusive;
      TUITextView tvExclusive = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusive == null) {
        break missingId;
      }

      id = R.id.tv_luck;
      TUITextView tvLuck = ViewBindings.findChildViewById(rootView, id);
      if (tvLuck == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TUITextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_user_count;
      TextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      id = R.id.view_exclusive;
      TUIView viewExclusive = ViewBindings.findChildViewById(rootView, id);
      if (viewExclusive == null) {
        break missingId;
      }

      id = R.id.view_luck;
      TUIView viewLuck = ViewBindings.findChildViewById(rootView, id);
      if (viewLuck == null) {
        break missingId;
      }

      // Nineteen arguments: the root cast to TUILinearLayout, followed by the eighteen children in
      // the constructor's parameter order. A root that is not a TUILinearLayout throws
      // ClassCastException here, after every lookup has passed.
      return new DialogAddRedPkgBinding((TUILinearLayout) rootView, etCount, etExclusiveCount, etMsg,
          etTotal, imgAvatar, imgClose, llExclusiveContainer, llLuckContainer, llSelectUser,
          llWalletContainer, tvExclusive, tvLuck, tvMsgCount, tvPost, tvRecharge, tvUserCount,
          viewExclusive, viewLuck);
    }
    // Worked case: if the seventeen lookups before view_luck succeed and view_luck is absent, id
    // equals R.id.view_luck and the message reads 'Missing required view with ID: ' followed by
    // its package:id/view_luck name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
