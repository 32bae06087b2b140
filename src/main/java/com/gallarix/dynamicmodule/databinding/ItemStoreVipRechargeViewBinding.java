/*
 * Gives typed access to the views of the item_store_vip_recharge_view layout: a root frame, a
 * check image, two money text views and a recharge text view. inflate builds the tree and hands
 * its root to bind, which finds the four children in a fixed order. If one is absent, bind throws
 * a NullPointerException naming the first one missing. flContainer and rootView hold the same
 * TUIFrameLayout, taken from the cast of the root.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.widget.tuiview.TUIFrameLayout;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ItemStoreVipRechargeViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same instance as flContainer, so adding or removing the view
   * through either field affects one view.
   */
  @NonNull
  private final TUIFrameLayout rootView;

  @NonNull
  public final TUIFrameLayout flContainer;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView tvMoney1;

  @NonNull
  public final TextView tvMoney2;

  @NonNull
  public final TUITextView tvRecharge;

  private ItemStoreVipRechargeViewBinding(@NonNull TUIFrameLayout rootView,
      @NonNull TUIFrameLayout flContainer, @NonNull ImageView imgCheck, @NonNull TextView tvMoney1,
      @NonNull TextView tvMoney2, @NonNull TUITextView tvRecharge) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.imgCheck = imgCheck;
    this.tvMoney1 = tvMoney1;
    this.tvMoney2 = tvMoney2;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public TUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreVipRechargeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes get no parent-based LayoutParams
    // until the view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreVipRechargeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive the root's layout parameters from it.
    // The addView below does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_store_vip_recharge_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreVipRechargeViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    TUIFrameLayout flContainer = (TUIFrameLayout) rootView;

    // Lookups run in the order img_check, tv_money1, tv_money2, tv_recharge, and id always holds
    // the ID just searched. For example, with img_check and tv_money1 present but tv_money2
    // absent, the third lookup returns null and the message names tv_money2, even if tv_recharge
    // is absent too.
    int id;
    missingId: {
      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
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

      id = R.id.tv_recharge;
      TUITextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // Reached only when all four children were found, so every field of the binding is non-null,
      // as its annotation states.
      return new ItemStoreVipRechargeViewBinding((TUIFrameLayout) rootView, flContainer, imgCheck,
          tvMoney1, tvMoney2, tvRecharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
