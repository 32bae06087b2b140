/*
 * Binds the dialog_fragment_notify_permissions layout, a LinearLayout holding a Button, an
 * ImageView and a TextView, to typed fields. Callers inflate the layout through one of the inflate
 * overloads, both of which pass the new tree to bind, or they call bind on a tree they already
 * have. bind checks the three ids in turn and returns only a complete binding.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhujubase.R;

public final class DialogFragmentNotifyPermissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  /**
   * Only bind calls this, after each view has been confirmed non-null.
   */
  private DialogFragmentNotifyPermissionsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull ImageView ivClose, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentNotifyPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root, so its layout_ attributes
    // stay unapplied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentNotifyPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. That keeps the returned root the layout's own root,
    // whatever attachToParent says.
    View root = inflater.inflate(R.layout.dialog_fragment_notify_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentNotifyPermissionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // btn_submit is checked first, then iv_close, then tv_content. If btn_submit is missing, the
    // message names it even if the other two are also absent.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new DialogFragmentNotifyPermissionsBinding((LinearLayout) rootView, btnSubmit, ivClose,
          tvContent);
    }
    // Resolves the failing id to its package:type/entry name for the message. For example, a
    // missing close image gives a name ending in id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
