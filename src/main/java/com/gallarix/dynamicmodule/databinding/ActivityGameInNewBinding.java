/*
 * Binds the activity_game_in_new layout, whose root is a LinearLayout, to eight required child
 * views held in final fields. The inflate overloads build the tree and pass it to bind. bind
 * checks each id in turn and either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the first id it could not find. Because the constructor is private,
 * bind is the only way an instance comes to exist.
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
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ActivityGameInNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMore;

  /**
   * Held as a plain FrameLayout; the binding keeps only the reference and never reads or changes
   * its children.
   */
  @NonNull
  public final FrameLayout layoutFragment;

  @NonNull
  public final LinearLayout llType1;

  @NonNull
  public final RecyclerView recyclerAvatar;

  @NonNull
  public final TextView tvFaceGameTip;

  @NonNull
  public final TUITextView tvGamePwd;

  @NonNull
  public final TextView tvGameType;

  /**
   * Private and called only from bind, once every lookup has returned a view, so each stored
   * reference is non-null.
   */
  private ActivityGameInNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgMore, @NonNull FrameLayout layoutFragment,
      @NonNull LinearLayout llType1, @NonNull RecyclerView recyclerAvatar,
      @NonNull TextView tvFaceGameTip, @NonNull TUITextView tvGamePwd,
      @NonNull TextView tvGameType) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgMore = imgMore;
    this.layoutFragment = layoutFragment;
    this.llType1 = llType1;
    this.recyclerAvatar = recyclerAvatar;
    this.tvFaceGameTip = tvFaceGameTip;
    this.tvGamePwd = tvGamePwd;
    this.tvGameType = tvGameType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameInNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameInNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that parent without attaching
    // it, so attaching is left to the explicit step below; a true flag with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.activity_game_in_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after the root was attached, the root stays in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGameInNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // For example, if layout_fragment is absent, the img_back and img_more checks pass, the third
    // check breaks out with id still set to layout_fragment, and that name appears in the
    // exception message.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.layout_fragment;
      FrameLayout layoutFragment = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragment == null) {
        break missingId;
      }

      id = R.id.ll_type_1;
      LinearLayout llType1 = ViewBindings.findChildViewById(rootView, id);
      if (llType1 == null) {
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

      // The cast requires a LinearLayout root; any other root type raises ClassCastException even
      // though every child was found.
      return new ActivityGameInNewBinding((LinearLayout) rootView, imgBack, imgMore, layoutFragment,
          llType1, recyclerAvatar, tvFaceGameTip, tvGamePwd, tvGameType);
    }
    // Resolves the numeric id to its package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
