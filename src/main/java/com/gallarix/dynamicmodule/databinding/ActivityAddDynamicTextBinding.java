/*
 * View binding for activity_add_dynamic_text. The inflate overloads inflate the layout without
 * attaching it, add it to the parent only when asked, and then pass the root to bind. bind looks
 * up each required child by id and builds an instance that holds final references to them. The
 * root RelativeLayout is also exposed as rlContainer. If any required child is missing, bind
 * throws a NullPointerException instead of returning a partial binding.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ActivityAddDynamicTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgContentSize;

  /**
   * This is the same object as the root view; bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TUITextView tvColor1;

  @NonNull
  public final TUITextView tvColor2;

  @NonNull
  public final TUITextView tvColor3;

  @NonNull
  public final TUITextView tvColor4;

  @NonNull
  public final TUITextView tvPub;

  @NonNull
  public final EditText tvTitle;

  private ActivityAddDynamicTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgContentSize, @NonNull RelativeLayout rlContainer,
      @NonNull RelativeLayout rlHeader, @NonNull ImageView tvCancel,
      @NonNull TUITextView tvColor1, @NonNull TUITextView tvColor2, @NonNull TUITextView tvColor3,
      @NonNull TUITextView tvColor4, @NonNull TUITextView tvPub, @NonNull EditText tvTitle) {
    this.rootView = rootView;
    this.imgContentSize = imgContentSize;
    this.rlContainer = rlContainer;
    this.rlHeader = rlHeader;
    this.tvCancel = tvCancel;
    this.tvColor1 = tvColor1;
    this.tvColor2 = tvColor2;
    this.tvColor3 = tvColor3;
    this.tvColor4 = tvColor4;
    this.tvPub = tvPub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDynamicTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDynamicTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false and then added by hand when asked.
    // attachToParent true therefore needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_add_dynamic_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDynamicTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing id, so
    // the code after the block can name it. For example, a missing tv_cancel leaves id equal to
    // R.id.tv_cancel.
    missingId: {
      id = R.id.img_content_size;
      ImageView imgContentSize = ViewBindings.findChildViewById(rootView, id);
      if (imgContentSize == null) {
        break missingId;
      }

      // A ClassCastException follows if the layout's root is not a RelativeLayout.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_color_1;
      TUITextView tvColor1 = ViewBindings.findChildViewById(rootView, id);
      if (tvColor1 == null) {
        break missingId;
      }

      id = R.id.tv_color_2;
      TUITextView tvColor2 = ViewBindings.findChildViewById(rootView, id);
      if (tvColor2 == null) {
        break missingId;
      }

      id = R.id.tv_color_3;
      TUITextView tvColor3 = ViewBindings.findChildViewById(rootView, id);
      if (tvColor3 == null) {
        break missingId;
      }

      id = R.id.tv_color_4;
      TUITextView tvColor4 = ViewBindings.findChildViewById(rootView, id);
      if (tvColor4 == null) {
        break missingId;
      }

      id = R.id.tv_pub;
      TUITextView tvPub = ViewBindings.findChildViewById(rootView, id);
      if (tvPub == null) {
        break missingId;
      }

      id = R.id.tv_title;
      EditText tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAddDynamicTextBinding((RelativeLayout) rootView, imgContentSize,
          rlContainer, rlHeader, tvCancel, tvColor1, tvColor2, tvColor3, tvColor4, tvPub, tvTitle);
    }
    // getResourceName returns the full "package:type/entry" name, which makes the message point to
    // the exact missing view. It throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
