/*
 * Binds the item_store_recharge_view layout, a LinearLayout root, to two money TextView fields and
 * a recharge TUITextView. Both inflate overloads end in bind. bind resolves tv_money1, tv_money2
 * and tv_recharge in that order and builds the holder only if all three exist.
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

public final class ItemStoreRechargeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMoney1;

  @NonNull
  public final TextView tvMoney2;

  @NonNull
  public final TUITextView tvRecharge;

  private ItemStoreRechargeViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMoney1,
      @NonNull TextView tvMoney2, @NonNull TUITextView tvRecharge) {
    this.rootView = rootView;
    this.tvMoney1 = tvMoney1;
    this.tvMoney2 = tvMoney2;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreRechargeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreRechargeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item root instead of the parent, keeping the parent only as a
    // source of layout params. The optional attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_store_recharge_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreRechargeViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still naming it. For example, with both money views
    // present and tv_recharge absent, the exception reports tv_recharge.
    missingId: {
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

      id = R.id.tv_recharge;
      TUITextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. A different root type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemStoreRechargeViewBinding((LinearLayout) rootView, tvMoney1, tvMoney2,
          tvRecharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
