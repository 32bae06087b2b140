/*
 * Inflates or wraps the fragment_item_give_gift layout, a RelativeLayout root holding a
 * RecyclerView and a TextView. Both static inflate overloads end in bind. bind finds rv_gift_list
 * and then tv_pack_no_data, and constructs the binding only when both exist. Every instance
 * therefore has both fields non-null, and getRoot hands back the same RelativeLayout that was
 * passed to bind.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhujubase.R;

public final class FragmentItemGiveGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvGiftList;

  @NonNull
  public final TextView tvPackNoData;

  private FragmentItemGiveGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvGiftList, @NonNull TextView tvPackNoData) {
    this.rootView = rootView;
    this.rvGiftList = rvGiftList;
    this.tvPackNoData = tvPackNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemGiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemGiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes layout params here. Attaching is a separate step so
    // that the inflated root is what bind receives.
    View root = inflater.inflate(R.layout.fragment_item_give_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemGiveGiftBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id still in "id".
    int id;
    missingId: {
      id = R.id.rv_gift_list;
      RecyclerView rvGiftList = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftList == null) {
        break missingId;
      }

      id = R.id.tv_pack_no_data;
      TextView tvPackNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvPackNoData == null) {
        break missingId;
      }

      return new FragmentItemGiveGiftBinding((RelativeLayout) rootView, rvGiftList, tvPackNoData);
    }
    // Reached only by breaking out of the block, so id names whichever of the two lookups returned
    // null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
