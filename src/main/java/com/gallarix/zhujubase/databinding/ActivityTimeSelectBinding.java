/*
 * Binds the time selection layout. bind finds the day picker and the clear and confirm text views
 * under the root. It either returns a binding holding all three or throws, naming the first id it
 * could not find. inflate is the entry point when the view tree does not exist yet.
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
import com.gallarix.zhujubase.calendar.DayPickerView;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ActivityTimeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DayPickerView daypickeview;

  @NonNull
  public final TUITextView tvClear;

  @NonNull
  public final TUITextView tvConfirm;

  private ActivityTimeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull DayPickerView daypickeview, @NonNull TUITextView tvClear,
      @NonNull TUITextView tvConfirm) {
    this.rootView = rootView;
    this.daypickeview = daypickeview;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attachment happens below. A null parent
    // with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches the root's descendants. On a miss, break jumps past the return to the
      // exception code with id still set.
      id = R.id.daypickeview;
      DayPickerView daypickeview = ViewBindings.findChildViewById(rootView, id);
      if (daypickeview == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TUITextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TUITextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Requires a LinearLayout root, and other root types fail the cast.
      return new ActivityTimeSelectBinding((LinearLayout) rootView, daypickeview, tvClear,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
