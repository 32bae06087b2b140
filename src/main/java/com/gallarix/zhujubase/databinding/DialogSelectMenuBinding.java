/*
 * Inflates or wraps the dialog_select_menu layout and exposes its root TUILinearLayout, two
 * TUITextView buttons and a close ImageView as final fields. Both inflate overloads end in bind,
 * the only caller of the private constructor. Every field is therefore non-null once an instance
 * exists. bind looks the children up in a fixed order and throws on the first one that is absent
 * from the tree.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class DialogSelectMenuBinding implements ViewBinding {
  @NonNull
  private final TUILinearLayout rootView;

  @NonNull
  public final TUITextView btnCancel;

  @NonNull
  public final TUITextView btnLogout;

  @NonNull
  public final ImageView imgClose;

  private DialogSelectMenuBinding(@NonNull TUILinearLayout rootView,
      @NonNull TUITextView btnCancel, @NonNull TUITextView btnLogout,
      @NonNull ImageView imgClose) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLogout = btnLogout;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public TUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attaching happens below so that bind receives the inflated root rather than the parent. A
    // true attachToParent needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_select_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectMenuBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id still in "id".
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TUITextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      TUITextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      return new DialogSelectMenuBinding((TUILinearLayout) rootView, btnCancel, btnLogout,
          imgClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
