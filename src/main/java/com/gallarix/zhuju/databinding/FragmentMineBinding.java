/*
 * Binds the views of the fragment_mine layout to typed final fields, so callers reach them without
 * repeated lookups. Callers either use one of the two inflate methods, which build the view tree
 * and then call bind, or pass a tree they already inflated straight to bind. bind looks up all
 * eighteen required child views in a fixed order and stops at the first one that is absent,
 * throwing an exception that names its id. Only when every lookup succeeds does it build the
 * instance through the private constructor, and no field reference changes after that.
 */
package com.gallarix.zhuju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhuju.R;
import com.gallarix.zhujubase.widget.tuiview.TUIImageView;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;

@SuppressWarnings("javadoc")
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root it receives to
   * RelativeLayout, so a layout with any other root type fails there and not here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TUIImageView bannerView;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final RoundImageView imgHeader;

  @NonNull
  public final RoundImageView imgJoinUs;

  @NonNull
  public final TUILinearLayout llActivity;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final TUILinearLayout llOrder;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvActivityHistory;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TUILinearLayout tvWallet;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * argument has been found non-null.
   */
  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull TUIImageView bannerView,
      @NonNull ImageView imgEdit, @NonNull RoundImageView imgHeader,
      @NonNull RoundImageView imgJoinUs, @NonNull TUILinearLayout llActivity,
      @NonNull LinearLayout llFans, @NonNull LinearLayout llFollow,
      @NonNull TUILinearLayout llOrder, @NonNull TextView tvAboutUs, @NonNull TextView tvActivityHistory,
      @NonNull TextView tvDynamic, @NonNull TextView tvFansCount, @NonNull TextView tvFollowCount,
      @NonNull TextView tvLikeCount, @NonNull TextView tvOrder, @NonNull TextView tvPersonName,
      @NonNull TextView tvSet, @NonNull TUILinearLayout tvWallet) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.imgEdit = imgEdit;
    this.imgHeader = imgHeader;
    this.imgJoinUs = imgJoinUs;
    this.llActivity = llActivity;
    this.llFans = llFans;
    this.llFollow = llFollow;
    this.llOrder = llOrder;
    this.tvAboutUs = tvAboutUs;
    this.tvActivityHistory = tvActivityHistory;
    this.tvDynamic = tvDynamic;
    this.tvFansCount = tvFansCount;
    this.tvFollowCount = tvFollowCount;
    this.tvLikeCount = tvLikeCount;
    this.tvOrder = tvOrder;
    this.tvPersonName = tvPersonName;
    this.tvSet = tvSet;
    this.tvWallet = tvWallet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind; after inflate, that is the top of the
    // inflated layout, not the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attaching means the parent is used only to build the root's
    // layout params. Attaching happens in the next step, so bind always gets the inflated root and
    // never the parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it still names the view that was
    // missing.
    int id;
    // Any break leaves this block and skips the constructor call, ending at the throw below. The
    // eighteen lookups run in order, so only the first missing view is reported.
    missingId: {
      id = R.id.banner_view;
      // findChildViewById searches below rootView and returns null when nothing there has this id,
      // which is what triggers the break.
      TUIImageView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_header;
      RoundImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_join_us;
      RoundImageView imgJoinUs = ViewBindings.findChildViewById(rootView, id);
      if (imgJoinUs == null) {
        break missingId;
      }

      id = R.id.ll_activity;
      TUILinearLayout llActivity = ViewBindings.findChildViewById(rootView, id);
      if (llActivity == null) {
        break missingId;
      }

      id = R.id.ll_fans;
      LinearLayout llFans = ViewBindings.findChildViewById(rootView, id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_order;
      TUILinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_activity_history;
      TextView tvActivityHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityHistory == null) {
        break missingId;
      }

      id = R.id.tv_dynamic;
      TextView tvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamic == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_follow_count;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      // This id is written in camel case, unlike its neighbours, so the layout has to declare it
      // with exactly this spelling.
      id = R.id.tvPersonName;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      TUILinearLayout tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view that is not a RelativeLayout,
      // even when all eighteen children were found.
      return new FragmentMineBinding((RelativeLayout) rootView, bannerView, imgEdit, imgHeader,
          imgJoinUs, llActivity, llFans, llFollow, llOrder, tvAboutUs, tvActivityHistory, tvDynamic,
          tvFansCount, tvFollowCount, tvLikeCount, tvOrder, tvPersonName, tvSet, tvWallet);
    }
    // getResourceName turns the numeric id into the package:type/entry form. For example, if
    // tv_set is the first view missing, the message ends in ":id/tv_set".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
