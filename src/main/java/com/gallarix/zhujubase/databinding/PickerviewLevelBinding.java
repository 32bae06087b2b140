/*
 * Binds the pickerview_level layout: a container plus three WheelView columns named options1 to
 * options3, on a LinearLayout root. inflate builds the tree and passes the root to bind. bind
 * looks up the container first, then the wheels in number order, and stops at the first gap by
 * throwing a NullPointerException that names that ID. Fields are only set through the private
 * constructor, so a returned binding never has a null view.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.widget.pickview.wheelview.WheelView;

public final class PickerviewLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout levelPicker;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  private PickerviewLevelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout levelPicker, @NonNull WheelView options1, @NonNull WheelView options2,
      @NonNull WheelView options3) {
    this.rootView = rootView;
    this.levelPicker = levelPicker;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching later by addView keeps the inflated root as the bound view; a true attachToParent
    // with a null parent cannot be added.
    View root = inflater.inflate(R.layout.pickerview_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // levelPicker is checked before any wheel, so a layout missing both levelPicker and options2
      // reports levelPicker.
      id = R.id.levelPicker;
      LinearLayout levelPicker = ViewBindings.findChildViewById(rootView, id);
      if (levelPicker == null) {
        break missingId;
      }

      id = R.id.options1;
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = ViewBindings.findChildViewById(rootView, id);
      if (options3 == null) {
        break missingId;
      }

      // All four lookups have passed; the cast then requires the root to be a LinearLayout, or
      // ClassCastException is thrown.
      return new PickerviewLevelBinding((LinearLayout) rootView, levelPicker, options1, options2,
          options3);
    }
    // Reports whichever ID stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
