/*
 * Gives the about-us screen typed, non-null references to its views, so callers read fields
 * instead of repeating id lookups. Both inflate overloads end in bind, which can also be called on
 * a root inflated elsewhere. bind finds thirteen required child views by id in a fixed order and
 * throws on the first one that is absent. A binding is only constructed once every lookup has
 * succeeded, so its fields are never null.
 */
package com.gallarix.zhuju.databinding;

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

import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhuju.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aboutIvLogo;

  @NonNull
  public final TextView aboutUsAppVersion;

  @NonNull
  public final RoundImageView msgView;

  @NonNull
  public final RelativeLayout privateLayout;

  @NonNull
  public final RelativeLayout rlBrandStory;

  @NonNull
  public final RelativeLayout rlBusinessMate;

  @NonNull
  public final RelativeLayout rlCustomerPhone;

  @NonNull
  public final RelativeLayout rlFeedBack;

  @NonNull
  public final RelativeLayout rlNormalQuestion;

  @NonNull
  public final RelativeLayout rlUpdateApp;

  @NonNull
  public final TextView titLabelIv;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final ImageView updateLabelIv;

  /**
   * Private, so every instance comes from bind, and only after all thirteen child lookups have
   * returned non-null views.
   */
  private ActivityAboutUsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aboutIvLogo,
      @NonNull TextView aboutUsAppVersion, @NonNull RoundImageView msgView,
      @NonNull RelativeLayout privateLayout, @NonNull RelativeLayout rlBrandStory,
      @NonNull RelativeLayout rlBusinessMate, @NonNull RelativeLayout rlCustomerPhone,
      @NonNull RelativeLayout rlFeedBack, @NonNull RelativeLayout rlNormalQuestion,
      @NonNull RelativeLayout rlUpdateApp, @NonNull TextView titLabelIv,
      @NonNull TextView tvAppName, @NonNull ImageView updateLabelIv) {
    this.rootView = rootView;
    this.aboutIvLogo = aboutIvLogo;
    this.aboutUsAppVersion = aboutUsAppVersion;
    this.msgView = msgView;
    this.privateLayout = privateLayout;
    this.rlBrandStory = rlBrandStory;
    this.rlBusinessMate = rlBusinessMate;
    this.rlCustomerPhone = rlCustomerPhone;
    this.rlFeedBack = rlFeedBack;
    this.rlNormalQuestion = rlNormalQuestion;
    this.rlUpdateApp = rlUpdateApp;
    this.titLabelIv = titLabelIv;
    this.tvAppName = tvAppName;
    this.updateLabelIv = updateLabelIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is what bind needs; a non-null parent still supplies layout params for that
    // root.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that was not
    // found. For example, if about_iv_logo and about_us_app_version resolve but msg_view does not,
    // the break leaves id = R.id.msg_view, and the exception names that resource.
    missingId: {
      // id is set before each lookup, which is what makes the error name the right view;
      // reordering these pairs changes which missing id is reported first.
      id = R.id.about_iv_logo;
      ImageView aboutIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (aboutIvLogo == null) {
        break missingId;
      }

      id = R.id.about_us_app_version;
      TextView aboutUsAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsAppVersion == null) {
        break missingId;
      }

      id = R.id.msg_view;
      RoundImageView msgView = ViewBindings.findChildViewById(rootView, id);
      if (msgView == null) {
        break missingId;
      }

      id = R.id.private_layout;
      RelativeLayout privateLayout = ViewBindings.findChildViewById(rootView, id);
      if (privateLayout == null) {
        break missingId;
      }

      id = R.id.rl_brand_story;
      RelativeLayout rlBrandStory = ViewBindings.findChildViewById(rootView, id);
      if (rlBrandStory == null) {
        break missingId;
      }

      id = R.id.rl_business_mate;
      RelativeLayout rlBusinessMate = ViewBindings.findChildViewById(rootView, id);
      if (rlBusinessMate == null) {
        break missingId;
      }

      id = R.id.rl_customer_phone;
      RelativeLayout rlCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomerPhone == null) {
        break missingId;
      }

      id = R.id.rl_feed_back;
      RelativeLayout rlFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedBack == null) {
        break missingId;
      }

      id = R.id.rl_normal_question;
      RelativeLayout rlNormalQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rlNormalQuestion == null) {
        break missingId;
      }

      id = R.id.rl_update_app;
      RelativeLayout rlUpdateApp = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateApp == null) {
        break missingId;
      }

      id = R.id.tit_label_iv;
      TextView titLabelIv = ViewBindings.findChildViewById(rootView, id);
      if (titLabelIv == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.update_label_iv;
      ImageView updateLabelIv = ViewBindings.findChildViewById(rootView, id);
      if (updateLabelIv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; rootView itself must be a RelativeLayout
      // or this cast throws.
      return new ActivityAboutUsBinding((RelativeLayout) rootView, aboutIvLogo, aboutUsAppVersion,
          msgView, privateLayout, rlBrandStory, rlBusinessMate, rlCustomerPhone, rlFeedBack,
          rlNormalQuestion, rlUpdateApp, titLabelIv, tvAppName, updateLabelIv);
    }
    // Converts the numeric id into its package:type/name string so the failure message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as NullPointerException, so no caller can receive a binding with an
    // absent required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
