/*
 * Binds the layout R.layout.dialog_address_go_on: a TUILinearLayout root holding a TUITextView
 * under tv_cancel and a TUILinearLayout under tv_go_map. inflate builds the tree, and bind looks
 * up both ids in that order, either returning the holder or throwing a NullPointerException that
 * names the first missing id.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class DialogAddressGoOnBinding implements ViewBinding {
  @NonNull
  private final TUILinearLayout rootView;

  @NonNull
  public final TUITextView tvCancel;

  /**
   * Typed as TUILinearLayout, not a text view; bind requires the view under R.id.tv_go_map to be
   * that class.
   */
  @NonNull
  public final TUILinearLayout tvGoMap;

  private DialogAddressGoOnBinding(@NonNull TUILinearLayout rootView,
      @NonNull TUITextView tvCancel, @NonNull TUILinearLayout tvGoMap) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvGoMap = tvGoMap;
  }

  @Override
  @NonNull
  public TUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressGoOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressGoOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent true adds the root to parent afterwards and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_address_go_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressGoOnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TUITextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_go_map;
      TUILinearLayout tvGoMap = ViewBindings.findChildViewById(rootView, id);
      if (tvGoMap == null) {
        break missingId;
      }

      // Reached only when both lookups found views; the root must itself be a TUILinearLayout.
      return new DialogAddressGoOnBinding((TUILinearLayout) rootView, tvCancel, tvGoMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
