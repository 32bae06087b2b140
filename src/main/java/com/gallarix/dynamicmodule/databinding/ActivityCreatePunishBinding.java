/*
 * Binds the create-punish layout's twelve required views, among them etContent, imgAdd, tvPost and
 * tvUserName, to typed fields under a LinearLayout root. inflate builds the tree and defers to
 * bind, which finds each id in the declared order and either constructs the binding or throws a
 * NullPointerException carrying the resource name of the first id not found. Because every field
 * is final and checked, code holding an instance can dereference any of them without null checks.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.widget.tuiview.TUIRelativeLayout;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ActivityCreatePunishBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RoundImageView imgAdd;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCoverDel;

  @NonNull
  public final ImageView imgQuestion;

  @NonNull
  public final TUIRelativeLayout llAdd;

  @NonNull
  public final LinearLayout llPunishSb;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TUITextView tvPost;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUserName;

  /**
   * Assigns the already-checked views; only bind calls it, so no argument is ever null.
   */
  private ActivityCreatePunishBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull RoundImageView imgAdd, @NonNull ImageView imgBack, @NonNull ImageView imgCoverDel,
      @NonNull ImageView imgQuestion, @NonNull TUIRelativeLayout llAdd,
      @NonNull LinearLayout llPunishSb, @NonNull TextView tvContentCount, @NonNull TextView tvModel,
      @NonNull TUITextView tvPost, @NonNull TextView tvPrice, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.imgAdd = imgAdd;
    this.imgBack = imgBack;
    this.imgCoverDel = imgCoverDel;
    this.imgQuestion = imgQuestion;
    this.llAdd = llAdd;
    this.llPunishSb = llPunishSb;
    this.tvContentCount = tvContentCount;
    this.tvModel = tvModel;
    this.tvPost = tvPost;
    this.tvPrice = tvPrice;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePunishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePunishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached; handing the parent over only supplies layout params,
    // and the attach step follows separately.
    View root = inflater.inflate(R.layout.activity_create_punish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePunishBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first and then looks it up, so after a break id identifies the
    // missing view; with twelve steps, a layout missing both img_back and tv_price reports
    // img_back because it is checked third.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.img_add;
      RoundImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_cover_del;
      ImageView imgCoverDel = ViewBindings.findChildViewById(rootView, id);
      if (imgCoverDel == null) {
        break missingId;
      }

      id = R.id.img_question;
      ImageView imgQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imgQuestion == null) {
        break missingId;
      }

      id = R.id.ll_add;
      // The generic lookup result is cast to TUIRelativeLayout here, so a view of another class
      // under ll_add throws ClassCastException rather than breaking out.
      TUIRelativeLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_punish_sb;
      LinearLayout llPunishSb = ViewBindings.findChildViewById(rootView, id);
      if (llPunishSb == null) {
        break missingId;
      }

      id = R.id.tv_content_count;
      TextView tvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TUITextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all twelve lookups; the cast expects a LinearLayout root.
      return new ActivityCreatePunishBinding((LinearLayout) rootView, etContent, imgAdd, imgBack,
          imgCoverDel, imgQuestion, llAdd, llPunishSb, tvContentCount, tvModel, tvPost, tvPrice,
          tvUserName);
    }
    // Name lookup for the message; id here is the one whose search returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
