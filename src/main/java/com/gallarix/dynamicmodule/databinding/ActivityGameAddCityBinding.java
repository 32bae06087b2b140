/*
 * View binding for activity_game_add_city, wrapping a LinearLayout root and three required
 * children. inflate inflates the layout unattached, adds it to the parent only when asked, and
 * passes the root to bind. bind looks up each child by id. If any child is missing, bind throws a
 * NullPointerException that names the missing resource instead of returning a binding.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.widget.tuiview.TUIEditText;

public final class ActivityGameAddCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TUIEditText etContent;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityGameAddCityBinding(@NonNull LinearLayout rootView,
      @NonNull TUIEditText etContent, @NonNull ImageView imgBack,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.imgBack = imgBack;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameAddCityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameAddCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false and added by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_game_add_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameAddCityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The first failed lookup leaves its id in id and breaks past the return to the throw. For
    // example, a missing recycler_view leaves id equal to R.id.recycler_view.
    missingId: {
      id = R.id.et_content;
      TUIEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A ClassCastException follows if the layout's root is not a LinearLayout.
      return new ActivityGameAddCityBinding((LinearLayout) rootView, etContent, imgBack,
          recyclerView);
    }
    // getResourceName gives the full "package:type/entry" name. It throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
