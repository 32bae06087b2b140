/*
 * Binds the layout R.layout.dialog_add_private_red_pkg: two EditText fields, a close ImageView and
 * a TUITextView, all under a TUILinearLayout root. inflate produces the tree and bind resolves the
 * four children by id in order, returning an immutable holder only when all of them are present.
 * getRoot returns the TUILinearLayout type, so callers get the custom root without a cast.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class DialogAddPrivateRedPkgBinding implements ViewBinding {
  @NonNull
  private final TUILinearLayout rootView;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TUITextView tvPost;

  private DialogAddPrivateRedPkgBinding(@NonNull TUILinearLayout rootView,
      @NonNull EditText etCount, @NonNull EditText etMsg, @NonNull ImageView imgClose,
      @NonNull TUITextView tvPost) {
    this.rootView = rootView;
    this.etCount = etCount;
    this.etMsg = etMsg;
    this.imgClose = imgClose;
    this.tvPost = tvPost;
  }

  @Override
  @NonNull
  public TUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPrivateRedPkgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attaching, so the root
    // gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPrivateRedPkgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_private_red_pkg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPrivateRedPkgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_count;
      // et_count and et_msg are ids also used by DialogAddRedPkgBinding, but each bind only
      // searches beneath the rootView it is given.
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.et_msg;
      EditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TUITextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      return new DialogAddPrivateRedPkgBinding((TUILinearLayout) rootView, etCount, etMsg, imgClose,
          tvPost);
    }
    // Reached only after a break. getResourceName turns the numeric id into a package:id/entry
    // string; for example, a missing close image is reported as img_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
