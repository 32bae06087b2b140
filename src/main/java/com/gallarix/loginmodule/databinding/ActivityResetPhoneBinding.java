/*
 * Gives typed access to five views of the reset-phone layout: two EditTexts, an ImageView, a
 * TextView and a TUITextView. inflate builds the layout and passes its root to bind, which
 * resolves each child by ID in a fixed order. It either returns a binding holding all five or
 * throws an exception naming the first one absent.
 */
package com.gallarix.loginmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.loginmodule.R;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ActivityResetPhoneBinding implements ViewBinding {
  @NonNull
  private final TUILinearLayout rootView;

  @NonNull
  public final EditText etInputMobileNo;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TUITextView tvModify;

  /**
   * Reached only from bind, after each view has passed its null check, so no public field is null.
   */
  private ActivityResetPhoneBinding(@NonNull TUILinearLayout rootView,
      @NonNull EditText etInputMobileNo, @NonNull EditText etVerifyCode,
      @NonNull ImageView ivExit, @NonNull TextView tvGetCode, @NonNull TUITextView tvModify) {
    this.rootView = rootView;
    this.etInputMobileNo = etInputMobileNo;
    this.etVerifyCode = etVerifyCode;
    this.ivExit = ivExit;
    this.tvGetCode = tvGetCode;
    this.tvModify = tvModify;
  }

  @Override
  @NonNull
  public TUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params but is not attached during inflation. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_reset_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPhoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break leaves id at the failing lookup and skips the return. If the two EditTexts and
    // iv_exit resolve but tv_get_code does not, the exception names tv_get_code.
    missingId: {
      id = R.id.et_input_mobile_no;
      EditText etInputMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etInputMobileNo == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TUITextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      // The root must be a TUILinearLayout, or this cast throws ClassCastException.
      return new ActivityResetPhoneBinding((TUILinearLayout) rootView, etInputMobileNo, etVerifyCode,
          ivExit, tvGetCode, tvModify);
    }
    // Converts the failed numeric ID to its full resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
