/*
 * Binds the add-bank-card layout, rooted in a LinearLayout, to five required children: one plain
 * EditText, two TUITextViews and two TUIEditTexts. Callers use either inflate overload or hand an
 * existing root straight to bind. bind resolves the ids in a fixed order and either returns a
 * fully populated binding or throws naming the first missing id.
 */
package com.gallarix.zhuju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhuju.R;
import com.gallarix.zhujubase.widget.tuiview.TUIEditText;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ActivityAddBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a plain EditText, unlike the TUIEditText fields; the lookup casts to whatever type is
   * declared here, so changing the layout's view class requires changing this type too.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TUITextView tvGetCode;

  @NonNull
  public final TUITextView tvNext;

  @NonNull
  public final TUIEditText tvNumber;

  @NonNull
  public final TUIEditText tvVerifyCode;

  /**
   * Private; bind is the only caller, and by the time it runs every argument has been found.
   */
  private ActivityAddBankCardBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhone,
      @NonNull TUITextView tvGetCode, @NonNull TUITextView tvNext, @NonNull TUIEditText tvNumber,
      @NonNull TUIEditText tvVerifyCode) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.tvGetCode = tvGetCode;
    this.tvNext = tvNext;
    this.tvNumber = tvNumber;
    this.tvVerifyCode = tvVerifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that bind receives the layout root; attaching with a null parent
    // throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.activity_add_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBankCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order et_phone, tv_get_code, tv_next, tv_number, tv_verify_code, and the
    // break keeps the id of the first one that returned null. For example, with only tv_next
    // absent, the first two succeed and the message names tv_next.
    missingId: {
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TUITextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TUITextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TUIEditText tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_verify_code;
      TUIEditText tvVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ActivityAddBankCardBinding((LinearLayout) rootView, etPhone, tvGetCode, tvNext,
          tvNumber, tvVerifyCode);
    }
    // The resource name is looked up only on this failure path, then thrown as
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
