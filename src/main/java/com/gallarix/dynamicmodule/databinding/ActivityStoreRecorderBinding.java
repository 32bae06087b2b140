/*
 * Binds the activity_store_recorder layout to 19 typed child views under a FrameLayout root. The
 * inflate methods build the tree and delegate to bind, which checks each id in a fixed order and
 * builds the binding only if all of them are found. Several ids, img_cover, img_store_status and
 * tv_title, are the same names ActivityStoreDetailBinding looks up, but each binding searches only
 * the tree it is given, so the two do not share views. A missing id raises a NullPointerException
 * naming the first one absent.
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
 * All 19 view fields are final and set once by the private constructor, which only bind calls.
 */
public final class ActivityStoreRecorderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundImageView imgCover;

  @NonNull
  public final ImageView imgStoreStatus;

  /**
   * rvRecharge and rvTimePick share a type but come from different ids, rv_recharge and
   * rv_time_pick, so mixing up the two ids would bind each list to the other's field without any
   * error.
   */
  @NonNull
  public final RecyclerView rvRecharge;

  @NonNull
  public final RecyclerView rvTimePick;

  @NonNull
  public final TextView tvBalance;

  /**
   * Four fields are typed TUITextView, not TextView: tvBalanceStatus, tvEndTime, tvScheduled and
   * tvStartTime. The views under those ids must match that type or bind fails with
   * ClassCastException.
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
  public final TextView tvDistanceEndTime;

  @NonNull
  public final TextView tvDuration;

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
  public final TextView tvStartEndTime;

  @NonNull
  public final TUITextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references as given; bind has already ensured that none of them is null.
   */
  private ActivityStoreRecorderBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView imgCover, @NonNull ImageView imgStoreStatus,
      @NonNull RecyclerView rvRecharge, @NonNull RecyclerView rvTimePick,
      @NonNull TextView tvBalance, @NonNull TUITextView tvBalanceStatus,
      @NonNull TextView tvBotMoney, @NonNull TextView tvBotTotalTime, @NonNull TextView tvContent,
      @NonNull TextView tvDistanceEndTime, @NonNull TextView tvDuration,
      @NonNull TUITextView tvEndTime, @NonNull TextView tvMiddleTime,
      @NonNull TextView tvOrderPrice, @NonNull TextView tvOrderTime,
      @NonNull TUITextView tvScheduled, @NonNull TextView tvStartEndTime,
      @NonNull TUITextView tvStartTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgStoreStatus = imgStoreStatus;
    this.rvRecharge = rvRecharge;
    this.rvTimePick = rvTimePick;
    this.tvBalance = tvBalance;
    this.tvBalanceStatus = tvBalanceStatus;
    this.tvBotMoney = tvBotMoney;
    this.tvBotTotalTime = tvBotTotalTime;
    this.tvContent = tvContent;
    this.tvDistanceEndTime = tvDistanceEndTime;
    this.tvDuration = tvDuration;
    this.tvEndTime = tvEndTime;
    this.tvMiddleTime = tvMiddleTime;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderTime = tvOrderTime;
    this.tvScheduled = tvScheduled;
    this.tvStartEndTime = tvStartEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root's layout_ attributes without a parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the tree is attached by addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_store_recorder, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreRecorderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is then reported.
    int id;
    // id changes before every lookup, so when a check breaks out it still holds the failing id.
    missingId: {
      id = R.id.img_cover;
      // The result is cast to RoundImageView on assignment; a view of another type under img_cover
      // throws ClassCastException here.
      RoundImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_store_status;
      ImageView imgStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStoreStatus == null) {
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

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_status;
      // As with the other TUITextView fields, the view under tv_balance_status must be that type
      // for this assignment to pass.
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

      id = R.id.tv_distance_end_time;
      TextView tvDistanceEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceEndTime == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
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

      id = R.id.tv_start_end_time;
      TextView tvStartEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TUITextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // tv_title is checked last, so it is reported only when all 18 earlier ids were found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 19 lookups have succeeded; the FrameLayout cast then throws
      // ClassCastException for any other root type.
      return new ActivityStoreRecorderBinding((FrameLayout) rootView, imgCover, imgStoreStatus,
          rvRecharge, rvTimePick, tvBalance, tvBalanceStatus, tvBotMoney, tvBotTotalTime,
          tvContent, tvDistanceEndTime, tvDuration, tvEndTime, tvMiddleTime, tvOrderPrice,
          tvOrderTime, tvScheduled, tvStartEndTime, tvStartTime, tvTitle);
    }
    // For example, if rv_time_pick and tv_duration are both absent, the block breaks at
    // rv_time_pick, the fourth check, and its package:type/entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
