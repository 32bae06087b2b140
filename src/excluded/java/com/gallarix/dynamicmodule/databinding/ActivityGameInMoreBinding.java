/*
 * Wraps one inflated activity_game_in_more view tree and exposes its twenty-one required child
 * views as final fields, along with the FrameLayout root. Callers can inflate through either
 * inflate overload, and both end in bind, or they can call bind directly on a tree they already
 * have. bind looks up every child by id in a fixed order and builds the binding only when all of
 * them are found, so a returned instance never holds a null field. If a lookup fails, work stops
 * there and a NullPointerException names the missing id; if the root is not a FrameLayout, the
 * cast in bind fails instead.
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

import com.gallarix.dynamicmodule.R;
import com.gallarix.dynamicmodule.pop.PopFloatLayout;
import com.gallarix.message.widget.chatinput.widget.ChatInputView;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

import io.rong.imkit.widget.refresh.SmartRefreshLayout;

public final class ActivityGameInMoreBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as FrameLayout so getRoot can return it without a cast; it is
   * private and reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The public fields are final and assigned once in the constructor, so a binding keeps pointing
   * at the same view objects for its lifetime, even if views are later removed from the tree.
   */
  @NonNull
  public final ChatInputView chatInput;

  @NonNull
  public final FrameLayout flVideoPopContainer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgPunish;

  @NonNull
  public final ImageView imgRedPkg;

  @NonNull
  public final ImageView ivVidePopClose;

  @NonNull
  public final LinearLayout llChatInput;

  @NonNull
  public final LinearLayout llType1;

  @NonNull
  public final TUILinearLayout llVideoPopPunishPack;

  @NonNull
  public final TUILinearLayout llVideoPopRedPack;

  @NonNull
  public final PopFloatLayout popFloatLayout;

  @NonNull
  public final RecyclerView rcMessageList;

  @NonNull
  public final SmartRefreshLayout rcRefresh;

  @NonNull
  public final RecyclerView recyclerAvatar;

  @NonNull
  public final TextView tvFaceGameTip;

  @NonNull
  public final TUITextView tvGamePwd;

  @NonNull
  public final TextView tvGameType;

  @NonNull
  public final TextView tvVideoPopPunishPack;

  @NonNull
  public final TextView tvVideoPopRedPack;

  /**
   * Private, so bind is the only path that creates an instance; the constructor relies on bind
   * having checked every argument for null and stores each one without further checks.
   */
  private ActivityGameInMoreBinding(@NonNull FrameLayout rootView,
      @NonNull ChatInputView chatInput, @NonNull FrameLayout flVideoPopContainer,
      @NonNull ImageView imgBack, @NonNull ImageView imgGift, @NonNull ImageView imgMore,
      @NonNull ImageView imgPunish, @NonNull ImageView imgRedPkg, @NonNull ImageView ivVidePopClose,
      @NonNull LinearLayout llChatInput, @NonNull LinearLayout llType1,
      @NonNull TUILinearLayout llVideoPopPunishPack, @NonNull TUILinearLayout llVideoPopRedPack,
      @NonNull PopFloatLayout popFloatLayout, @NonNull RecyclerView rcMessageList,
      @NonNull SmartRefreshLayout rcRefresh, @NonNull RecyclerView recyclerAvatar,
      @NonNull TextView tvFaceGameTip, @NonNull TUITextView tvGamePwd,
      @NonNull TextView tvGameType, @NonNull TextView tvVideoPopPunishPack,
      @NonNull TextView tvVideoPopRedPack) {
    this.rootView = rootView;
    this.chatInput = chatInput;
    this.flVideoPopContainer = flVideoPopContainer;
    this.imgBack = imgBack;
    this.imgGift = imgGift;
    this.imgMore = imgMore;
    this.imgPunish = imgPunish;
    this.imgRedPkg = imgRedPkg;
    this.ivVidePopClose = ivVidePopClose;
    this.llChatInput = llChatInput;
    this.llType1 = llType1;
    this.llVideoPopPunishPack = llVideoPopPunishPack;
    this.llVideoPopRedPack = llVideoPopRedPack;
    this.popFloatLayout = popFloatLayout;
    this.rcMessageList = rcMessageList;
    this.rcRefresh = rcRefresh;
    this.recyclerAvatar = recyclerAvatar;
    this.tvFaceGameTip = tvFaceGameTip;
    this.tvGamePwd = tvGamePwd;
    this.tvGameType = tvGameType;
    this.tvVideoPopPunishPack = tvVideoPopPunishPack;
    this.tvVideoPopRedPack = tvVideoPopRedPack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the exact view object bind received, so identity comparisons against that view hold.
    return rootView;
  }

  @NonNull
  public static ActivityGameInMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflater builds no layout params for the
    // root and the caller must attach it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameInMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it, while false
    // keeps it from attaching; attaching is done below so it happens exactly once.
    View root = inflater.inflate(R.layout.activity_game_in_more, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent; with a null
      // parent this call throws a NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown while the root is
    // already added to the parent.
    return bind(root);
  }

  /**
   * Runs the lookups in the order of the fields, so when several views are absent the error names
   * the earliest one; for example, with both img_back and img_gift absent, the img_back check
   * breaks out first and the message names img_back.
   */
  @NonNull
  public static ActivityGameInMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block lets every failed check jump to the single error path after it; the block
    // ends in a return, so control reaches the code after it only through a break.
    missingId: {
      id = R.id.chat_input;
      // findChildViewById is generic and its result is typed by the variable, so a view with this
      // id but a different type fails with ClassCastException at this assignment rather than
      // returning null.
      ChatInputView chatInput = ViewBindings.findChildViewById(rootView, id);
      if (chatInput == null) {
        break missingId;
      }

      id = R.id.fl_video_pop_container;
      FrameLayout flVideoPopContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoPopContainer == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_gift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_punish;
      ImageView imgPunish = ViewBindings.findChildViewById(rootView, id);
      if (imgPunish == null) {
        break missingId;
      }

      id = R.id.img_red_pkg;
      ImageView imgRedPkg = ViewBindings.findChildViewById(rootView, id);
      if (imgRedPkg == null) {
        break missingId;
      }

      id = R.id.iv_vide_pop_close;
      ImageView ivVidePopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivVidePopClose == null) {
        break missingId;
      }

      id = R.id.ll_chat_input;
      LinearLayout llChatInput = ViewBindings.findChildViewById(rootView, id);
      if (llChatInput == null) {
        break missingId;
      }

      id = R.id.ll_type_1;
      LinearLayout llType1 = ViewBindings.findChildViewById(rootView, id);
      if (llType1 == null) {
        break missingId;
      }

      id = R.id.ll_video_pop_punish_pack;
      TUILinearLayout llVideoPopPunishPack = ViewBindings.findChildViewById(rootView, id);
      if (llVideoPopPunishPack == null) {
        break missingId;
      }

      id = R.id.ll_video_pop_red_pack;
      TUILinearLayout llVideoPopRedPack = ViewBindings.findChildViewById(rootView, id);
      if (llVideoPopRedPack == null) {
        break missingId;
      }

      id = R.id.pop_float_layout;
      PopFloatLayout popFloatLayout = ViewBindings.findChildViewById(rootView, id);
      if (popFloatLayout == null) {
        break missingId;
      }

      id = R.id.rc_message_list;
      RecyclerView rcMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rcMessageList == null) {
        break missingId;
      }

      id = R.id.rc_refresh;
      SmartRefreshLayout rcRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rcRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_avatar;
      RecyclerView recyclerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAvatar == null) {
        break missingId;
      }

      id = R.id.tv_face_game_tip;
      TextView tvFaceGameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceGameTip == null) {
        break missingId;
      }

      id = R.id.tv_game_pwd;
      TUITextView tvGamePwd = ViewBindings.findChildViewById(rootView, id);
      if (tvGamePwd == null) {
        break missingId;
      }

      id = R.id.tv_game_type;
      TextView tvGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameType == null) {
        break missingId;
      }

      id = R.id.tv_video_pop_punish_pack;
      TextView tvVideoPopPunishPack = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPopPunishPack == null) {
        break missingId;
      }

      id = R.id.tv_video_pop_red_pack;
      TextView tvVideoPopRedPack = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPopRedPack == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast requires a FrameLayout root,
      // otherwise a ClassCastException is thrown in place of the missing-id error.
      return new ActivityGameInMoreBinding((FrameLayout) rootView, chatInput, flVideoPopContainer,
          imgBack, imgGift, imgMore, imgPunish, imgRedPkg, ivVidePopClose, llChatInput, llType1,
          llVideoPopPunishPack, llVideoPopRedPack, popFloatLayout, rcMessageList, rcRefresh,
          recyclerAvatar, tvFaceGameTip, tvGamePwd, tvGameType, tvVideoPopPunishPack,
          tvVideoPopRedPack);
    }
    // Turns the numeric id into its full resource name in package:type/entry form for a readable
    // message; the String shares its name with the label, which Java allows because labels have
    // their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on bind and on both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
