/*
 * Gives typed, non-null access to the views of the activity_user_detail layout, whose root is a
 * LinearLayout. The inflate overloads inflate that layout and pass its root to bind, and bind may
 * also be called on a root inflated elsewhere. bind resolves sixteen child views by id in a fixed
 * order. They cover framework views, AndroidX scroll and list containers, and third-party widgets
 * such as SmartRefreshLayout and MZBannerView. The binding is constructed only when all are
 * present; otherwise bind throws NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.widget.DisableRecyclerView;
import com.gallarix.zhujubase.widget.PageIndicatorView;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Implements ViewBinding so getRoot is available through the interface. The public final fields
 * are set once and, because the constructor is private, always come from a successful bind.
 */
public final class ActivityUserDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * banner is typed only as FrameLayout, while bannerView is the MZBannerView. They have separate
   * ids, and bind requires both to be present.
   */
  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final MZBannerView bannerView;

  @NonNull
  public final SmartRefreshLayout commonSmartRefreshLayout;

  @NonNull
  public final ImageView imgFollow;

  @NonNull
  public final ImageView imgGender;

  @NonNull
  public final ImageView imgSayHi;

  @NonNull
  public final RoundImageView imgUserAvatar;

  @NonNull
  public final PageIndicatorView indicator;

  @NonNull
  public final TUILinearLayout llHostGameController;

  /**
   * Typed as DisableRecyclerView, not RecyclerView, so the view under moment_recyclerview must be
   * that class or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DisableRecyclerView momentRecyclerview;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView titleLeftIv;

  @NonNull
  public final RelativeLayout titleLeftLayout;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvUsername;

  /**
   * Stores the references bind resolved and performs no lookups or checks of its own.
   */
  private ActivityUserDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout banner,
      @NonNull MZBannerView bannerView, @NonNull SmartRefreshLayout commonSmartRefreshLayout,
      @NonNull ImageView imgFollow, @NonNull ImageView imgGender, @NonNull ImageView imgSayHi,
      @NonNull RoundImageView imgUserAvatar, @NonNull PageIndicatorView indicator,
      @NonNull TUILinearLayout llHostGameController,
      @NonNull DisableRecyclerView momentRecyclerview, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull ImageView titleLeftIv,
      @NonNull RelativeLayout titleLeftLayout, @NonNull TextView tvFans,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerView = bannerView;
    this.commonSmartRefreshLayout = commonSmartRefreshLayout;
    this.imgFollow = imgFollow;
    this.imgGender = imgGender;
    this.imgSayHi = imgSayHi;
    this.imgUserAvatar = imgUserAvatar;
    this.indicator = indicator;
    this.llHostGameController = llHostGameController;
    this.momentRecyclerview = momentRecyclerview;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.titleLeftIv = titleLeftIv;
    this.titleLeftLayout = titleLeftLayout;
    this.tvFans = tvFans;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachment off, using parent only for LayoutParams. Attachment,
    // when requested, happens through addView, which needs a non-null parent. bind therefore
    // always sees the layout's root view rather than the parent.
    View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A null lookup breaks out with id left at the failing view, and the only normal exit from the
    // block is the return, so reaching the code after it means some view was missing. For example,
    // a missing indicator stops the walk after seven successful lookups.
    missingId: {
      id = R.id.banner;
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_view;
      MZBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.common_smart_refresh_layout;
      SmartRefreshLayout commonSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.img_follow;
      ImageView imgFollow = ViewBindings.findChildViewById(rootView, id);
      if (imgFollow == null) {
        break missingId;
      }

      id = R.id.img_gender;
      ImageView imgGender = ViewBindings.findChildViewById(rootView, id);
      if (imgGender == null) {
        break missingId;
      }

      id = R.id.img_say_hi;
      ImageView imgSayHi = ViewBindings.findChildViewById(rootView, id);
      if (imgSayHi == null) {
        break missingId;
      }

      id = R.id.img_user_avatar;
      RoundImageView imgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.indicator;
      PageIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ll_host_game_controller;
      TUILinearLayout llHostGameController = ViewBindings.findChildViewById(rootView, id);
      if (llHostGameController == null) {
        break missingId;
      }

      id = R.id.moment_recyclerview;
      DisableRecyclerView momentRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (momentRecyclerview == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This resource entry is named scrollView in camelCase, unlike the snake_case ids around it,
      // so a failure here reports that exact name.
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

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout; otherwise this cast throws
      // ClassCastException after all sixteen lookups succeed.
      return new ActivityUserDetailBinding((LinearLayout) rootView, banner, bannerView,
          commonSmartRefreshLayout, imgFollow, imgGender, imgSayHi, imgUserAvatar, indicator,
          llHostGameController, momentRecyclerview, recyclerView, scrollView, titleLeftIv,
          titleLeftLayout, tvFans, tvUsername);
    }
    // getResourceName converts the integer id into its package:type/entry form so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
