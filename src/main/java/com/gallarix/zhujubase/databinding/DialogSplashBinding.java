/*
 * Inflates or wraps the dialog_splash layout and holds its LinearLayout root, a content TextView,
 * accept and cancel TUITextViews and two protocol TextViews. Instances exist only through bind,
 * called directly or through either inflate overload, and bind builds one only after all five
 * children are found. Lookup runs content, tv_accept, tv_cancel, tv_private_protocol and then
 * tv_user_protocol. A layout missing several of them therefore reports only the earliest.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class DialogSplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TUITextView tvAccept;

  @NonNull
  public final TUITextView tvCancel;

  @NonNull
  public final TextView tvPrivateProtocol;

  @NonNull
  public final TextView tvUserProtocol;

  private DialogSplashBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TUITextView tvAccept, @NonNull TUITextView tvCancel,
      @NonNull TextView tvPrivateProtocol, @NonNull TextView tvUserProtocol) {
    this.rootView = rootView;
    this.content = content;
    this.tvAccept = tvAccept;
    this.tvCancel = tvCancel;
    this.tvPrivateProtocol = tvPrivateProtocol;
    this.tvUserProtocol = tvUserProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSplashBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id still in "id".
    int id;
    // Example: if content and tv_accept are present but tv_cancel is absent, id holds
    // R.id.tv_cancel when the block is left. The two protocol views are then never searched.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TUITextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TUITextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_private_protocol;
      TextView tvPrivateProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateProtocol == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      TextView tvUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      return new DialogSplashBinding((LinearLayout) rootView, content, tvAccept, tvCancel,
          tvPrivateProtocol, tvUserProtocol);
    }
    // Resolving the name through the view's Resources makes the message show the package-qualified
    // id name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
