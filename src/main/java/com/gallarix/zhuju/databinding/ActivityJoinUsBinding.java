/*
 * Binds the join-us layout, rooted in a FrameLayout, to eight required views: three TUIEditText
 * inputs, a back ImageView and four TUITextViews. Both inflate overloads inflate the layout and
 * pass its root to bind, which resolves each id in order. If any view is absent, bind throws
 * naming the first missing one. A returned binding therefore has every field set.
 */
package com.gallarix.zhuju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhuju.R;
import com.gallarix.zhujubase.widget.tuiview.TUIEditText;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ActivityJoinUsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TUIEditText etCity;

  @NonNull
  public final TUIEditText etName;

  @NonNull
  public final TUIEditText etPhone;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TUITextView tvKtv;

  @NonNull
  public final TUITextView tvPoker;

  @NonNull
  public final TUITextView tvSubmit;

  @NonNull
  public final TUITextView tvTea;

  /**
   * Private; bind calls it only after all eight lookups have returned views.
   */
  private ActivityJoinUsBinding(@NonNull FrameLayout rootView, @NonNull TUIEditText etCity,
      @NonNull TUIEditText etName, @NonNull TUIEditText etPhone, @NonNull ImageView imgBack,
      @NonNull TUITextView tvKtv, @NonNull TUITextView tvPoker, @NonNull TUITextView tvSubmit,
      @NonNull TUITextView tvTea) {
    this.rootView = rootView;
    this.etCity = etCity;
    this.etName = etName;
    this.etPhone = etPhone;
    this.imgBack = imgBack;
    this.tvKtv = tvKtv;
    this.tvPoker = tvPoker;
    this.tvSubmit = tvSubmit;
    this.tvTea = tvTea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the result is the layout root; the parent, if any, provides
    // layout params. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_join_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run et_city, et_name, et_phone, img_back, tv_ktv, tv_poker, tv_submit, tv_tea. A
    // break leaves the first missing id in id, so with both et_phone and tv_tea absent, only
    // et_phone is reported.
    missingId: {
      id = R.id.et_city;
      TUIEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_name;
      TUIEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TUIEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // img_back is the only lookup here typed as a plain ImageView; each lookup casts to its
      // declared type, so a view of another class under this id throws ClassCastException.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_ktv;
      TUITextView tvKtv = ViewBindings.findChildViewById(rootView, id);
      if (tvKtv == null) {
        break missingId;
      }

      id = R.id.tv_poker;
      TUITextView tvPoker = ViewBindings.findChildViewById(rootView, id);
      if (tvPoker == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TUITextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tea;
      TUITextView tvTea = ViewBindings.findChildViewById(rootView, id);
      if (tvTea == null) {
        break missingId;
      }

      // All eight views were found; the cast requires the root to be a FrameLayout.
      return new ActivityJoinUsBinding((FrameLayout) rootView, etCity, etName, etPhone, imgBack,
          tvKtv, tvPoker, tvSubmit, tvTea);
    }
    // Converts the unresolved id into its resource name, which is then thrown as
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
