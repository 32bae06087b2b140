/*
 * Binds the dialog_dynamic_controller layout, a LinearLayout holding two TextViews, to typed
 * fields. Both inflate overloads end in bind. bind throws a NullPointerException naming the first
 * of the two ids it cannot find, and builds the binding only after both lookups succeed.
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

public final class DialogDynamicControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBlack;

  @NonNull
  public final TextView tvReport;

  /**
   * Private: only bind creates instances, after confirming that tvBlack and tvReport were both
   * found.
   */
  private DialogDynamicControllerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBlack,
      @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.tvBlack = tvBlack;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDynamicControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDynamicControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by the following step, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_dynamic_controller, parent, false);
    // Callers that pass true must also pass a non-null parent; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDynamicControllerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If tv_black exists but tv_report does not, the second check breaks with id set to
    // R.id.tv_report, and that id's resource name goes into the exception message.
    missingId: {
      id = R.id.tv_black;
      TextView tvBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvBlack == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // A layout whose root is not a LinearLayout fails here with ClassCastException after both
      // children were found.
      return new DialogDynamicControllerBinding((LinearLayout) rootView, tvBlack, tvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
