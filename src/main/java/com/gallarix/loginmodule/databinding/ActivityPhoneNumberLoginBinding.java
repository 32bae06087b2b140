/*
 * Gives typed access to six views of the phone-number login layout: two EditTexts, an ImageView,
 * two TextViews and a TUITextView. Both inflate overloads end in bind, which resolves each child
 * by ID in a fixed order. It either returns a binding holding all six or throws an exception
 * naming the first child that is absent, so a binding never exists with a view missing.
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

public final class ActivityPhoneNumberLoginBinding implements ViewBinding {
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
   * Private and called only from bind with views already checked for null, so every public field
   * is non-null.
   */
  private ActivityPhoneNumberLoginBinding(@NonNull TUILinearLayout rootView,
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
  public static ActivityPhoneNumberLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned on its own without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneNumberLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent shape the layout params while the inflated
    // root is still what gets returned. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_phone_number_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneNumberLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out with id still holding that view's ID, skipping the return. If
    // et_code through iv_title_left resolve but tv_country_code does not, the exception names
    // tv_country_code.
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

      // The cast needs the layout's root to be a TUILinearLayout, and any other type throws
      // ClassCastException after all children were found.
      return new ActivityPhoneNumberLoginBinding((TUILinearLayout) rootView, etCode, etInputMobileNo,
          ivTitleLeft, tvCountryCode, tvGetCode, tvSure);
    }
    // Converts the failed numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
