/*
 * Wraps the game add layout under a LinearLayout root and exposes eleven child views, five of them
 * EditText. Either inflate overload builds the tree and hands its root to bind. bind finds each
 * child by id in a fixed order and passes all of them to the private constructor. The first id
 * with no matching view stops the search and is reported in a NullPointerException, so any
 * instance that exists has every field set.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ActivityGameAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvActivityType;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TUITextView tvPost;

  /**
   * Holds an EditText even though its name starts with tv like the TextView fields; bind assigns
   * the view with id tv_price to this type.
   */
  @NonNull
  public final EditText tvPrice;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Also an EditText, found under id tv_user_num.
   */
  @NonNull
  public final EditText tvUserNum;

  private ActivityGameAddBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddress,
      @NonNull EditText etContent, @NonNull EditText etTitle, @NonNull RecyclerView rvPhoto,
      @NonNull TextView tvActivityType, @NonNull TextView tvAddress, @NonNull TextView tvGender,
      @NonNull TUITextView tvPost, @NonNull EditText tvPrice, @NonNull TextView tvStartTime,
      @NonNull EditText tvUserNum) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.rvPhoto = rvPhoto;
    this.tvActivityType = tvActivityType;
    this.tvAddress = tvAddress;
    this.tvGender = tvGender;
    this.tvPost = tvPost;
    this.tvPrice = tvPrice;
    this.tvStartTime = tvStartTime;
    this.tvUserNum = tvUserNum;
  }

  /**
   * Returns the LinearLayout root that bind cast, the ancestor of every view held in the fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; the parent only supplies layout parameters.
    // The root is added to the parent by hand when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_game_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Search order fixes which id is reported: with et_title and tv_post both absent, et_title
      // is named because the lookups stop at the first null.
      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_activity_type;
      TextView tvActivityType = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityType == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TUITextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_price;
      // A tv_price view that is not an EditText fails the cast on assignment with
      // ClassCastException rather than taking the missing-view path.
      EditText tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_user_num;
      EditText tvUserNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNum == null) {
        break missingId;
      }

      return new ActivityGameAddBinding((LinearLayout) rootView, etAddress, etContent, etTitle,
          rvPhoto, tvActivityType, tvAddress, tvGender, tvPost, tvPrice, tvStartTime, tvUserNum);
    }
    // id keeps the value of the failed lookup; getResourceName expands it to package:type/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
