/*
 * Binds the view_game_red_package_tips layout, a LinearLayout root holding one text view. inflate
 * creates the views and then calls bind. bind finds the text view by ID and throws naming that ID
 * if it is absent.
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

public final class ViewGameRedPackageTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRedPackageTipContent;

  @NonNull
  public final LinearLayout viewRedPackageTip;

  private ViewGameRedPackageTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRedPackageTipContent, @NonNull LinearLayout viewRedPackageTip) {
    this.rootView = rootView;
    this.tvRedPackageTipContent = tvRedPackageTipContent;
    this.viewRedPackageTip = viewRedPackageTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameRedPackageTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameRedPackageTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. addView does it when asked, which needs a non-null parent in
    // that case.
    View root = inflater.inflate(R.layout.view_game_red_package_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameRedPackageTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so any failure names this ID.
      id = R.id.tv_red_package_tip_content;
      TextView tvRedPackageTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPackageTipContent == null) {
        break missingId;
      }

      // viewRedPackageTip and rootView refer to the same root view. A non-LinearLayout root fails
      // here with ClassCastException.
      LinearLayout viewRedPackageTip = (LinearLayout) rootView;

      return new ViewGameRedPackageTipsBinding((LinearLayout) rootView, tvRedPackageTipContent,
          viewRedPackageTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
