/*
 * Gives typed, non-null access to the seven child views of the activity_token_join layout, whose
 * root is a LinearLayout. inflate builds the tree without attaching it, optionally adds it to the
 * parent, then calls bind. bind resolves each id in order and stops at the first one missing,
 * reporting it by resource name. Otherwise it constructs the binding with all references fixed.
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
import com.gallarix.loginmodule.widget.VerifyEditText;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ActivityTokenJoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * VerifyEditText is imported from the login module, so this binding depends on that module's
   * widget class.
   */
  @NonNull
  public final VerifyEditText editSecurityCode;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TUITextView tvJoin;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TUITextView tvToken;

  /**
   * Reached only from bind, after every argument has been checked non-null.
   */
  private ActivityTokenJoinBinding(@NonNull LinearLayout rootView,
      @NonNull VerifyEditText editSecurityCode, @NonNull ImageView imgBack,
      @NonNull TextView tvError, @NonNull TUITextView tvJoin, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull TUITextView tvToken) {
    this.rootView = rootView;
    this.editSecurityCode = editSecurityCode;
    this.imgBack = imgBack;
    this.tvError = tvError;
    this.tvJoin = tvJoin;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvToken = tvToken;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTokenJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTokenJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. The parent, when given, only supplies LayoutParams, and
    // the explicit addView does the attaching, so a true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_token_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTokenJoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // On any null lookup the block is exited with id naming that view. For example, a missing
    // tv_join leaves id at R.id.tv_join and skips tv_tip, tv_title and tv_token.
    missingId: {
      id = R.id.edit_security_code;
      VerifyEditText editSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (editSecurityCode == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TUITextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_token;
      TUITextView tvToken = ViewBindings.findChildViewById(rootView, id);
      if (tvToken == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout, even when
      // every child was found.
      return new ActivityTokenJoinBinding((LinearLayout) rootView, editSecurityCode, imgBack,
          tvError, tvJoin, tvTip, tvTitle, tvToken);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
