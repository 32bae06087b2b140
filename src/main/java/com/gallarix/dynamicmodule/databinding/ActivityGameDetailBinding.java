/*
 * Wraps the game detail layout: a LinearLayout root and twenty-two required children. Among them
 * are a banner container with its banner view and page indicator, a nested scroll view, a recycler
 * view, four image views and nine TextView or TUITextView children. Inflation always goes through
 * bind, which searches beneath the root for each id in field order and stops at the first one not
 * found. That id is turned into its resource name and thrown in a NullPointerException, so no
 * instance is built with a missing view. Each field is looked up once, when bind runs.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.widget.DisableRecyclerView;
import com.gallarix.zhujubase.widget.PageIndicatorView;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;
import com.zhouwei.mzbanner.MZBannerView;

public final class ActivityGameDetailBinding implements ViewBinding {
  /**
   * LinearLayout because bind casts its argument to that type before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * banner, a FrameLayout, and bannerView are both required and looked up separately, so each
   * needs its own id in the layout.
   */
  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final MZBannerView bannerView;

  @NonNull
  public final ImageView imgMapTo;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final PageIndicatorView indicator;

  @NonNull
  public final TUILinearLayout llContactHost;

  @NonNull
  public final TUILinearLayout llHostGameController;

  @NonNull
  public final RelativeLayout personTitleLayout;

  @NonNull
  public final DisableRecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView titleLeftIv;

  @NonNull
  public final RelativeLayout titleLeftLayout;

  @NonNull
  public final TextView tvActivityName;

  @NonNull
  public final TextView tvAddGroup;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvContactHost;

  /**
   * The one TUITextView among the text fields; bind casts the tv_enter_game lookup to that class.
   */
  @NonNull
  public final TUITextView tvEnterGame;

  @NonNull
  public final TextView tvGameDesc;

  @NonNull
  public final TextView tvPersonalNum;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only caller; it passes views already checked for null, in the same
   * order as the fields.
   */
  private ActivityGameDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout banner,
      @NonNull MZBannerView bannerView, @NonNull ImageView imgMapTo, @NonNull ImageView imgMore,
      @NonNull ImageView imgStatus, @NonNull PageIndicatorView indicator,
      @NonNull TUILinearLayout llContactHost, @NonNull TUILinearLayout llHostGameController,
      @NonNull RelativeLayout personTitleLayout, @NonNull DisableRecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull ImageView titleLeftIv,
      @NonNull RelativeLayout titleLeftLayout, @NonNull TextView tvActivityName,
      @NonNull TextView tvAddGroup, @NonNull TextView tvAddressDetail,
      @NonNull TextView tvContactHost, @NonNull TUITextView tvEnterGame,
      @NonNull TextView tvGameDesc, @NonNull TextView tvPersonalNum, @NonNull TextView tvShare,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerView = bannerView;
    this.imgMapTo = imgMapTo;
    this.imgMore = imgMore;
    this.imgStatus = imgStatus;
    this.indicator = indicator;
    this.llContactHost = llContactHost;
    this.llHostGameController = llHostGameController;
    this.personTitleLayout = personTitleLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.titleLeftIv = titleLeftIv;
    this.titleLeftLayout = titleLeftLayout;
    this.tvActivityName = tvActivityName;
    this.tvAddGroup = tvAddGroup;
    this.tvAddressDetail = tvAddressDetail;
    this.tvContactHost = tvContactHost;
    this.tvEnterGame = tvEnterGame;
    this.tvGameDesc = tvGameDesc;
    this.tvPersonalNum = tvPersonalNum;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
  }

  /**
   * Returns the LinearLayout that bind received and cast, the ancestor of every view held in the
   * fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment; the root's XML layout parameters stay
   * unresolved against any container.
   */
  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root; with true, LayoutInflater would return
    // the parent, and bind would then search and cast the parent instead.
    View root = inflater.inflate(R.layout.activity_game_detail, parent, false);
    // Attachment happens by hand, so a true flag needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups follow field order and end at the first null: if indicator and tv_time are both
      // absent, the message names indicator, since tv_time is never reached.
      id = R.id.banner;
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_view;
      // The generic lookup casts on assignment, so a banner_view that is not an MZBannerView
      // throws ClassCastException instead of being reported as missing.
      MZBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.img_map_to;
      ImageView imgMapTo = ViewBindings.findChildViewById(rootView, id);
      if (imgMapTo == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.indicator;
      PageIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ll_contact_host;
      TUILinearLayout llContactHost = ViewBindings.findChildViewById(rootView, id);
      if (llContactHost == null) {
        break missingId;
      }

      id = R.id.ll_host_game_controller;
      TUILinearLayout llHostGameController = ViewBindings.findChildViewById(rootView, id);
      if (llHostGameController == null) {
        break missingId;
      }

      id = R.id.person_title_layout;
      RelativeLayout personTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (personTitleLayout == null) {
        break missingId;
      }

      // The recycler_view lookup is assigned to DisableRecyclerView, so the layout must declare
      // that class or a subclass of it for the cast to pass.
      id = R.id.recycler_view;
      DisableRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Found under the id scrollView, written in camel case unlike the other ids in this layout.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_left_iv;
      ImageView titleLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftIv == null) {
        break missingId;
      }

      id = R.id.title_left_layout;
      RelativeLayout titleLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftLayout == null) {
        break missingId;
      }

      id = R.id.tv_activity_name;
      TextView tvActivityName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityName == null) {
        break missingId;
      }

      id = R.id.tv_add_group;
      TextView tvAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGroup == null) {
        break missingId;
      }

      id = R.id.tv_address_detail;
      TextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_contact_host;
      TextView tvContactHost = ViewBindings.findChildViewById(rootView, id);
      if (tvContactHost == null) {
        break missingId;
      }

      id = R.id.tv_enter_game;
      TUITextView tvEnterGame = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterGame == null) {
        break missingId;
      }

      id = R.id.tv_game_desc;
      TextView tvGameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDesc == null) {
        break missingId;
      }

      id = R.id.tv_personal_num;
      TextView tvPersonalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalNum == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the root cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new ActivityGameDetailBinding((LinearLayout) rootView, banner, bannerView, imgMapTo,
          imgMore, imgStatus, indicator, llContactHost, llHostGameController, personTitleLayout,
          recyclerView, scrollView, titleLeftIv, titleLeftLayout, tvActivityName, tvAddGroup,
          tvAddressDetail, tvContactHost, tvEnterGame, tvGameDesc, tvPersonalNum, tvShare, tvTime);
    }
    // id still holds the value of the failed lookup; getResourceName gives it in
    // package:type/entry form, which is appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
