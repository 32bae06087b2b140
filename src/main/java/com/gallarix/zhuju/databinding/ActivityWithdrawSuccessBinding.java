/*
 * Binds the single TextView of the activity_withdraw_success layout under its LinearLayout root.
 * Both inflate overloads end in bind, which returns a binding only when tv_bank_card is found and
 * otherwise throws.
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

public final class ActivityWithdrawSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBankCard;

  /**
   * Called only from bind, so tvBankCard is non-null for the life of the binding.
   */
  private ActivityWithdrawSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBankCard) {
    this.rootView = rootView;
    this.tvBankCard = tvBankCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. Attaching, when asked, is done by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_withdraw_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawSuccessBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_bank_card;
      TextView tvBankCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCard == null) {
        break missingId;
      }

      // The root must be a LinearLayout, since getRoot returns that type.
      return new ActivityWithdrawSuccessBinding((LinearLayout) rootView, tvBankCard);
    }
    // Here id can only be R.id.tv_bank_card, since no other lookup exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
