/*
 * Holds typed references to the close image and the three share text views of the dialog_share
 * layout, whose root is a TUILinearLayout. The two inflate overloads build that layout and pass
 * its root to bind. bind resolves the four child IDs in a fixed order. It either returns a fully
 * filled instance or throws, naming the first ID it could not find. The fields are set once in the
 * private constructor and never change.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;

public final class DialogShareBinding implements ViewBinding {
  /**
   * This field is private and exposed through getRoot, which returns the TUILinearLayout type so
   * callers need no cast.
   */
  @NonNull
  private final TUILinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvShareFriend;

  @NonNull
  public final TextView tvSharePyq;

  @NonNull
  public final TextView tvShareWechat;

  private DialogShareBinding(@NonNull TUILinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull TextView tvShareFriend, @NonNull TextView tvSharePyq,
      @NonNull TextView tvShareWechat) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvShareFriend = tvShareFriend;
    this.tvSharePyq = tvSharePyq;
    this.tvShareWechat = tvShareWechat;
  }

  @Override
  @NonNull
  public TUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view. When attachToParent is true the root is added
    // here instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_share_friend;
      TextView tvShareFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFriend == null) {
        break missingId;
      }

      id = R.id.tv_share_pyq;
      TextView tvSharePyq = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePyq == null) {
        break missingId;
      }

      id = R.id.tv_share_wechat;
      TextView tvShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWechat == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast to TUILinearLayout throws
      // ClassCastException if the layout root is some other type.
      return new DialogShareBinding((TUILinearLayout) rootView, imgClose, tvShareFriend, tvSharePyq,
          tvShareWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
