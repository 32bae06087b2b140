/*
 * Wraps the face-to-face create layout, whose FrameLayout root holds a back image and two
 * TUITextView children. inflate produces the root, and bind finds the three children by id beneath
 * it, throwing a NullPointerException that names the first id it cannot find.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ActivityFaceToFaceCreateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TUITextView tvCreate;

  @NonNull
  public final TUITextView tvJoin;

  private ActivityFaceToFaceCreateBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgBack, @NonNull TUITextView tvCreate, @NonNull TUITextView tvJoin) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.tvCreate = tvCreate;
    this.tvJoin = tvJoin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceToFaceCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceToFaceCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the layout root, not the parent, is returned; attachment happens on the
    // next lines and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_face_to_face_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceToFaceCreateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Checked in the order img_back, tv_create, tv_join; if tv_create and tv_join are both
      // absent, the message names tv_create.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TUITextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TUITextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, which throws ClassCastException for any other root type.
      return new ActivityFaceToFaceCreateBinding((FrameLayout) rootView, imgBack, tvCreate, tvJoin);
    }
    // id holds the value of the failed lookup, resolved here to its package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
