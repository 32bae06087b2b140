/*
 * Binds the item_index_discover layout: a FrameLayout root holding a banner, a page indicator, a
 * video area, an avatar and a set of text and action views, all exposed as public final fields.
 * The item layout is inflated without attaching and optionally added to parent. Bind then performs
 * 21 id lookups in a fixed order and returns a binding only when every one succeeds. The first
 * absent id ends bind with a NullPointerException naming its resource, and the root itself fills
 * flParentContainer.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.dynamicmodule.view.IndexPageIndicatorView;
import com.gallarix.zhujubase.widget.tuiview.TUIImageView;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;
import com.gallarix.zhujubase.widget.widget.RCImageView;
import com.zhouwei.mzbanner.MZBannerView;

import xyz.doikki.videocontroller.component.VideoPrepareView;

public final class ItemIndexDiscoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as the banner library's own view type, so callers can use its API without casting.
   */
  @NonNull
  public final MZBannerView bannerView;

  /**
   * Not looked up by id. Bind assigns the root here, so this field and getRoot are the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout flParentContainer;

  @NonNull
  public final TUIImageView imgAdd;

  /**
   * A view class from this module's view package; bind requires the indicator id to resolve to it.
   */
  @NonNull
  public final IndexPageIndicatorView indicator;

  @NonNull
  public final TUILinearLayout llAddressContainer;

  @NonNull
  public final LinearLayout llLeftBottom;

  @NonNull
  public final RCImageView rivAvatar;

  @NonNull
  public final RelativeLayout rlVideoContainer;

  @NonNull
  public final FrameLayout textContainer;

  @NonNull
  public final TUITextView tvBannerCount;

  @NonNull
  public final TUITextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentInfo;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TUITextView tvLike;

  @NonNull
  public final TUITextView tvNeedPay;

  @NonNull
  public final TUITextView tvNotPay;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Typed as the video library's prepare view, so the layout's video_view must be that class or a
   * subclass.
   */
  @NonNull
  public final VideoPrepareView videoView;

  /**
   * Takes the root plus all 22 views in field order. It is private, so only bind can build one,
   * and only after every lookup succeeds.
   */
  private ItemIndexDiscoverBinding(@NonNull FrameLayout rootView, @NonNull MZBannerView bannerView,
      @NonNull FrameLayout flParentContainer, @NonNull TUIImageView imgAdd,
      @NonNull IndexPageIndicatorView indicator, @NonNull TUILinearLayout llAddressContainer,
      @NonNull LinearLayout llLeftBottom, @NonNull RCImageView rivAvatar,
      @NonNull RelativeLayout rlVideoContainer, @NonNull FrameLayout textContainer,
      @NonNull TUITextView tvBannerCount, @NonNull TUITextView tvComment, @NonNull TextView tvContent,
      @NonNull TextView tvContentInfo, @NonNull TextView tvDetail, @NonNull TUITextView tvLike,
      @NonNull TUITextView tvNeedPay, @NonNull TUITextView tvNotPay, @NonNull TextView tvPosition,
      @NonNull TextView tvShare, @NonNull TextView tvTitle, @NonNull FrameLayout videoContainer,
      @NonNull VideoPrepareView videoView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.flParentContainer = flParentContainer;
    this.imgAdd = imgAdd;
    this.indicator = indicator;
    this.llAddressContainer = llAddressContainer;
    this.llLeftBottom = llLeftBottom;
    this.rivAvatar = rivAvatar;
    this.rlVideoContainer = rlVideoContainer;
    this.textContainer = textContainer;
    this.tvBannerCount = tvBannerCount;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvContentInfo = tvContentInfo;
    this.tvDetail = tvDetail;
    this.tvLike = tvLike;
    this.tvNeedPay = tvNeedPay;
    this.tvNotPay = tvNotPay;
    this.tvPosition = tvPosition;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with no parent, the root's layout params come from the layout alone and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the inflater never adds the root. The following addView does it when
    // asked, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_index_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexDiscoverBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner_view;
      // Each lookup assigns findChildViewById's generic result to a concrete type. A view whose id
      // matches but whose class differs therefore throws ClassCastException at that assignment,
      // not the missing-view error.
      MZBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // This cast runs after banner_view is found and before the other lookups. A root that is not
      // a FrameLayout throws ClassCastException here, ahead of any later missing-view error.
      FrameLayout flParentContainer = (FrameLayout) rootView;

      id = R.id.img_add;
      TUIImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      // Indicator is resolved only after img_add; a layout lacking both reports img_add, since
      // lookups stop at the first miss.
      id = R.id.indicator;
      IndexPageIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ll_address_container;
      TUILinearLayout llAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAddressContainer == null) {
        break missingId;
      }

      id = R.id.ll_left_bottom;
      LinearLayout llLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (llLeftBottom == null) {
        break missingId;
      }

      id = R.id.riv_avatar;
      RCImageView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.rl_video_container;
      RelativeLayout rlVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoContainer == null) {
        break missingId;
      }

      id = R.id.text_container;
      FrameLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.tv_banner_count;
      TUITextView tvBannerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerCount == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TUITextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The resource name is mixed case, tv_contentInfo, and this lookup depends on the layout
      // keeping that exact spelling.
      id = R.id.tv_contentInfo;
      TextView tvContentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContentInfo == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TUITextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_need_pay;
      TUITextView tvNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPay == null) {
        break missingId;
      }

      id = R.id.tv_not_pay;
      TUITextView tvNotPay = ViewBindings.findChildViewById(rootView, id);
      if (tvNotPay == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Last lookup: reaching the return means all 21 ids resolved, so every field in the new
      // binding is non-null.
      id = R.id.video_view;
      VideoPrepareView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several neighbours share a
      // type, such as TextView, so a swap would still compile and bind the wrong views.
      return new ItemIndexDiscoverBinding((FrameLayout) rootView, bannerView, flParentContainer,
          imgAdd, indicator, llAddressContainer, llLeftBottom, rivAvatar, rlVideoContainer,
          textContainer, tvBannerCount, tvComment, tvContent, tvContentInfo, tvDetail, tvLike,
          tvNeedPay, tvNotPay, tvPosition, tvShare, tvTitle, videoContainer, videoView);
    }
    // Example: with every view up to tv_share present but tv_title missing, id holds R.id.tv_title
    // and the message ends with its name, id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
