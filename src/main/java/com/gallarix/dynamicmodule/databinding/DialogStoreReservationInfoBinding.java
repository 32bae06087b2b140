/*
 * Maps the dialog_store_reservation_info layout onto fifteen typed fields: three RelativeLayout
 * containers, ten TextViews and two TUITextViews. Either inflate overload builds the layout and
 * passes its root to bind. bind resolves each ID in a fixed order inside a labeled block. Each
 * failed lookup jumps out of the block to shared code that throws with the resource name of that
 * ID, so a caller sees only the first problem. On success the private constructor stores every
 * reference.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class DialogStoreReservationInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These containers are held apart from the TextView fields. Callers can act on a container, for
   * example its visibility, separately from any text view.
   */
  @NonNull
  public final RelativeLayout rlBalance;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final RelativeLayout rlTuanCoupon;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TUITextView tvCancel;

  @NonNull
  public final TUITextView tvConfirm;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvEndtime;

  @NonNull
  public final TextView tvOrdermoney;

  @NonNull
  public final TextView tvPaymoney;

  @NonNull
  public final TextView tvRoomname;

  @NonNull
  public final TextView tvShopname;

  @NonNull
  public final TextView tvStarttime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTuanCoupon;

  /**
   * The parameters follow the same order as the lookups in bind, which passes them positionally.
   * Reordering one side without the other would put views into the wrong fields, and because ten
   * of them share the TextView type, the compiler would not catch it.
   */
  private DialogStoreReservationInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlBalance, @NonNull RelativeLayout rlCoupon,
      @NonNull RelativeLayout rlTuanCoupon, @NonNull TextView tvBalance,
      @NonNull TUITextView tvCancel, @NonNull TUITextView tvConfirm, @NonNull TextView tvCoupon,
      @NonNull TextView tvEndtime, @NonNull TextView tvOrdermoney, @NonNull TextView tvPaymoney,
      @NonNull TextView tvRoomname, @NonNull TextView tvShopname, @NonNull TextView tvStarttime,
      @NonNull TextView tvTitle, @NonNull TextView tvTuanCoupon) {
    this.rootView = rootView;
    this.rlBalance = rlBalance;
    this.rlCoupon = rlCoupon;
    this.rlTuanCoupon = rlTuanCoupon;
    this.tvBalance = tvBalance;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCoupon = tvCoupon;
    this.tvEndtime = tvEndtime;
    this.tvOrdermoney = tvOrdermoney;
    this.tvPaymoney = tvPaymoney;
    this.tvRoomname = tvRoomname;
    this.tvShopname = tvShopname;
    this.tvStarttime = tvStarttime;
    this.tvTitle = tvTitle;
    this.tvTuanCoupon = tvTuanCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoreReservationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreReservationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied here rather than by the inflater, so bind is reached the same way
    // whether or not the root is added. A null parent with true throws at addView.
    View root = inflater.inflate(R.layout.dialog_store_reservation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoreReservationInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The lookups run in the order of the constructor parameters, which is alphabetical by ID.
      // The first one that returns null decides which ID the exception names.
      id = R.id.rl_balance;
      RelativeLayout rlBalance = ViewBindings.findChildViewById(rootView, id);
      if (rlBalance == null) {
        break missingId;
      }

      id = R.id.rl_coupon;
      RelativeLayout rlCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rlCoupon == null) {
        break missingId;
      }

      id = R.id.rl_tuan_coupon;
      RelativeLayout rlTuanCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rlTuanCoupon == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TUITextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TUITextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_endtime;
      TextView tvEndtime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndtime == null) {
        break missingId;
      }

      id = R.id.tv_ordermoney;
      TextView tvOrdermoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdermoney == null) {
        break missingId;
      }

      id = R.id.tv_paymoney;
      TextView tvPaymoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymoney == null) {
        break missingId;
      }

      id = R.id.tv_roomname;
      TextView tvRoomname = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomname == null) {
        break missingId;
      }

      id = R.id.tv_shopname;
      TextView tvShopname = ViewBindings.findChildViewById(rootView, id);
      if (tvShopname == null) {
        break missingId;
      }

      id = R.id.tv_starttime;
      TextView tvStarttime = ViewBindings.findChildViewById(rootView, id);
      if (tvStarttime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tuan_coupon;
      TextView tvTuanCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvTuanCoupon == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The root is cast to LinearLayout, so a
      // layout with another root type throws ClassCastException instead of the missing-view error.
      return new DialogStoreReservationInfoBinding((LinearLayout) rootView, rlBalance, rlCoupon,
          rlTuanCoupon, tvBalance, tvCancel, tvConfirm, tvCoupon, tvEndtime, tvOrdermoney,
          tvPaymoney, tvRoomname, tvShopname, tvStarttime, tvTitle, tvTuanCoupon);
    }
    // Example: if rl_coupon is absent, id holds R.id.rl_coupon when the break occurs and the
    // thirteen later lookups never run. A second missing view further down stays unreported until
    // rl_coupon is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
