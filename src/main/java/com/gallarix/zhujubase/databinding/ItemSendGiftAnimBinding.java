/*
 * Binds the item_send_gift_anim layout to typed view references, so callers reach its children
 * through fields instead of repeated lookups. Either inflate the layout through one of the inflate
 * methods, which both end in bind, or call bind on a view already inflated from that layout. bind
 * resolves 35 child ids in a fixed order and builds the instance only when all of them resolve.
 * Otherwise it throws a NullPointerException naming the first missing id. The resulting object
 * only holds references; all visible state lives in the views themselves.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.gallarix.plugin_widget.GiftNumTextView;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.R;

/**
 * Every field is final and set once by the private constructor, so a binding always matches the
 * view tree it was built from. Binding a different root needs a new instance from bind.
 */
public final class ItemSendGiftAnimBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; it is private, so getRoot is the only way to
   * reach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout repeats one slot four times: first, second, third and fourth. Each slot has a gift
   * image, a container, an avatar, a background image, from-name, to-name and to-info texts and a
   * GiftNumTextView. The fields are declared in the alphabetical order of their names rather than
   * grouped by slot.
   */
  @NonNull
  public final RoundImageView firstGiftView;

  @NonNull
  public final RoundImageView fourthGiftView;

  /**
   * Container fields for the four slots; the matching avatar, background, gift and text fields
   * follow the same first/second/third/fourth naming.
   */
  @NonNull
  public final RelativeLayout itemFirst;

  @NonNull
  public final RoundImageView itemFirstAvatar;

  @NonNull
  public final RelativeLayout itemFourth;

  @NonNull
  public final RoundImageView itemFourthAvatar;

  @NonNull
  public final RelativeLayout itemSecond;

  @NonNull
  public final RoundImageView itemSecondAvatar;

  @NonNull
  public final RelativeLayout itemThird;

  @NonNull
  public final RoundImageView itemThirdAvatar;

  @NonNull
  public final ImageView ivFirstItemBg;

  @NonNull
  public final ImageView ivFourthItemBg;

  @NonNull
  public final ImageView ivSecondItemBg;

  @NonNull
  public final ImageView ivThirdItemBg;

  /**
   * rlMultiple, tvMultiple and treasureChest exist once, not per slot.
   */
  @NonNull
  public final RelativeLayout rlMultiple;

  @NonNull
  public final RoundImageView secondGiftView;

  @NonNull
  public final RoundImageView thirdGiftView;

  /**
   * An SVGAImageView from the SVGA player library, so this view can play SVGA animation files
   * rather than only show a static drawable.
   */
  @NonNull
  public final SVGAImageView treasureChest;

  @NonNull
  public final TextView tvFirstFromName;

  /**
   * GiftNumTextView comes from the plugin_widget module; bind requires it to resolve like every
   * other field.
   */
  @NonNull
  public final GiftNumTextView tvFirstGiftNum;

  @NonNull
  public final TextView tvFirstToInfo;

  @NonNull
  public final TextView tvFirstToName;

  @NonNull
  public final TextView tvFourthFromName;

  @NonNull
  public final GiftNumTextView tvFourthGiftNum;

  @NonNull
  public final TextView tvFourthToInfo;

  @NonNull
  public final TextView tvFourthToName;

  @NonNull
  public final TextView tvMultiple;

  @NonNull
  public final TextView tvSecondFromName;

  @NonNull
  public final GiftNumTextView tvSecondGiftNum;

  @NonNull
  public final TextView tvSecondToInfo;

  @NonNull
  public final TextView tvSecondToName;

  @NonNull
  public final TextView tvThirdFromName;

  @NonNull
  public final GiftNumTextView tvThirdGiftNum;

  @NonNull
  public final TextView tvThirdToInfo;

  @NonNull
  public final TextView tvThirdToName;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found. The constructor does no checks of its own and copies the 36 references as given. Its
   * parameter order must match the argument order in bind.
   */
  private ItemSendGiftAnimBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView firstGiftView, @NonNull RoundImageView fourthGiftView,
      @NonNull RelativeLayout itemFirst, @NonNull RoundImageView itemFirstAvatar,
      @NonNull RelativeLayout itemFourth, @NonNull RoundImageView itemFourthAvatar,
      @NonNull RelativeLayout itemSecond, @NonNull RoundImageView itemSecondAvatar,
      @NonNull RelativeLayout itemThird, @NonNull RoundImageView itemThirdAvatar,
      @NonNull ImageView ivFirstItemBg, @NonNull ImageView ivFourthItemBg,
      @NonNull ImageView ivSecondItemBg, @NonNull ImageView ivThirdItemBg,
      @NonNull RelativeLayout rlMultiple, @NonNull RoundImageView secondGiftView,
      @NonNull RoundImageView thirdGiftView, @NonNull SVGAImageView treasureChest,
      @NonNull TextView tvFirstFromName, @NonNull GiftNumTextView tvFirstGiftNum,
      @NonNull TextView tvFirstToInfo, @NonNull TextView tvFirstToName,
      @NonNull TextView tvFourthFromName, @NonNull GiftNumTextView tvFourthGiftNum,
      @NonNull TextView tvFourthToInfo, @NonNull TextView tvFourthToName,
      @NonNull TextView tvMultiple, @NonNull TextView tvSecondFromName,
      @NonNull GiftNumTextView tvSecondGiftNum, @NonNull TextView tvSecondToInfo,
      @NonNull TextView tvSecondToName, @NonNull TextView tvThirdFromName,
      @NonNull GiftNumTextView tvThirdGiftNum, @NonNull TextView tvThirdToInfo,
      @NonNull TextView tvThirdToName) {
    this.rootView = rootView;
    this.firstGiftView = firstGiftView;
    this.fourthGiftView = fourthGiftView;
    this.itemFirst = itemFirst;
    this.itemFirstAvatar = itemFirstAvatar;
    this.itemFourth = itemFourth;
    this.itemFourthAvatar = itemFourthAvatar;
    this.itemSecond = itemSecond;
    this.itemSecondAvatar = itemSecondAvatar;
    this.itemThird = itemThird;
    this.itemThirdAvatar = itemThirdAvatar;
    this.ivFirstItemBg = ivFirstItemBg;
    this.ivFourthItemBg = ivFourthItemBg;
    this.ivSecondItemBg = ivSecondItemBg;
    this.ivThirdItemBg = ivThirdItemBg;
    this.rlMultiple = rlMultiple;
    this.secondGiftView = secondGiftView;
    this.thirdGiftView = thirdGiftView;
    this.treasureChest = treasureChest;
    this.tvFirstFromName = tvFirstFromName;
    this.tvFirstGiftNum = tvFirstGiftNum;
    this.tvFirstToInfo = tvFirstToInfo;
    this.tvFirstToName = tvFirstToName;
    this.tvFourthFromName = tvFourthFromName;
    this.tvFourthGiftNum = tvFourthGiftNum;
    this.tvFourthToInfo = tvFourthToInfo;
    this.tvFourthToName = tvFourthToName;
    this.tvMultiple = tvMultiple;
    this.tvSecondFromName = tvSecondFromName;
    this.tvSecondGiftNum = tvSecondGiftNum;
    this.tvSecondToInfo = tvSecondToInfo;
    this.tvSecondToName = tvSecondToName;
    this.tvThirdFromName = tvThirdFromName;
    this.tvThirdGiftNum = tvThirdGiftNum;
    this.tvThirdToInfo = tvThirdToInfo;
    this.tvThirdToName = tvThirdToName;
  }

  /**
   * Returns the RelativeLayout passed to bind, typed concretely so callers need no cast of their
   * own.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent layout params are applied to the root; the caller must
   * supply them when adding the view somewhere.
   */
  @NonNull
  public static ItemSendGiftAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to create layout params for the root even though
   * attaching is done here by hand. The view is then sized as it would be inside that parent.
   */
  @NonNull
  public static ItemSendGiftAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the inflated root itself. LayoutInflater
    // returns the parent instead when attaching, and bind needs the root.
    View root = inflater.inflate(R.layout.item_send_gift_anim, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required child surfaces here as the NullPointerException thrown by bind.
    return bind(root);
  }

  /**
   * Works on any view, not only one produced by inflate. The root must be a RelativeLayout, or the
   * cast at the end throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ItemSendGiftAnimBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // The labelled block gives one exit for every failed lookup. Each check breaks out with id
    // still holding the id that failed, and only the return at the end of the block leaves it
    // normally.
    missingId: {
      // Lookups run in alphabetical field order and stop at the first miss. For example, if both
      // item_first and tv_multiple were absent, the message would name item_first only.
      // findChildViewById searches the root's descendants, not the root itself.
      id = R.id.first_gift_view;
      RoundImageView firstGiftView = ViewBindings.findChildViewById(rootView, id);
      if (firstGiftView == null) {
        break missingId;
      }

      id = R.id.fourth_gift_view;
      RoundImageView fourthGiftView = ViewBindings.findChildViewById(rootView, id);
      if (fourthGiftView == null) {
        break missingId;
      }

      id = R.id.item_first;
      RelativeLayout itemFirst = ViewBindings.findChildViewById(rootView, id);
      if (itemFirst == null) {
        break missingId;
      }

      id = R.id.item_first_avatar;
      RoundImageView itemFirstAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemFirstAvatar == null) {
        break missingId;
      }

      id = R.id.item_fourth;
      RelativeLayout itemFourth = ViewBindings.findChildViewById(rootView, id);
      if (itemFourth == null) {
        break missingId;
      }

      id = R.id.item_fourth_avatar;
      RoundImageView itemFourthAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemFourthAvatar == null) {
        break missingId;
      }

      id = R.id.item_second;
      RelativeLayout itemSecond = ViewBindings.findChildViewById(rootView, id);
      if (itemSecond == null) {
        break missingId;
      }

      id = R.id.item_second_avatar;
      RoundImageView itemSecondAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemSecondAvatar == null) {
        break missingId;
      }

      id = R.id.item_third;
      RelativeLayout itemThird = ViewBindings.findChildViewById(rootView, id);
      if (itemThird == null) {
        break missingId;
      }

      id = R.id.item_third_avatar;
      RoundImageView itemThirdAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemThirdAvatar == null) {
        break missingId;
      }

      id = R.id.iv_first_item_bg;
      ImageView ivFirstItemBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstItemBg == null) {
        break missingId;
      }

      id = R.id.iv_fourth_item_bg;
      ImageView ivFourthItemBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFourthItemBg == null) {
        break missingId;
      }

      id = R.id.iv_second_item_bg;
      ImageView ivSecondItemBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondItemBg == null) {
        break missingId;
      }

      id = R.id.iv_third_item_bg;
      ImageView ivThirdItemBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdItemBg == null) {
        break missingId;
      }

      id = R.id.rl_multiple;
      RelativeLayout rlMultiple = ViewBindings.findChildViewById(rootView, id);
      if (rlMultiple == null) {
        break missingId;
      }

      id = R.id.second_gift_view;
      RoundImageView secondGiftView = ViewBindings.findChildViewById(rootView, id);
      if (secondGiftView == null) {
        break missingId;
      }

      id = R.id.third_gift_view;
      RoundImageView thirdGiftView = ViewBindings.findChildViewById(rootView, id);
      if (thirdGiftView == null) {
        break missingId;
      }

      id = R.id.treasure_chest;
      SVGAImageView treasureChest = ViewBindings.findChildViewById(rootView, id);
      if (treasureChest == null) {
        break missingId;
      }

      id = R.id.tv_first_from_name;
      TextView tvFirstFromName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstFromName == null) {
        break missingId;
      }

      id = R.id.tv_first_gift_num;
      GiftNumTextView tvFirstGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_first_to_info;
      TextView tvFirstToInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstToInfo == null) {
        break missingId;
      }

      id = R.id.tv_first_to_name;
      TextView tvFirstToName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstToName == null) {
        break missingId;
      }

      id = R.id.tv_fourth_from_name;
      TextView tvFourthFromName = ViewBindings.findChildViewById(rootView, id);
      if (tvFourthFromName == null) {
        break missingId;
      }

      id = R.id.tv_fourth_gift_num;
      GiftNumTextView tvFourthGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFourthGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_fourth_to_info;
      TextView tvFourthToInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFourthToInfo == null) {
        break missingId;
      }

      id = R.id.tv_fourth_to_name;
      TextView tvFourthToName = ViewBindings.findChildViewById(rootView, id);
      if (tvFourthToName == null) {
        break missingId;
      }

      id = R.id.tv_multiple;
      TextView tvMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiple == null) {
        break missingId;
      }

      id = R.id.tv_second_from_name;
      TextView tvSecondFromName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondFromName == null) {
        break missingId;
      }

      id = R.id.tv_second_gift_num;
      GiftNumTextView tvSecondGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_second_to_info;
      TextView tvSecondToInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondToInfo == null) {
        break missingId;
      }

      id = R.id.tv_second_to_name;
      TextView tvSecondToName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondToName == null) {
        break missingId;
      }

      id = R.id.tv_third_from_name;
      TextView tvThirdFromName = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdFromName == null) {
        break missingId;
      }

      id = R.id.tv_third_gift_num;
      GiftNumTextView tvThirdGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_third_to_info;
      TextView tvThirdToInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdToInfo == null) {
        break missingId;
      }

      id = R.id.tv_third_to_name;
      TextView tvThirdToName = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdToName == null) {
        break missingId;
      }

      // Reached only after all 35 lookups succeed; the argument order mirrors the constructor's
      // parameters.
      return new ItemSendGiftAnimBinding((RelativeLayout) rootView, firstGiftView, fourthGiftView,
          itemFirst, itemFirstAvatar, itemFourth, itemFourthAvatar, itemSecond, itemSecondAvatar,
          itemThird, itemThirdAvatar, ivFirstItemBg, ivFourthItemBg, ivSecondItemBg, ivThirdItemBg,
          rlMultiple, secondGiftView, thirdGiftView, treasureChest, tvFirstFromName, tvFirstGiftNum,
          tvFirstToInfo, tvFirstToName, tvFourthFromName, tvFourthGiftNum, tvFourthToInfo,
          tvFourthToName, tvMultiple, tvSecondFromName, tvSecondGiftNum, tvSecondToInfo,
          tvSecondToName, tvThirdFromName, tvThirdGiftNum, tvThirdToInfo, tvThirdToName);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the error names the
    // missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
