/*
 * Gives typed, non-null access to the views of the activity_store_scheduled layout, whose root is
 * a FrameLayout. The inflate overloads build the view tree from that layout and hand its root to
 * bind, and bind can also be called on a root inflated elsewhere. bind looks up twenty-two child
 * views by id in a fixed order and constructs the binding only after every lookup succeeds. A
 * layout lacking any of them therefore fails at bind time rather than when a field is first used.
 * All fields are final and set once by the private constructor.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the root view through
 * getRoot. Instances exist only via bind, so each public field holds a view that bind found and
 * checked for null.
 */
public final class ActivityStoreScheduledBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundImageView imgCover;

  @NonNull
  public final ImageView imgStoreStatus;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final RecyclerView rvProductPick;

  @NonNull
  public final RecyclerView rvRecharge;

  @NonNull
  public final RecyclerView rvTimePick;

  @NonNull
  public final RecyclerView rvTimeShow;

  @NonNull
  public final TextView tvBalance;

  /**
   * Four of the text fields use TUITextView instead of TextView. The matching local variables in
   * bind must use the same type, because the generic lookup casts to the declared type, and a
   * plain TextView under that id would raise ClassCastException on assignment.
   */
  @NonNull
  public final TUITextView tvBalanceStatus;

  @NonNull
  public final TextView tvBotMoney;

  @NonNull
  public final TextView tvBotTotalTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TUITextView tvEndTime;

  @NonNull
  public final TextView tvMiddleTime;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TUITextView tvScheduled;

  @NonNull
  public final TUITextView tvStartTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTuanCoupon;

  /**
   * Private, so the only path to an instance runs through bind's null checks; it stores references
   * and does no lookup or validation of its own.
   */
  private ActivityStoreScheduledBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView imgCover, @NonNull ImageView imgStoreStatus,
      @NonNull RecyclerView rvLabel, @NonNull RecyclerView rvProductPick,
      @NonNull RecyclerView rvRecharge, @NonNull RecyclerView rvTimePick,
      @NonNull RecyclerView rvTimeShow, @NonNull TextView tvBalance,
      @NonNull TUITextView tvBalanceStatus, @NonNull TextView tvBotMoney,
      @NonNull TextView tvBotTotalTime, @NonNull TextView tvContent, @NonNull TextView tvCoupon,
      @NonNull TUITextView tvEndTime, @NonNull TextView tvMiddleTime,
      @NonNull TextView tvOrderPrice, @NonNull TextView tvOrderTime,
      @NonNull TUITextView tvScheduled, @NonNull TUITextView tvStartTime, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle, @NonNull TextView tvTuanCoupon) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgStoreStatus = imgStoreStatus;
    this.rvLabel = rvLabel;
    this.rvProductPick = rvProductPick;
    this.rvRecharge = rvRecharge;
    this.rvTimePick = rvTimePick;
    this.rvTimeShow = rvTimeShow;
    this.tvBalance = tvBalance;
    this.tvBalanceStatus = tvBalanceStatus;
    this.tvBotMoney = tvBotMoney;
    this.tvBotTotalTime = tvBotTotalTime;
    this.tvContent = tvContent;
    this.tvCoupon = tvCoupon;
    this.tvEndTime = tvEndTime;
    this.tvMiddleTime = tvMiddleTime;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderTime = tvOrderTime;
    this.tvScheduled = tvScheduled;
    this.tvStartTime = tvStartTime;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTuanCoupon = tvTuanCoupon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreScheduledBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, so they are
    // not turned into LayoutParams; the three-argument overload supplies a parent for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreScheduledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build LayoutParams for the root.
    // Attaching is always deferred here and done by addView below, so bind always receives the
    // layout's own root, not the parent. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_store_scheduled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreScheduledBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every failed lookup breaks out with id still holding the failing resource, and success
    // returns from inside the block, so the code after the block runs only on failure. For
    // example, if rv_recharge is absent, the four earlier lookups succeed, id is left at
    // R.id.rv_recharge, the remaining seventeen lookups are skipped, and the message names that
    // entry.
    missingId: {
      id = R.id.img_cover;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // none has the id; a found view is cast to the declared local type.
      RoundImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_store_status;
      ImageView imgStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStoreStatus == null) {
        break missingId;
      }

      id = R.id.rv_label;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.rv_product_pick;
      RecyclerView rvProductPick = ViewBindings.findChildViewById(rootView, id);
      if (rvProductPick == null) {
        break missingId;
      }

      id = R.id.rv_recharge;
      RecyclerView rvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rvRecharge == null) {
        break missingId;
      }

      id = R.id.rv_time_pick;
      RecyclerView rvTimePick = ViewBindings.findChildViewById(rootView, id);
      if (rvTimePick == null) {
        break missingId;
      }

      id = R.id.rv_time_show;
      RecyclerView rvTimeShow = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeShow == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_status;
      TUITextView tvBalanceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceStatus == null) {
        break missingId;
      }

      id = R.id.tv_bot_money;
      TextView tvBotMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvBotMoney == null) {
        break missingId;
      }

      id = R.id.tv_bot_total_time;
      TextView tvBotTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBotTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TUITextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_middle_time;
      TextView tvMiddleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleTime == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_scheduled;
      TUITextView tvScheduled = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduled == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TUITextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      // The cast requires the inflated root to be a FrameLayout; a root of any other type passes
      // all lookups and then throws ClassCastException here.
      return new ActivityStoreScheduledBinding((FrameLayout) rootView, imgCover, imgStoreStatus,
          rvLabel, rvProductPick, rvRecharge, rvTimePick, rvTimeShow, tvBalance, tvBalanceStatus,
          tvBotMoney, tvBotTotalTime, tvContent, tvCoupon, tvEndTime, tvMiddleTime, tvOrderPrice,
          tvOrderTime, tvScheduled, tvStartTime, tvStatus, tvTitle, tvTuanCoupon);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
