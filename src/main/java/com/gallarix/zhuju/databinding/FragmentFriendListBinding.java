/*
 * Binds the friend list fragment layout, whose LinearLayout root holds a search bar (edit text,
 * clear icon, cancel text inside a top layout) and a RecyclerView wrapped by a SmartRefreshLayout.
 * inflate builds the tree and hands its root to bind. bind resolves six ids in a fixed order, and
 * the private constructor stores the results in public final fields. bind throws as soon as any id
 * is missing, so callers can rely on every field being non-null.
 */
package com.gallarix.zhuju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.gallarix.zhuju.R;

public final class FragmentFriendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A layout found by id below the root, not the root itself; the root is only reachable through
   * getRoot.
   */
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvCancel;

  private FragmentFriendListBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView imgClear, @NonNull RecyclerView listRv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout topLayout,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.imgClear = imgClear;
    this.listRv = listRv;
    this.refreshLayout = refreshLayout;
    this.topLayout = topLayout;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root typed as LinearLayout rather than the interface's plain View.
    return rootView;
  }

  @NonNull
  public static FragmentFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params to the root; attachment is the separate
    // addView step below, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Views are checked top to bottom, so when several ids are missing, the one reported is the
      // earliest in this sequence.
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.list_rv;
      // Each lookup searches below rootView, so a view nested inside refreshLayout is still found
      // directly from the root.
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the view handed to bind to be a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new FragmentFriendListBinding((LinearLayout) rootView, etContent, imgClear, listRv,
          refreshLayout, topLayout, tvCancel);
    }
    // For example, if everything up to top_layout is found but tv_cancel is not, id holds
    // R.id.tv_cancel and the message ends in id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
