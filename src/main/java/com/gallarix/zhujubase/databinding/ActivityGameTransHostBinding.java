/*
 * Binds a layout holding a single RecyclerView. inflate creates the tree, and bind finds the list
 * by id, throwing with the resource name if it is missing.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhujubase.R;

public final class ActivityGameTransHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView blacklistRv;

  private ActivityGameTransHostBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView blacklistRv) {
    this.rootView = rootView;
    this.blacklistRv = blacklistRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameTransHostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameTransHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterward keeps the parent's layout params while
    // leaving attachment to the flag. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_game_trans_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameTransHostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blacklist_rv;
      RecyclerView blacklistRv = ViewBindings.findChildViewById(rootView, id);
      if (blacklistRv == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails if the layout's top view is of another type.
      return new ActivityGameTransHostBinding((LinearLayout) rootView, blacklistRv);
    }
    // id still holds the failed lookup, which gives a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
