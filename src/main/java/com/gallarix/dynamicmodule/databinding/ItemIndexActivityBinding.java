/*
 * Binds the item_index_activity layout to typed fields, with a TUILinearLayout root. The fields
 * cover a status image, a picture RecyclerView, four text views, five RoundImageView avatars and a
 * count text view. inflate builds the tree and hands it to bind, which checks each child id in a
 * fixed order and constructs the binding only after all twelve lookups succeed. The root is also
 * stored as rlUserContainer, so two fields point at one view. On failure bind throws with the
 * resource name of the first missing id.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;

public final class ItemIndexActivityBinding implements ViewBinding {
  @NonNull
  private final TUILinearLayout rootView;

  @NonNull
  public final ImageView imgStatus;

  /**
   * Same object as rootView, so changing its visibility or padding changes the whole item.
   */
  @NonNull
  public final TUILinearLayout rlUserContainer;

  /**
   * Only located by bind; nothing in this binding configures the RecyclerView.
   */
  @NonNull
  public final RecyclerView rvPicInfo;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTimeAddress;

  @NonNull
  public final TextView tvTitle;

  /**
   * The five avatar fields are separate views found one by one rather than a list, so code that
   * fills them must address each through its own field.
   */
  @NonNull
  public final RoundImageView tvUserAvatar1;

  @NonNull
  public final RoundImageView tvUserAvatar2;

  @NonNull
  public final RoundImageView tvUserAvatar3;

  @NonNull
  public final RoundImageView tvUserAvatar4;

  @NonNull
  public final RoundImageView tvUserAvatar5;

  @NonNull
  public final TextView tvUserCount;

  private ItemIndexActivityBinding(@NonNull TUILinearLayout rootView,
      @NonNull ImageView imgStatus, @NonNull TUILinearLayout rlUserContainer,
      @NonNull RecyclerView rvPicInfo, @NonNull TextView tvSign, @NonNull TextView tvTag,
      @NonNull TextView tvTimeAddress, @NonNull TextView tvTitle,
      @NonNull RoundImageView tvUserAvatar1, @NonNull RoundImageView tvUserAvatar2,
      @NonNull RoundImageView tvUserAvatar3, @NonNull RoundImageView tvUserAvatar4,
      @NonNull RoundImageView tvUserAvatar5, @NonNull TextView tvUserCount) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.rlUserContainer = rlUserContainer;
    this.rvPicInfo = rvPicInfo;
    this.tvSign = tvSign;
    this.tvTag = tvTag;
    this.tvTimeAddress = tvTimeAddress;
    this.tvTitle = tvTitle;
    this.tvUserAvatar1 = tvUserAvatar1;
    this.tvUserAvatar2 = tvUserAvatar2;
    this.tvUserAvatar3 = tvUserAvatar3;
    this.tvUserAvatar4 = tvUserAvatar4;
    this.tvUserAvatar5 = tvUserAvatar5;
    this.tvUserCount = tvUserCount;
  }

  @Override
  @NonNull
  public TUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params, and it returns the item root
    // because attachToRoot is false. Passing attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_index_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      // The root itself is the rlUserContainer view, so it is cast rather than looked up. A root
      // that is not a TUILinearLayout fails here, before any later lookup runs.
      TUILinearLayout rlUserContainer = (TUILinearLayout) rootView;

      id = R.id.rv_pic_info;
      // A failed lookup here leaves id at rv_pic_info for the message; the img_status check before
      // it has already passed.
      RecyclerView rvPicInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvPicInfo == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time_address;
      TextView tvTimeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAddress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_avatar1;
      // The avatar lookups run in order from 1 to 5, so if avatars 3 and 5 are both missing, the
      // error names tv_user_avatar3.
      RoundImageView tvUserAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAvatar1 == null) {
        break missingId;
      }

      id = R.id.tv_user_avatar2;
      RoundImageView tvUserAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAvatar2 == null) {
        break missingId;
      }

      id = R.id.tv_user_avatar3;
      RoundImageView tvUserAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAvatar3 == null) {
        break missingId;
      }

      id = R.id.tv_user_avatar4;
      RoundImageView tvUserAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAvatar4 == null) {
        break missingId;
      }

      id = R.id.tv_user_avatar5;
      RoundImageView tvUserAvatar5 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAvatar5 == null) {
        break missingId;
      }

      id = R.id.tv_user_count;
      TextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root is cast again to the type already
      // checked for rlUserContainer, so both fields hold the same instance.
      return new ItemIndexActivityBinding((TUILinearLayout) rootView, imgStatus, rlUserContainer,
          rvPicInfo, tvSign, tvTag, tvTimeAddress, tvTitle, tvUserAvatar1, tvUserAvatar2,
          tvUserAvatar3, tvUserAvatar4, tvUserAvatar5, tvUserCount);
    }
    // Turns the failing int id into its resource name so the thrown message identifies the view by
    // name; only one id is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
