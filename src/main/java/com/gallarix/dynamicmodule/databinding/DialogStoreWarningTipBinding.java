/*
 * Binds the single confirm text view of the dialog_store_warning_tip layout, whose root is a
 * LinearLayout. inflate creates the layout and passes its root to bind. With only one lookup, bind
 * needs no labeled block and throws directly when tv_confirm is absent.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class DialogStoreWarningTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TUITextView tvConfirm;

  private DialogStoreWarningTipBinding(@NonNull LinearLayout rootView,
      @NonNull TUITextView tvConfirm) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoreWarningTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreWarningTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_store_warning_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoreWarningTipBinding bind(@NonNull View rootView) {
    // The error path is written inline here, and the message still carries the full resource name
    // of tv_confirm, such as package:id/tv_confirm.
    int id = R.id.tv_confirm;
    TUITextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
    if (tvConfirm == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
    return new DialogStoreWarningTipBinding((LinearLayout) rootView, tvConfirm);
  }
}
