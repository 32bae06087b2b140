/*
 * Binds the view_layout_gender_age layout, exposing an age text and gender image inside a
 * LinearLayout root that is also exposed as itemLayout. inflate builds the tree and passes its
 * root to bind. bind looks up age_tv and then gender_iv and throws a NullPointerException naming
 * the first one missing.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhujubase.R;

public final class ViewLayoutGenderAgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ageTv;

  @NonNull
  public final ImageView genderIv;

  @NonNull
  public final LinearLayout itemLayout;

  private ViewLayoutGenderAgeBinding(@NonNull LinearLayout rootView, @NonNull TextView ageTv,
      @NonNull ImageView genderIv, @NonNull LinearLayout itemLayout) {
    this.rootView = rootView;
    this.ageTv = ageTv;
    this.genderIv = genderIv;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutGenderAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutGenderAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets this layout's root; addView runs only on request and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_layout_gender_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutGenderAgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // age_tv is checked before gender_iv, so a layout missing both reports age_tv.
      id = R.id.age_tv;
      TextView ageTv = ViewBindings.findChildViewById(rootView, id);
      if (ageTv == null) {
        break missingId;
      }

      id = R.id.gender_iv;
      ImageView genderIv = ViewBindings.findChildViewById(rootView, id);
      if (genderIv == null) {
        break missingId;
      }

      // Unlike the empty and error bindings, the root is cast only after both children are found.
      // A layout that lacks a child therefore throws NullPointerException even when its root is
      // not a LinearLayout; ClassCastException comes only when both children exist.
      LinearLayout itemLayout = (LinearLayout) rootView;

      return new ViewLayoutGenderAgeBinding((LinearLayout) rootView, ageTv, genderIv, itemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
