/*
 * Wraps the activity_order_detail layout in an object holding its root LinearLayout and 24 typed
 * child views: ImageViews, two LinearLayout containers, a DisableRecyclerView and many TextViews.
 * Both inflate overloads create the view tree from the layout and delegate to bind, which looks up
 * every child by id before constructing the holder through the private constructor. Lookups run in
 * alphabetical order of id name, and the first absent id aborts binding with a
 * NullPointerException naming it, so a partly bound object is never returned.
 */
package com.gallarix.zhuju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhuju.R;
import com.gallarix.zhujubase.widget.DisableRecyclerView;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * The layout's root, which is also the view bind searched; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCall;

  /**
   * Declared as RoundImageView, so the view with id img_cover must be of that class or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final RoundImageView imgCover;

  @NonNull
  public final ImageView imgMap;

  @NonNull
  public final ImageView imgOrderStatus;

  @NonNull
  public final LinearLayout llBtnContainer;

  @NonNull
  public final LinearLayout llMapAndCall;

  /**
   * Typed as DisableRecyclerView; the id recycler_view is resolved only within this layout's tree,
   * independent of the candy binding that uses the same id name with a plain RecyclerView.
   */
  @NonNull
  public final DisableRecyclerView recyclerView;

  @NonNull
  public final TextView tvAddOrder;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvEndOrder;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeDate;

  @NonNull
  public final TextView tvEndTimeYear;

  @NonNull
  public final TextView tvOpenDoor;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeDate;

  @NonNull
  public final TextView tvStartTimeYear;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvTopTotalTime is a plain TextView while tvTotalTime below is a TUITextView; the declared
   * classes must match the layout for bind's typed lookups to pass.
   */
  @NonNull
  public final TextView tvTopTotalTime;

  @NonNull
  public final TUITextView tvTotalTime;

  /**
   * Private, so bind is the only way to obtain an instance; it stores each reference as given and
   * does no checks of its own, relying on bind having found every view.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCall, @NonNull RoundImageView imgCover,
      @NonNull ImageView imgMap, @NonNull ImageView imgOrderStatus,
      @NonNull LinearLayout llBtnContainer, @NonNull LinearLayout llMapAndCall,
      @NonNull DisableRecyclerView recyclerView, @NonNull TextView tvAddOrder,
      @NonNull TextView tvCancelOrder, @NonNull TextView tvEndOrder, @NonNull TextView tvEndTime,
      @NonNull TextView tvEndTimeDate, @NonNull TextView tvEndTimeYear,
      @NonNull TextView tvOpenDoor, @NonNull TextView tvOrderTime, @NonNull TextView tvRoomName,
      @NonNull TextView tvShare, @NonNull TextView tvStartTime, @NonNull TextView tvStartTimeDate,
      @NonNull TextView tvStartTimeYear, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull TextView tvTopTotalTime, @NonNull TUITextView tvTotalTime) {
    this.rootView = rootView;
    this.imgCall = imgCall;
    this.imgCover = imgCover;
    this.imgMap = imgMap;
    this.imgOrderStatus = imgOrderStatus;
    this.llBtnContainer = llBtnContainer;
    this.llMapAndCall = llMapAndCall;
    this.recyclerView = recyclerView;
    this.tvAddOrder = tvAddOrder;
    this.tvCancelOrder = tvCancelOrder;
    this.tvEndOrder = tvEndOrder;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeDate = tvEndTimeDate;
    this.tvEndTimeYear = tvEndTimeYear;
    this.tvOpenDoor = tvOpenDoor;
    this.tvOrderTime = tvOrderTime;
    this.tvRoomName = tvRoomName;
    this.tvShare = tvShare;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeDate = tvStartTimeDate;
    this.tvStartTimeYear = tvStartTimeYear;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvTopTotalTime = tvTopTotalTime;
    this.tvTotalTime = tvTotalTime;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, the same object bind received and
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot generate layout params for the root, so its layout_*
   * attributes from the XML are dropped.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows parent for layout params; the explicit
    // addView then attaches, and throws NullPointerException if attachToParent is true with a null
    // parent.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws while the root is already in
    // parent's hierarchy.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Every lookup sets id first, so whichever check breaks leaves id pointing at the missing
    // view; views later in the sequence are not searched.
    missingId: {
      id = R.id.img_call;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.img_cover;
      RoundImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_map;
      ImageView imgMap = ViewBindings.findChildViewById(rootView, id);
      if (imgMap == null) {
        break missingId;
      }

      id = R.id.img_order_status;
      ImageView imgOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderStatus == null) {
        break missingId;
      }

      id = R.id.ll_btn_container;
      // A LinearLayout container found by id inside the root, distinct from the root even though
      // both are LinearLayouts.
      LinearLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      id = R.id.ll_map_and_call;
      LinearLayout llMapAndCall = ViewBindings.findChildViewById(rootView, id);
      if (llMapAndCall == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      DisableRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add_order;
      TextView tvAddOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOrder == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_end_order;
      TextView tvEndOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvEndOrder == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time_date;
      TextView tvEndTimeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeDate == null) {
        break missingId;
      }

      // If tv_end_time_year were absent, the twelve lookups before it would already have succeeded
      // and the message would name tv_end_time_year, leaving the eleven after it unchecked.
      id = R.id.tv_end_time_year;
      TextView tvEndTimeYear = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeYear == null) {
        break missingId;
      }

      id = R.id.tv_open_door;
      TextView tvOpenDoor = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenDoor == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time_date;
      TextView tvStartTimeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeDate == null) {
        break missingId;
      }

      id = R.id.tv_start_time_year;
      TextView tvStartTimeYear = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeYear == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_total_time;
      TextView tvTopTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      // The 24th and last check; passing it means every field of the holder will receive a
      // non-null view.
      TUITextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The root cast comes only after all lookups succeed, so a wrong root class throws
      // ClassCastException here rather than before the id checks.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, imgCall, imgCover, imgMap,
          imgOrderStatus, llBtnContainer, llMapAndCall, recyclerView, tvAddOrder, tvCancelOrder,
          tvEndOrder, tvEndTime, tvEndTimeDate, tvEndTimeYear, tvOpenDoor, tvOrderTime, tvRoomName,
          tvShare, tvStartTime, tvStartTimeDate, tvStartTimeYear, tvTip, tvTitle, tvTopTotalTime,
          tvTotalTime);
    }
    // getResourceName converts the numeric id to its package:type/entry form for the message; this
    // line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
