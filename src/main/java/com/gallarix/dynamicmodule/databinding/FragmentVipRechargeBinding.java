/*
 * Binds the fragment_vip_recharge layout to typed fields. inflate builds the view tree from that
 * layout resource and hands its root to bind, which looks up eight required children by id and
 * passes them with the root to the private constructor. The resulting object only holds references
 * to those views: callers reach the widgets through its public final fields and the top
 * LinearLayout through getRoot. A missing child makes bind throw instead of returning a partly
 * filled binding.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.widget.tuiview.TUIImageView;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class FragmentVipRechargeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the passed root to LinearLayout, so a
   * root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TUIImageView imgCheck;

  @NonNull
  public final RecyclerView recyclerRecharge;

  @NonNull
  public final TextView tvAppRechargeProtocol;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceDetail;

  @NonNull
  public final TUITextView tvRecharge;

  @NonNull
  public final TextView tvRechargeMoney;

  @NonNull
  public final TextView tvRechargeProtocol;

  private FragmentVipRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull TUIImageView imgCheck, @NonNull RecyclerView recyclerRecharge,
      @NonNull TextView tvAppRechargeProtocol, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceDetail, @NonNull TUITextView tvRecharge,
      @NonNull TextView tvRechargeMoney, @NonNull TextView tvRechargeProtocol) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.recyclerRecharge = recyclerRecharge;
    this.tvAppRechargeProtocol = tvAppRechargeProtocol;
    this.tvBalance = tvBalance;
    this.tvBalanceDetail = tvBalanceDetail;
    this.tvRecharge = tvRecharge;
    this.tvRechargeMoney = tvRechargeMoney;
    this.tvRechargeProtocol = tvRechargeProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent is still used to build layout
    // params for the root, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_vip_recharge, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // ViewBindings.findChildViewById searches the views below the root, not the root itself, so
    // every id here must belong to a descendant.
    missingId: {
      id = R.id.img_check;
      TUIImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.recycler_recharge;
      RecyclerView recyclerRecharge = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecharge == null) {
        break missingId;
      }

      // If img_check and recycler_recharge are found but this view is not, the break leaves id set
      // to R.id.tv_app_recharge_protocol and the five later lookups never run.
      id = R.id.tv_app_recharge_protocol;
      TextView tvAppRechargeProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvAppRechargeProtocol == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_detail;
      TextView tvBalanceDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceDetail == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TUITextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_recharge_money;
      TextView tvRechargeMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeMoney == null) {
        break missingId;
      }

      id = R.id.tv_recharge_protocol;
      TextView tvRechargeProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeProtocol == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded; the root is passed on unchanged apart from
      // the cast.
      return new FragmentVipRechargeBinding((LinearLayout) rootView, imgCheck, recyclerRecharge,
          tvAppRechargeProtocol, tvBalance, tvBalanceDetail, tvRecharge, tvRechargeMoney,
          tvRechargeProtocol);
    }
    // getResourceName turns the stored int id into a full name of the form package:id/entry, so a
    // missing tv_balance gives a message ending in :id/tv_balance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
