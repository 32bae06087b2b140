/*
 * Binds the activity_verify_code layout, whose root is a LinearLayout, to five typed child views:
 * a VerifyEditText, an ImageView, a TUITextView and two TextView. The inflate overloads produce
 * the view tree and delegate to bind. bind resolves each child by ID in a fixed order and builds
 * the holder only when all are present. Otherwise it throws a NullPointerException naming the
 * first ID it could not find.
 */
package com.gallarix.loginmodule.databinding;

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

import com.gallarix.loginmodule.R;
import com.gallarix.loginmodule.widget.VerifyEditText;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ActivityVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerifyEditText editSecurityCode;

  @NonNull
  public final ImageView ivCloseLeft;

  @NonNull
  public final TUITextView tvCountdonwTime;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvMobileNumber;

  private ActivityVerifyCodeBinding(@NonNull LinearLayout rootView,
      @NonNull VerifyEditText editSecurityCode, @NonNull ImageView ivCloseLeft,
      @NonNull TUITextView tvCountdonwTime, @NonNull TextView tvHelp,
      @NonNull TextView tvMobileNumber) {
    this.rootView = rootView;
    this.editSecurityCode = editSecurityCode;
    this.ivCloseLeft = ivCloseLeft;
    this.tvCountdonwTime = tvCountdonwTime;
    this.tvHelp = tvHelp;
    this.tvMobileNumber = tvMobileNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own top view; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_verify_code, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyCodeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its
    // resource name.
    int id;
    // Each lookup is typed by the variable it is assigned to, so a view found under the right ID
    // but of another class fails with a ClassCastException rather than taking this break.
    missingId: {
      id = R.id.edit_security_code;
      VerifyEditText editSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (editSecurityCode == null) {
        break missingId;
      }

      id = R.id.iv_close_left;
      ImageView ivCloseLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseLeft == null) {
        break missingId;
      }

      id = R.id.tv_countdonw_time;
      TUITextView tvCountdonwTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdonwTime == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view; the root must be a LinearLayout for
      // this cast to pass.
      return new ActivityVerifyCodeBinding((LinearLayout) rootView, editSecurityCode, ivCloseLeft,
          tvCountdonwTime, tvHelp, tvMobileNumber);
    }
    // Example: a layout without tv_help passes the first three lookups, breaks with id equal to
    // R.id.tv_help, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
