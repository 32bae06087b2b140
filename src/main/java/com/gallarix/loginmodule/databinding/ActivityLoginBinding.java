/*
 * Gives typed access to five views of the login layout: an image, a plain TextView and three
 * TUITextViews. Both inflate overloads end in bind, which resolves each child by ID in a fixed
 * order. It either returns a complete binding or throws an exception naming the first missing
 * view.
 */
package com.gallarix.loginmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.loginmodule.R;
import com.gallarix.zhujubase.widget.tuiview.TUIImageView;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final TUILinearLayout rootView;

  @NonNull
  public final TUIImageView imgCheck;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TUITextView tvPwdLogin;

  @NonNull
  public final TUITextView tvWxLogin;

  @NonNull
  public final TUITextView tvYzmLogin;

  /**
   * Only bind calls this, after checking each view for null, so every public field is non-null.
   */
  private ActivityLoginBinding(@NonNull TUILinearLayout rootView, @NonNull TUIImageView imgCheck,
      @NonNull TextView tvProtocol, @NonNull TUITextView tvPwdLogin,
      @NonNull TUITextView tvWxLogin, @NonNull TUITextView tvYzmLogin) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.tvProtocol = tvProtocol;
    this.tvPwdLogin = tvPwdLogin;
    this.tvWxLogin = tvWxLogin;
    this.tvYzmLogin = tvYzmLogin;
  }

  @Override
  @NonNull
  public TUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only lends layout params to the root. The root is attached afterwards when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // On a failed lookup the break skips the return and leaves id on that view. If img_check and
    // tv_protocol resolve but tv_pwd_login does not, the exception names tv_pwd_login.
    missingId: {
      id = R.id.img_check;
      TUIImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_pwd_login;
      TUITextView tvPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdLogin == null) {
        break missingId;
      }

      id = R.id.tv_wx_login;
      TUITextView tvWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWxLogin == null) {
        break missingId;
      }

      id = R.id.tv_yzm_login;
      TUITextView tvYzmLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvYzmLogin == null) {
        break missingId;
      }

      // A root that is not a TUILinearLayout throws ClassCastException here, even when all five
      // children exist.
      return new ActivityLoginBinding((TUILinearLayout) rootView, imgCheck, tvProtocol, tvPwdLogin,
          tvWxLogin, tvYzmLogin);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
