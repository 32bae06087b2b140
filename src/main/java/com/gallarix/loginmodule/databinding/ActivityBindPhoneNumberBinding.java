/*
 * Gives typed access to six views of the phone-binding layout, found once from its root. Both
 * inflate overloads end in bind, which looks up each child by ID in a fixed order. It either
 * returns a binding that holds all six views or throws an exception naming the first one that is
 * absent.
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

public final class ActivityBindPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final TUILinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etInputMobileNo;

  @NonNull
  public final ImageView ivTitleLeft;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TUITextView tvSure;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   * As a result no public field is ever null.
   */
  private ActivityBindPhoneNumberBinding(@NonNull TUILinearLayout rootView,
      @NonNull EditText etCode, @NonNull EditText etInputMobileNo, @NonNull ImageView ivTitleLeft,
      @NonNull TextView tvCountryCode, @NonNull TextView tvGetCode, @NonNull TUITextView tvSure) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etInputMobileNo = etInputMobileNo;
    this.ivTitleLeft = ivTitleLeft;
    this.tvCountryCode = tvCountryCode;
    this.tvGetCode = tvGetCode;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public TUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and the returned
    // view stays the layout's own root. When attachToParent is true, parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_bind_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneNumberBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break skips the return below and leaves id set to the lookup that failed. For example, if
    // et_code is found but et_input_mobile_no is not, the exception names et_input_mobile_no.
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_input_mobile_no;
      EditText etInputMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etInputMobileNo == null) {
        break missingId;
      }

      id = R.id.iv_title_left;
      ImageView ivTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TUITextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root itself must be a TUILinearLayout. Any other root type makes this cast throw
      // ClassCastException, even when all six children were found.
      return new ActivityBindPhoneNumberBinding((TUILinearLayout) rootView, etCode, etInputMobileNo,
          ivTitleLeft, tvCountryCode, tvGetCode, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
