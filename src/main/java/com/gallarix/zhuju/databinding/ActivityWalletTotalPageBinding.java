/*
 * Gives typed access to the ten views of the activity_wallet_total_page layout under a
 * LinearLayout root, including the custom TUITextView, TUILinearLayout and DinTextView widgets.
 * Both inflate overloads inflate that layout and hand the root to bind, which may also be called
 * on a root inflated elsewhere. bind checks the ten IDs one after another in field order. Only if
 * every one resolves does it pass them all to the private constructor; the first ID that resolves
 * to null ends the search and is named in the thrown NullPointerException.
 */
package com.gallarix.zhuju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhuju.R;
import com.gallarix.zhujubase.widget.tuiview.DinTextView;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ActivityWalletTotalPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TUITextView diamondsWithdrawTv;

  @NonNull
  public final LinearLayout llLockMoneyContainer;

  /**
   * Bound from R.id.rl_container2 and typed as TUILinearLayout, while llLockMoneyContainer above
   * is a plain LinearLayout.
   */
  @NonNull
  public final TUILinearLayout rlContainer2;

  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final TextView tvBankCard;

  @NonNull
  public final TextView tvCandy;

  @NonNull
  public final TextView tvCoinsDetail;

  @NonNull
  public final TextView tvTip;

  /**
   * The only DinTextView here; the view under tv_total_money must be of that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final DinTextView tvTotalMoney;

  @NonNull
  public final TextView tvUnavailableBalance;

  /**
   * Takes the views in the same order bind finds them. All parameters are NonNull and the
   * constructor is private, so only bind creates instances, and every field it fills has already
   * passed a null check.
   */
  private ActivityWalletTotalPageBinding(@NonNull LinearLayout rootView,
      @NonNull TUITextView diamondsWithdrawTv, @NonNull LinearLayout llLockMoneyContainer,
      @NonNull TUILinearLayout rlContainer2, @NonNull TextView tvAvailableBalance,
      @NonNull TextView tvBankCard, @NonNull TextView tvCandy, @NonNull TextView tvCoinsDetail,
      @NonNull TextView tvTip, @NonNull DinTextView tvTotalMoney,
      @NonNull TextView tvUnavailableBalance) {
    this.rootView = rootView;
    this.diamondsWithdrawTv = diamondsWithdrawTv;
    this.llLockMoneyContainer = llLockMoneyContainer;
    this.rlContainer2 = rlContainer2;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvBankCard = tvBankCard;
    this.tvCandy = tvCandy;
    this.tvCoinsDetail = tvCoinsDetail;
    this.tvTip = tvTip;
    this.tvTotalMoney = tvTotalMoney;
    this.tvUnavailableBalance = tvUnavailableBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletTotalPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletTotalPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from the container, while
    // false keeps the add under the explicit check below.
    View root = inflater.inflate(R.layout.activity_wallet_total_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletTotalPageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.diamonds_withdraw_tv;
      TUITextView diamondsWithdrawTv = ViewBindings.findChildViewById(rootView, id);
      if (diamondsWithdrawTv == null) {
        break missingId;
      }

      id = R.id.ll_lock_money_container;
      LinearLayout llLockMoneyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLockMoneyContainer == null) {
        break missingId;
      }

      id = R.id.rl_container2;
      // Custom widget types such as this one are cast on assignment. A view with this ID of
      // another class throws ClassCastException instead of the missing-view error.
      TUILinearLayout rlContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer2 == null) {
        break missingId;
      }

      id = R.id.tv_available_balance;
      TextView tvAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalance == null) {
        break missingId;
      }

      id = R.id.tv_bank_card;
      TextView tvBankCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCard == null) {
        break missingId;
      }

      id = R.id.tv_candy;
      TextView tvCandy = ViewBindings.findChildViewById(rootView, id);
      if (tvCandy == null) {
        break missingId;
      }

      id = R.id.tv_coins_detail;
      TextView tvCoinsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsDetail == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      DinTextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_unavailable_balance;
      TextView tvUnavailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvUnavailableBalance == null) {
        break missingId;
      }

      return new ActivityWalletTotalPageBinding((LinearLayout) rootView, diamondsWithdrawTv,
          llLockMoneyContainer, rlContainer2, tvAvailableBalance, tvBankCard, tvCandy,
          tvCoinsDetail, tvTip, tvTotalMoney, tvUnavailableBalance);
    }
    // For example, if the first nine lookups succeed and tv_unavailable_balance is absent, id is
    // R.id.tv_unavailable_balance here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
