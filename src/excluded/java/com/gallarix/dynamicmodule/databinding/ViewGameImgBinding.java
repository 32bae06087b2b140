/*
 * Wraps the game image layout, giving typed access to its RCImageView and to the LinearLayout
 * root. Both inflate forms feed bind, which throws NullPointerException naming img_game_img when
 * that child is missing and otherwise returns a binding with all fields set.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.widget.widget.RCImageView;

public final class ViewGameImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCImageView imgGameImg;

  /**
   * Assigned the root view itself in bind, so it duplicates what getRoot returns.
   */
  @NonNull
  public final LinearLayout viewGameImg;

  private ViewGameImgBinding(@NonNull LinearLayout rootView, @NonNull RCImageView imgGameImg,
      @NonNull LinearLayout viewGameImg) {
    this.rootView = rootView;
    this.imgGameImg = imgGameImg;
    this.viewGameImg = viewGameImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent without adding it.
    // addView then runs only when attachToParent is true, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_game_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameImgBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_game_img;
      RCImageView imgGameImg = ViewBindings.findChildViewById(rootView, id);
      if (imgGameImg == null) {
        break missingId;
      }

      // The cast is reached only after img_game_img is found, and it throws ClassCastException if
      // the root is some other ViewGroup.
      LinearLayout viewGameImg = (LinearLayout) rootView;

      return new ViewGameImgBinding((LinearLayout) rootView, imgGameImg, viewGameImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
