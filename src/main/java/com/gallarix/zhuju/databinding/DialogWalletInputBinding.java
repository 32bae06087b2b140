/*
 * Binds the wallet input dialog layout, a LinearLayout root that holds a single TUITextView named
 * tvWaitUser. inflate creates the layout and passes its root to bind. bind either finds that one
 * child and wraps it with the root, or throws an exception naming its id.
 */
package com.gallarix.zhuju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhuju.R;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class DialogWalletInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TUITextView tvWaitUser;

  private DialogWalletInputBinding(@NonNull LinearLayout rootView,
      @NonNull TUITextView tvWaitUser) {
    this.rootView = rootView;
    this.tvWaitUser = tvWaitUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params during inflation; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_wallet_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Only one view is required, so every failure from bind names tv_wait_user.
      id = R.id.tv_wait_user;
      TUITextView tvWaitUser = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitUser == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw.
      return new DialogWalletInputBinding((LinearLayout) rootView, tvWaitUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
