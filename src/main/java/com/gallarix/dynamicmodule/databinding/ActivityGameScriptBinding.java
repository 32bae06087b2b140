/*
 * Binds the activity_game_script layout as a plain ViewBinding: a RelativeLayout root, a
 * RecyclerView and a SmartRefreshLayout. Both inflate overloads inflate without attaching and then
 * call bind. bind looks up each required child by id and either builds the binding or throws with
 * the name of the first id it could not find.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.gallarix.dynamicmodule.R;

public final class ActivityGameScriptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView blacklistRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityGameScriptBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView blacklistRv, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.blacklistRv = blacklistRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameScriptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root is not attached to anything and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root itself, not
    // parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_game_script, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameScriptBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block. Each lookup first stores its id, so a break leaves id naming the missing
    // view. For example, if blacklist_rv is found but refreshLayout is not, id is
    // R.id.refreshLayout.
    missingId: {
      id = R.id.blacklist_rv;
      RecyclerView blacklistRv = ViewBindings.findChildViewById(rootView, id);
      if (blacklistRv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when both children exist. The cast needs rootView to be a RelativeLayout.
      return new ActivityGameScriptBinding((RelativeLayout) rootView, blacklistRv, refreshLayout);
    }
    // getResourceName gives the full package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
