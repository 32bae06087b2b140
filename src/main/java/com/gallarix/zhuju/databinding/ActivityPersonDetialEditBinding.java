/*
 * Wraps the activity_person_detial_edit layout in an object whose root is a FrameLayout, holding
 * eleven typed child views found by id. inflate builds the tree and passes its root to bind; bind
 * checks the children in a fixed order, aborts at the first absent one with a NullPointerException
 * naming it, and otherwise constructs the holder through the private constructor.
 */
package com.gallarix.zhuju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhuju.R;

public final class ActivityPersonDetialEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgAvatarBg;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final RelativeLayout leftLayout;

  /**
   * A FrameLayout looked up by id inside the root, not the root itself; the two are separate
   * fields.
   */
  @NonNull
  public final FrameLayout photoLayout;

  @NonNull
  public final RoundImageView photoRiv;

  /**
   * A plain RecyclerView; bind supplies only the reference, and nothing here sets an adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvModifyBg;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  /**
   * Reached only from bind, which has already found every argument; it stores the references
   * without checking them.
   */
  private ActivityPersonDetialEditBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgAvatarBg, @NonNull ImageView imgCamera,
      @NonNull RelativeLayout leftLayout, @NonNull FrameLayout photoLayout,
      @NonNull RoundImageView photoRiv, @NonNull RecyclerView rvPhoto, @NonNull TextView titleTv,
      @NonNull TextView tvGender, @NonNull TextView tvModifyBg, @NonNull TextView tvNickname,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.imgAvatarBg = imgAvatarBg;
    this.imgCamera = imgCamera;
    this.leftLayout = leftLayout;
    this.photoLayout = photoLayout;
    this.photoRiv = photoRiv;
    this.rvPhoto = rvPhoto;
    this.titleTv = titleTv;
    this.tvGender = tvGender;
    this.tvModifyBg = tvModifyBg;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonDetialEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's XML layout_* attributes are
    // dropped by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonDetialEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching is requested; addView below does the attaching and
    // needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_person_detial_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPersonDetialEditBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id tracks the view being searched; e.g. a layout without photo_riv stops at the fifth check
    // with id equal to R.id.photo_riv, skipping rv_photo through tv_phone.
    missingId: {
      id = R.id.img_avatar_bg;
      ImageView imgAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarBg == null) {
        break missingId;
      }

      id = R.id.img_camera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.left_layout;
      RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.photo_layout;
      FrameLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.photo_riv;
      // Typed RoundImageView: a photo_riv view of another class throws ClassCastException instead
      // of breaking out.
      RoundImageView photoRiv = ViewBindings.findChildViewById(rootView, id);
      if (photoRiv == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_modify_bg;
      TextView tvModifyBg = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyBg == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all eleven lookups succeed.
      return new ActivityPersonDetialEditBinding((FrameLayout) rootView, imgAvatarBg, imgCamera,
          leftLayout, photoLayout, photoRiv, rvPhoto, titleTv, tvGender, tvModifyBg, tvNickname,
          tvPhone);
    }
    // Reached only by a break; getResourceName maps the stored id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
