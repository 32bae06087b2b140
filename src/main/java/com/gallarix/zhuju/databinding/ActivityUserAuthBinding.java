/*
 * Holds typed references to the five views of the activity_user_auth layout under its LinearLayout
 * root. Both inflate overloads end in bind, and bind can also take a root that was inflated
 * elsewhere. bind looks every view up once and stores it in a final field. A layout lacking any of
 * the IDs fails there, not at first use.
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
import com.gallarix.zhujubase.widget.tuiview.TUIEditText;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ActivityUserAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TUIEditText etName;

  @NonNull
  public final TUIEditText etNumber;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TUITextView tvCheck;

  @NonNull
  public final TUITextView tvNext;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityUserAuthBinding(@NonNull LinearLayout rootView, @NonNull TUIEditText etName,
      @NonNull TUIEditText etNumber, @NonNull ImageView imgBack, @NonNull TUITextView tvCheck,
      @NonNull TUITextView tvNext) {
    this.rootView = rootView;
    this.etName = etName;
    this.etNumber = etNumber;
    this.imgBack = imgBack;
    this.tvCheck = tvCheck;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to addView below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAuthBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.et_name;
      TUIEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_number;
      TUIEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TUITextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TUITextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityUserAuthBinding((LinearLayout) rootView, etName, etNumber, imgBack,
          tvCheck, tvNext);
    }
    // Reached only by a break, with id still holding the ID whose lookup returned null. For
    // example, a layout without tv_check yields a message ending in that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
