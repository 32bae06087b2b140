/*
 * Exposes the four children of the item_game_inner_user_list layout as typed fields, with a
 * TUIFrameLayout as the root. inflate builds the tree and passes it to bind. bind looks up
 * img_gender, img_header, img_host and tv_user_name in that order and creates the binding only if
 * all four are present. Otherwise it throws with the resource name of the first missing id.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.widget.tuiview.TUIFrameLayout;
import com.gallarix.zhujubase.widget.tuiview.TUIImageView;

public final class ItemGameInnerUserListBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * TUIFrameLayout so callers need no cast.
   */
  @NonNull
  private final TUIFrameLayout rootView;

  @NonNull
  public final TUIImageView imgGender;

  @NonNull
  public final RoundImageView imgHeader;

  @NonNull
  public final ImageView imgHost;

  @NonNull
  public final TextView tvUserName;

  private ItemGameInnerUserListBinding(@NonNull TUIFrameLayout rootView,
      @NonNull TUIImageView imgGender, @NonNull RoundImageView imgHeader,
      @NonNull ImageView imgHost, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgGender = imgGender;
    this.imgHeader = imgHeader;
    this.imgHost = imgHost;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public TUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameInnerUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no container-specific layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameInnerUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root itself; attaching is done separately
    // so the binding can still be built from that root.
    View root = inflater.inflate(R.layout.item_game_inner_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameInnerUserListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.img_gender;
      // Each lookup assigns id before searching, so the failure path after the block can name it.
      TUIImageView imgGender = ViewBindings.findChildViewById(rootView, id);
      if (imgGender == null) {
        break missingId;
      }

      id = R.id.img_header;
      RoundImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_host;
      ImageView imgHost = ViewBindings.findChildViewById(rootView, id);
      if (imgHost == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a TUIFrameLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemGameInnerUserListBinding((TUIFrameLayout) rootView, imgGender, imgHeader,
          imgHost, tvUserName);
    }
    // getResourceName turns the int id into its full package:type/entry form, so a missing
    // img_host, for example, is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
