/*
 * Binds the account benefits dialog layout, whose root is a LinearLayout, to its close image and
 * its TUITextView. The inflate overloads build the layout and pass its root to bind. bind looks up
 * both children by id and creates the binding only if both are found. Otherwise it throws an
 * exception that names the missing id's resource.
 */
package com.gallarix.zhuju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhuju.R;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class DialogAccountBenefitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TUITextView tvOpen;

  private DialogAccountBenefitsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull TUITextView tvOpen) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving attachment and parent-based layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_account_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountBenefitsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TUITextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new DialogAccountBenefitsBinding((LinearLayout) rootView, imgClose, tvOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
