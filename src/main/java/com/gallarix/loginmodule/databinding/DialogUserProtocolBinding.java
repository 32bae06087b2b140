/*
 * Holds the dialog_user_protocol layout: a LinearLayout root with TextView tvCancel, TUITextView
 * tvConfirm and TextView tvContent. Both inflate overloads end in bind, which can also wrap a view
 * inflated elsewhere. bind resolves the three children by ID in a fixed order. It then either
 * calls the private constructor with all of them or throws for the first one absent.
 */
package com.gallarix.loginmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.loginmodule.R;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class DialogUserProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TUITextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  private DialogUserProtocolBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TUITextView tvConfirm, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the dialog layout's top view and not the parent.
    View root = inflater.inflate(R.layout.dialog_user_protocol, parent, false);
    // A null parent with attachToParent true fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserProtocolBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its
    // resource name.
    int id;
    missingId: {
      // tv_cancel is checked first, so when it is missing it is the one reported, even if others
      // are missing too.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // The lookup result is typed as TUITextView, so a view of another class under tv_confirm
      // fails with a cast error, not a missing-view error.
      TUITextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root must be a LinearLayout for the
      // cast.
      return new DialogUserProtocolBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvContent);
    }
    // Example: with tv_content absent, id ends as R.id.tv_content and the message names it in
    // package:id/tv_content form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
