/*
 * Ties the activity_store_detail layout to typed view references so callers can reach its 22 child
 * views without their own lookups. Callers either inflate the layout through one of the two
 * inflate methods, which then hand the new root to bind, or pass an already inflated root straight
 * to bind. bind looks each id up under the root in a fixed order and builds the binding only when
 * every lookup succeeds. The binding keeps no state beyond the final references it is handed, so
 * one instance stays tied to the one view tree it was built from.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.widget.DisableRecyclerView;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

/**
 * Instances come only from bind, because the constructor is private, and every field is final and
 * non-null, so a binding cannot be re-pointed at another tree after it is built.
 */
public final class ActivityStoreDetailBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type; getRoot hands this same object
   * back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flUsedCoupon;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final RoundImageView imgCover;

  @NonNull
  public final ImageView imgMap;

  @NonNull
  public final ImageView imgStoreStatus;

  /**
   * Looked up with the same ids, index_tab_room and viewPager, as ActivityStoreDetailTabBinding
   * uses, so either binding can reach a TabLayout and a ViewPager2 under those ids.
   */
  @NonNull
  public final TabLayout indexTabRoom;

  @NonNull
  public final AppBarLayout mineLayoutAppBar;

  @NonNull
  public final CollapsingToolbarLayout mineLayoutCollapsingToolBar;

  @NonNull
  public final RecyclerView rvBackMoney;

  @NonNull
  public final DisableRecyclerView rvDetailLab;

  @NonNull
  public final TextView tvActivityDesc;

  @NonNull
  public final TextView tvAddOrder;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TUITextView tvAlbum;

  @NonNull
  public final TextView tvCheckStore;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMineCoupon;

  @NonNull
  public final TextView tvOpenDoor;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * No null checks here: bind reaches this constructor only after all 22 lookups have returned a
   * view.
   */
  private ActivityStoreDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flUsedCoupon,
      @NonNull ImageView imgCall, @NonNull RoundImageView imgCover, @NonNull ImageView imgMap,
      @NonNull ImageView imgStoreStatus, @NonNull TabLayout indexTabRoom,
      @NonNull AppBarLayout mineLayoutAppBar,
      @NonNull CollapsingToolbarLayout mineLayoutCollapsingToolBar, @NonNull RecyclerView rvBackMoney,
      @NonNull DisableRecyclerView rvDetailLab, @NonNull TextView tvActivityDesc,
      @NonNull TextView tvAddOrder, @NonNull TextView tvAddress, @NonNull TUITextView tvAlbum,
      @NonNull TextView tvCheckStore, @NonNull TextView tvCoupon, @NonNull TextView tvDistance,
      @NonNull TextView tvMineCoupon, @NonNull TextView tvOpenDoor, @NonNull TextView tvRecharge,
      @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flUsedCoupon = flUsedCoupon;
    this.imgCall = imgCall;
    this.imgCover = imgCover;
    this.imgMap = imgMap;
    this.imgStoreStatus = imgStoreStatus;
    this.indexTabRoom = indexTabRoom;
    this.mineLayoutAppBar = mineLayoutAppBar;
    this.mineLayoutCollapsingToolBar = mineLayoutCollapsingToolBar;
    this.rvBackMoney = rvBackMoney;
    this.rvDetailLab = rvDetailLab;
    this.tvActivityDesc = tvActivityDesc;
    this.tvAddOrder = tvAddOrder;
    this.tvAddress = tvAddress;
    this.tvAlbum = tvAlbum;
    this.tvCheckStore = tvCheckStore;
    this.tvCoupon = tvCoupon;
    this.tvDistance = tvDistance;
    this.tvMineCoupon = tvMineCoupon;
    this.tvOpenDoor = tvOpenDoor;
    this.tvRecharge = tvRecharge;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Returns LinearLayout rather than View, so callers get the concrete root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the layout's root is built with no parent to resolve its
   * layout_ attributes against.
   */
  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so the parent only supplies layout params here;
    // attaching is done separately below, after the tree has been fully inflated.
    View root = inflater.inflate(R.layout.activity_store_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the inflated tree makes bind throw, so a layout without one of the
    // required ids never yields a binding.
    return bind(root);
  }

  /**
   * Needs a root that is a LinearLayout and holds all 22 ids below it; the first id not found in
   * the order below decides the error, and nothing is returned then.
   */
  @NonNull
  public static ActivityStoreDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is then reported.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that just failed
    // and the message below can name it.
    missingId: {
      id = R.id.fl_used_coupon;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view of another type under this id throws ClassCastException, which bind does not catch.
      FrameLayout flUsedCoupon = ViewBindings.findChildViewById(rootView, id);
      if (flUsedCoupon == null) {
        break missingId;
      }

      id = R.id.img_call;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.img_cover;
      // A view under img_cover must be a RoundImageView, or the assignment cast fails as described
      // above.
      RoundImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_map;
      ImageView imgMap = ViewBindings.findChildViewById(rootView, id);
      if (imgMap == null) {
        break missingId;
      }

      id = R.id.img_store_status;
      ImageView imgStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStoreStatus == null) {
        break missingId;
      }

      id = R.id.index_tab_room;
      TabLayout indexTabRoom = ViewBindings.findChildViewById(rootView, id);
      if (indexTabRoom == null) {
        break missingId;
      }

      id = R.id.mine_layout_app_bar;
      AppBarLayout mineLayoutAppBar = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutAppBar == null) {
        break missingId;
      }

      id = R.id.mine_layout_collapsing_tool_bar;
      CollapsingToolbarLayout mineLayoutCollapsingToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutCollapsingToolBar == null) {
        break missingId;
      }

      id = R.id.rv_back_money;
      RecyclerView rvBackMoney = ViewBindings.findChildViewById(rootView, id);
      if (rvBackMoney == null) {
        break missingId;
      }

      id = R.id.rv_detail_lab;
      // The same cast rule applies here: the view under rv_detail_lab must be a
      // DisableRecyclerView.
      DisableRecyclerView rvDetailLab = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailLab == null) {
        break missingId;
      }

      id = R.id.tv_activity_desc;
      TextView tvActivityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDesc == null) {
        break missingId;
      }

      id = R.id.tv_add_order;
      TextView tvAddOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOrder == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_album;
      // The view under tv_album must be a TUITextView for this assignment to succeed.
      TUITextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_check_store;
      TextView tvCheckStore = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckStore == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_mine_coupon;
      TextView tvMineCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvMineCoupon == null) {
        break missingId;
      }

      id = R.id.tv_open_door;
      TextView tvOpenDoor = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenDoor == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs only after all 22 lookups have passed, so a root of another type throws
      // ClassCastException here, not the missing-view error.
      return new ActivityStoreDetailBinding((LinearLayout) rootView, flUsedCoupon, imgCall,
          imgCover, imgMap, imgStoreStatus, indexTabRoom, mineLayoutAppBar,
          mineLayoutCollapsingToolBar, rvBackMoney, rvDetailLab, tvActivityDesc, tvAddOrder,
          tvAddress, tvAlbum, tvCheckStore, tvCoupon, tvDistance, tvMineCoupon, tvOpenDoor,
          tvRecharge, tvTitle, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if both
    // img_call and tv_title are absent, the block breaks at img_call, the second check, so only
    // img_call is named.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is an unchecked NullPointerException carrying the resource name, so callers that
    // do not catch it fail at the point of binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
