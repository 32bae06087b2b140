/*
 * Binds the item_user_detail_photo_list layout: a TUIRelativeLayout root holding a RoundImageView
 * photo and a TUIView check view. inflate creates the tree, and bind searches it for iv_photo and
 * then view_check. bind returns a binding when both exist and otherwise throws a
 * NullPointerException carrying the missing ID's resource name.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.widget.tuiview.TUIRelativeLayout;
import com.gallarix.zhujubase.widget.tuiview.TUIView;

public final class ItemUserDetailPhotoListBinding implements ViewBinding {
  @NonNull
  private final TUIRelativeLayout rootView;

  @NonNull
  public final RoundImageView ivPhoto;

  @NonNull
  public final TUIView viewCheck;

  private ItemUserDetailPhotoListBinding(@NonNull TUIRelativeLayout rootView,
      @NonNull RoundImageView ivPhoto, @NonNull TUIView viewCheck) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.viewCheck = viewCheck;
  }

  @Override
  @NonNull
  public TUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserDetailPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDetailPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. If asked, the view is attached by the addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_detail_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserDetailPhotoListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The root is cast only at the return, so a root that is not a TUIRelativeLayout raises
    // ClassCastException only after both children have been found. A missing child is reported
    // before the type of the root is ever checked.
    missingId: {
      id = R.id.iv_photo;
      RoundImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.view_check;
      TUIView viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      return new ItemUserDetailPhotoListBinding((TUIRelativeLayout) rootView, ivPhoto, viewCheck);
    }
    // id here is whichever of iv_photo or view_check was searched last before the break, which is
    // the first of the two that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
