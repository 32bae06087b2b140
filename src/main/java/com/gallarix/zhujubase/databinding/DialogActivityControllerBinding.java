/*
 * Binds the activity controller dialog layout, whose LinearLayout root holds four text views
 * looked up by id: one TUITextView and three plain TextViews. inflate turns
 * R.layout.dialog_activity_controller into a view tree and passes its root to bind. bind checks
 * the ids in a fixed order and either returns a holder with every field set or throws
 * NullPointerException naming the first id it could not find.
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

public final class DialogActivityControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TUITextView tvCancel;

  @NonNull
  public final TextView tvCancelActivity;

  @NonNull
  public final TextView tvContactHost;

  @NonNull
  public final TextView tvQuitActivity;

  private DialogActivityControllerBinding(@NonNull LinearLayout rootView,
      @NonNull TUITextView tvCancel, @NonNull TextView tvCancelActivity,
      @NonNull TextView tvContactHost, @NonNull TextView tvQuitActivity) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCancelActivity = tvCancelActivity;
    this.tvContactHost = tvContactHost;
    this.tvQuitActivity = tvQuitActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivityControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true, the root is added to
    // parent after inflation, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_activity_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      // tv_cancel is looked up first, so if it and later views are all absent, only tv_cancel
      // appears in the exception message.
      TUITextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel_activity;
      TextView tvCancelActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelActivity == null) {
        break missingId;
      }

      id = R.id.tv_contact_host;
      TextView tvContactHost = ViewBindings.findChildViewById(rootView, id);
      if (tvContactHost == null) {
        break missingId;
      }

      id = R.id.tv_quit_activity;
      TextView tvQuitActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuitActivity == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; this cast is reached only when all four children
      // were found.
      return new DialogActivityControllerBinding((LinearLayout) rootView, tvCancel,
          tvCancelActivity, tvContactHost, tvQuitActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
