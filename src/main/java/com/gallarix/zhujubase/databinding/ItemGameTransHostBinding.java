/*
 * Inflates or wraps the item_game_trans_host layout. Its root is a TUILinearLayout holding two
 * TUIImageViews, a RoundImageView from com.gallarix.plugin_widget, an ImageView and a name
 * TextView. Both inflate overloads hand the inflated root to bind, which looks up img_check,
 * img_gender, img_header, img_invalid and tv_name in that order. Only when all five resolve does
 * it call the private constructor, so each public field is non-null on any instance. The first
 * missing view raises a NullPointerException that names its id.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.widget.tuiview.TUIImageView;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;

public final class ItemGameTransHostBinding implements ViewBinding {
  @NonNull
  private final TUILinearLayout rootView;

  @NonNull
  public final TUIImageView imgCheck;

  @NonNull
  public final TUIImageView imgGender;

  @NonNull
  public final RoundImageView imgHeader;

  @NonNull
  public final ImageView imgInvalid;

  @NonNull
  public final TextView tvName;

  private ItemGameTransHostBinding(@NonNull TUILinearLayout rootView,
      @NonNull TUIImageView imgCheck, @NonNull TUIImageView imgGender,
      @NonNull RoundImageView imgHeader, @NonNull ImageView imgInvalid, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.imgGender = imgGender;
    this.imgHeader = imgHeader;
    this.imgInvalid = imgInvalid;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameTransHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameTransHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_trans_host, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameTransHostBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id still in "id".
    int id;
    // Example: if img_check and img_gender resolve but img_header does not, id is R.id.img_header
    // on exit, and img_invalid and tv_name are never checked.
    missingId: {
      id = R.id.img_check;
      TUIImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_gender;
      TUIImageView imgGender = ViewBindings.findChildViewById(rootView, id);
      if (imgGender == null) {
        break missingId;
      }

      id = R.id.img_header;
      RoundImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_invalid;
      ImageView imgInvalid = ViewBindings.findChildViewById(rootView, id);
      if (imgInvalid == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a TUILinearLayout or a subclass.
      // Otherwise it throws ClassCastException, even after all five lookups have passed.
      return new ItemGameTransHostBinding((TUILinearLayout) rootView, imgCheck, imgGender, imgHeader,
          imgInvalid, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
