/*
 * Gives typed access to four views of the password-login layout: two EditTexts, an ImageView and a
 * TUITextView. inflate builds the layout and passes its root to bind, which resolves the four
 * children by ID in a fixed order. It either returns a binding that holds all of them or throws an
 * exception naming the first one absent.
 */
package com.gallarix.loginmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.loginmodule.R;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ActivityPasswordLoginBinding implements ViewBinding {
  @NonNull
  private final TUILinearLayout rootView;

  @NonNull
  public final EditText etInputMobileNo;

  @NonNull
  public final EditText etPasswd;

  @NonNull
  public final ImageView ivTitleLeft;

  @NonNull
  public final TUITextView tvSure;

  /**
   * Reached only from bind, after every view has passed its null check, so no field is ever null.
   */
  private ActivityPasswordLoginBinding(@NonNull TUILinearLayout rootView,
      @NonNull EditText etInputMobileNo, @NonNull EditText etPasswd,
      @NonNull ImageView ivTitleLeft, @NonNull TUITextView tvSure) {
    this.rootView = rootView;
    this.etInputMobileNo = etInputMobileNo;
    this.etPasswd = etPasswd;
    this.ivTitleLeft = ivTitleLeft;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public TUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params but is not attached here. When attachToParent is true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_password_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break leaves id at the failing lookup and jumps to the throw. For example, if
    // et_input_mobile_no resolves but et_passwd does not, the message names et_passwd.
    missingId: {
      id = R.id.et_input_mobile_no;
      EditText etInputMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etInputMobileNo == null) {
        break missingId;
      }

      id = R.id.et_passwd;
      EditText etPasswd = ViewBindings.findChildViewById(rootView, id);
      if (etPasswd == null) {
        break missingId;
      }

      id = R.id.iv_title_left;
      ImageView ivTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TUITextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root must be a TUILinearLayout, or this cast throws ClassCastException.
      return new ActivityPasswordLoginBinding((TUILinearLayout) rootView, etInputMobileNo,
          etPasswd, ivTitleLeft, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
