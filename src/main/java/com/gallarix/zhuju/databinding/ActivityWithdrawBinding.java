/*
 * Binds the activity_withdraw layout: one EditText and six TextViews under a LinearLayout root.
 * Inflating through either overload ends in bind, which resolves the seven IDs once in field order
 * and stores them in final fields. If any is absent, bind throws a NullPointerException naming the
 * first such ID, so a returned binding always has every view.
 */
package com.gallarix.zhuju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhuju.R;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only field typed as EditText; the other six are typed as TextView.
   */
  @NonNull
  public final EditText etMoney;

  @NonNull
  public final TextView tvBankCard;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvServiceCharge;

  @NonNull
  public final TextView tvWithAll;

  /**
   * Private; reachable only from bind once all seven lookups have returned non-null views.
   */
  private ActivityWithdrawBinding(@NonNull LinearLayout rootView, @NonNull EditText etMoney,
      @NonNull TextView tvBankCard, @NonNull TextView tvMoney, @NonNull TextView tvNext,
      @NonNull TextView tvRate, @NonNull TextView tvServiceCharge, @NonNull TextView tvWithAll) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.tvBankCard = tvBankCard;
    this.tvMoney = tvMoney;
    this.tvNext = tvNext;
    this.tvRate = tvRate;
    this.tvServiceCharge = tvServiceCharge;
    this.tvWithAll = tvWithAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    // Adding here, instead of passing true to the inflater, keeps the inflater returning the
    // layout's own root, which bind needs. With true, the inflater would return the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.et_money;
      // findChildViewById searches the children of rootView and their subtrees and returns null
      // when nothing matches, which is the case the break handles.
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.tv_bank_card;
      TextView tvBankCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCard == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_service_charge;
      TextView tvServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCharge == null) {
        break missingId;
      }

      id = R.id.tv_with_all;
      TextView tvWithAll = ViewBindings.findChildViewById(rootView, id);
      if (tvWithAll == null) {
        break missingId;
      }

      return new ActivityWithdrawBinding((LinearLayout) rootView, etMoney, tvBankCard, tvMoney,
          tvNext, tvRate, tvServiceCharge, tvWithAll);
    }
    // Only the first missing ID is reported. With both tv_rate and tv_with_all absent, the message
    // names tv_rate because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
