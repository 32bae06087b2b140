/*
 * Gives typed access to the confirm text view and the four money text views of the
 * dialog_store_recharge layout. The inflate overloads create the layout from resources and route
 * its root into bind. bind resolves tv_confirm and then tv_money1 to tv_money4, stopping at the
 * first absent view. All six references are fixed at construction, and getRoot returns the
 * LinearLayout root.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class DialogStoreRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TUITextView tvConfirm;

  @NonNull
  public final TextView tvMoney1;

  @NonNull
  public final TextView tvMoney2;

  @NonNull
  public final TextView tvMoney3;

  @NonNull
  public final TextView tvMoney4;

  private DialogStoreRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull TUITextView tvConfirm, @NonNull TextView tvMoney1, @NonNull TextView tvMoney2,
      @NonNull TextView tvMoney3, @NonNull TextView tvMoney4) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvMoney1 = tvMoney1;
    this.tvMoney2 = tvMoney2;
    this.tvMoney3 = tvMoney3;
    this.tvMoney4 = tvMoney4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoreRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, then added to parent only on request. So
   * attachToParent true with a null parent fails with a NullPointerException at addView.
   */
  @NonNull
  public static DialogStoreRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_store_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoreRechargeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // tv_confirm is checked before the money views. A layout missing both it and tv_money2
      // therefore reports tv_confirm.
      id = R.id.tv_confirm;
      TUITextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_money1;
      TextView tvMoney1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney1 == null) {
        break missingId;
      }

      id = R.id.tv_money2;
      TextView tvMoney2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney2 == null) {
        break missingId;
      }

      id = R.id.tv_money3;
      TextView tvMoney3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney3 == null) {
        break missingId;
      }

      id = R.id.tv_money4;
      TextView tvMoney4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney4 == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout root has that type. Any other root throws
      // ClassCastException here.
      return new DialogStoreRechargeBinding((LinearLayout) rootView, tvConfirm, tvMoney1, tvMoney2,
          tvMoney3, tvMoney4);
    }
    // getResourceName turns the numeric id into its full name. The message then reads like
    // "Missing required view with ID: package:id/tv_money3" rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
