/*
 * Binds the item_mine_activity_activity_picture layout: one picture view found by id, plus the
 * layout's TUILinearLayout root, which is exposed both through getRoot and as rlUserContainer.
 * bind performs a single lookup, for img_pic, throws naming that id if it is absent, and otherwise
 * casts the root and builds the instance.
 */
package com.gallarix.zhuju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhuju.R;
import com.gallarix.zhujubase.widget.tuiview.TUIImageView;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;

@SuppressWarnings("javadoc")
public final class ItemMineActivityActivityPictureBinding implements ViewBinding {
  @NonNull
  private final TUILinearLayout rootView;

  @NonNull
  public final TUIImageView imgPic;

  /**
   * Holds the same object as rootView, so changes made through this field also affect getRoot().
   */
  @NonNull
  public final TUILinearLayout rlUserContainer;

  private ItemMineActivityActivityPictureBinding(@NonNull TUILinearLayout rootView,
      @NonNull TUIImageView imgPic, @NonNull TUILinearLayout rlUserContainer) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.rlUserContainer = rlUserContainer;
  }

  @Override
  @NonNull
  public TUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineActivityActivityPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineActivityActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching below requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_mine_activity_activity_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineActivityActivityPictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img_pic is the only required lookup, so it is the only id the error below can name.
      id = R.id.img_pic;
      TUIImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      // The root layout itself serves as the user container.
      TUILinearLayout rlUserContainer = (TUILinearLayout) rootView;

      return new ItemMineActivityActivityPictureBinding((TUILinearLayout) rootView, imgPic,
          rlUserContainer);
    }
    // Reached only when img_pic is missing; its package:type/entry resource name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
