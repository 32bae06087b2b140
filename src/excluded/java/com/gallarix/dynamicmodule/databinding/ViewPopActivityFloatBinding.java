/*
 * Binds the view_pop_activity_float layout to typed fields. inflate builds the views, optionally
 * adds them to a parent, and passes them to bind, which looks up four children by ID and keeps
 * them with the LinearLayout root. If a child is absent, binding ends with a NullPointerException
 * naming its resource, so a built instance holds no null views.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_widget.RoundImageView;

public final class ViewPopActivityFloatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView imgAvatar;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvContent;

  private ViewPopActivityFloatBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView imgAvatar, @NonNull ImageView imgContent,
      @NonNull LinearLayout llContainer, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgContent = imgContent;
    this.llContainer = llContainer;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopActivityFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopActivityFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root instead of the parent, while the
    // parent still supplies layout params. A true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.view_pop_activity_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopActivityFloatBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared error path with id still set to the ID just tried.
    // For example, a layout lacking img_content reports that ID even though img_avatar was already
    // found.
    missingId: {
      id = R.id.img_avatar;
      RoundImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_content;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ViewPopActivityFloatBinding((LinearLayout) rootView, imgAvatar, imgContent,
          llContainer, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
