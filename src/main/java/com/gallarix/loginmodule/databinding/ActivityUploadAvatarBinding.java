/*
 * Holds the activity_upload_avatar layout: a TUIFrameLayout root plus eight child views, among
 * them an EditText, an ImageView, a RoundImageView, two TUILinearLayout and three TUITextView. The
 * two inflate overloads create the view tree and pass it to bind, and bind can also be called
 * directly on a view that is already inflated. bind looks up each child by ID and fills the final
 * fields through the private constructor only when none is missing.
 */
package com.gallarix.loginmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.loginmodule.R;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.widget.tuiview.TUIFrameLayout;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ActivityUploadAvatarBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to TUIFrameLayout, so the layout must
   * keep that type at its top.
   */
  @NonNull
  private final TUIFrameLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundImageView ivUpload;

  @NonNull
  public final TUILinearLayout llFemale;

  @NonNull
  public final TUILinearLayout llMale;

  @NonNull
  public final TUITextView tvFemale;

  @NonNull
  public final TUITextView tvMale;

  @NonNull
  public final TUITextView tvNext;

  private ActivityUploadAvatarBinding(@NonNull TUIFrameLayout rootView, @NonNull EditText etName,
      @NonNull ImageView ivBack, @NonNull RoundImageView ivUpload,
      @NonNull TUILinearLayout llFemale, @NonNull TUILinearLayout llMale,
      @NonNull TUITextView tvFemale, @NonNull TUITextView tvMale, @NonNull TUITextView tvNext) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivBack = ivBack;
    this.ivUpload = ivUpload;
    this.llFemale = llFemale;
    this.llMale = llMale;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public TUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree whose root is not sized against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root itself rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_upload_avatar, parent, false);
    // parent must be non-null when this flag is true, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadAvatarBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its
    // resource name.
    int id;
    // Lookups run in field order, so when several views are missing, only the first one in this
    // order is reported.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      RoundImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.ll_female;
      TUILinearLayout llFemale = ViewBindings.findChildViewById(rootView, id);
      if (llFemale == null) {
        break missingId;
      }

      id = R.id.ll_male;
      TUILinearLayout llMale = ViewBindings.findChildViewById(rootView, id);
      if (llMale == null) {
        break missingId;
      }

      id = R.id.tv_female;
      TUITextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TUITextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TUITextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast happens only after all eight children are found, so a wrong root type is reported
      // as a ClassCastException, not as a missing view.
      return new ActivityUploadAvatarBinding((TUIFrameLayout) rootView, etName, ivBack, ivUpload,
          llFemale, llMale, tvFemale, tvMale, tvNext);
    }
    // Example: if only tv_next is absent, id ends as R.id.tv_next and the exception text ends with
    // that resource's package:id/tv_next name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
