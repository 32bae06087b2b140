/*
 * Inflates or wraps the dialog_select_picker_layout layout and holds its LinearLayout root, cancel
 * and confirm TextViews and a LoopView from the com.weigan.loopview library. Callers go through
 * inflate or bind, because the constructor is private. bind calls the constructor only after all
 * three children are found, so the public fields are never null. A layout whose root is not a
 * LinearLayout makes bind fail with a ClassCastException at the cast.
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

import com.weigan.loopview.LoopView;
import com.gallarix.zhujubase.R;

public final class DialogSelectPickerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LoopView loopView;

  private DialogSelectPickerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull LoopView loopView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.loopView = loopView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it, while the false flag keeps
    // the returned view as the layout root.
    View root = inflater.inflate(R.layout.dialog_select_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPickerLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id still in "id".
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.loop_view;
      LoopView loopView = ViewBindings.findChildViewById(rootView, id);
      if (loopView == null) {
        break missingId;
      }

      return new DialogSelectPickerLayoutBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          loopView);
    }
    // getResourceName turns the int id into a "package:type/name" string. For example, a missing
    // loop_view, after btn_cancel and btn_confirm were found, produces a message ending in
    // ":id/loop_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
