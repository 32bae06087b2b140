/*
 * Exposes the gender icon, header image and user name of the item_game_user_list layout through
 * final fields on a LinearLayout root. inflate creates the tree and calls bind. bind resolves
 * img_gender, img_header and tv_user_name in that order and throws, naming the first absent id,
 * before any binding is built.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.widget.tuiview.TUIImageView;

public final class ItemGameUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id img_gender must be a TUIImageView; a different type fails with
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final TUIImageView imgGender;

  @NonNull
  public final RoundImageView imgHeader;

  @NonNull
  public final TextView tvUserName;

  private ItemGameUserListBinding(@NonNull LinearLayout rootView, @NonNull TUIImageView imgGender,
      @NonNull RoundImageView imgHeader, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgGender = imgGender;
    this.imgHeader = imgHeader;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root and carries layout params
    // from parent. Attaching is done below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_game_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameUserListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.img_gender;
      // A null result leaves id at img_gender and jumps to the throw after the block.
      TUIImageView imgGender = ViewBindings.findChildViewById(rootView, id);
      if (imgGender == null) {
        break missingId;
      }

      id = R.id.img_header;
      RoundImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // All three views were found; the cast requires a LinearLayout root.
      return new ItemGameUserListBinding((LinearLayout) rootView, imgGender, imgHeader, tvUserName);
    }
    // Example: when img_header is absent, img_gender has already passed and id holds img_header,
    // so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
