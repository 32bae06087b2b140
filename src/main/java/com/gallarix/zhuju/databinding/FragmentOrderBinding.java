/*
 * Binds the views of the fragment_order layout to typed final fields: containers, a
 * SmartRefreshLayout, three RecyclerViews and two TextViews. Either inflate method inflates the
 * layout and hands its root to bind, and bind can also be called on a tree inflated elsewhere.
 * bind checks ten required ids in a fixed order, throws at the first one missing, and otherwise
 * builds the instance through the private constructor.
 */
package com.gallarix.zhuju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.gallarix.zhuju.R;

@SuppressWarnings("javadoc")
public final class FragmentOrderBinding implements ViewBinding {
  /**
   * Must be a FrameLayout, because bind casts the root to that type before building the binding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llOrderStatus;

  @NonNull
  public final LinearLayout llOrderType;

  @NonNull
  public final LinearLayout llRvOrderStatus;

  @NonNull
  public final LinearLayout llRvOrderType;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDiscover;

  @NonNull
  public final RecyclerView rvOrderStatus;

  @NonNull
  public final RecyclerView rvOrderType;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderType;

  /**
   * Only bind calls this, after every view has been found, so all fields are non-null.
   */
  private FragmentOrderBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llOrderStatus,
      @NonNull LinearLayout llOrderType, @NonNull LinearLayout llRvOrderStatus,
      @NonNull LinearLayout llRvOrderType, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvDiscover, @NonNull RecyclerView rvOrderStatus,
      @NonNull RecyclerView rvOrderType, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderType) {
    this.rootView = rootView;
    this.llOrderStatus = llOrderStatus;
    this.llOrderType = llOrderType;
    this.llRvOrderStatus = llRvOrderStatus;
    this.llRvOrderType = llRvOrderType;
    this.refreshLayout = refreshLayout;
    this.rvDiscover = rvDiscover;
    this.rvOrderStatus = rvOrderStatus;
    this.rvOrderType = rvOrderType;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderType = tvOrderType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below so that bind
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    // A true flag with a null parent would call addView on null, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup, so the error message below can name the view that
    // failed.
    int id;
    // A break from any lookup jumps past the constructor to the throw. For example, if rv_discover
    // is absent, the five ids before it were found and the four after it are never checked.
    missingId: {
      id = R.id.ll_order_status;
      LinearLayout llOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (llOrderStatus == null) {
        break missingId;
      }

      id = R.id.ll_order_type;
      LinearLayout llOrderType = ViewBindings.findChildViewById(rootView, id);
      if (llOrderType == null) {
        break missingId;
      }

      id = R.id.ll_rv_order_status;
      LinearLayout llRvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (llRvOrderStatus == null) {
        break missingId;
      }

      id = R.id.ll_rv_order_type;
      LinearLayout llRvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (llRvOrderType == null) {
        break missingId;
      }

      // Unlike the other ids this one is camel case, and the layout must match that spelling.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_discover;
      RecyclerView rvDiscover = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscover == null) {
        break missingId;
      }

      id = R.id.rv_order_status;
      RecyclerView rvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderStatus == null) {
        break missingId;
      }

      id = R.id.rv_order_type;
      RecyclerView rvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new FragmentOrderBinding((FrameLayout) rootView, llOrderStatus, llOrderType,
          llRvOrderStatus, llRvOrderType, refreshLayout, rvDiscover, rvOrderStatus, rvOrderType,
          tvOrderStatus, tvOrderType);
    }
    // Turns the numeric id into a readable package:type/entry name, so a missing tv_order_type
    // shows up as ":id/tv_order_type" at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
