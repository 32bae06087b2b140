/*
 * Binds the item_activity_list layout: a FrameLayout root with a RoundImageView, four TextViews
 * and a TUITextView. The inflate overloads inflate the layout, optionally attach it, then call
 * bind. bind resolves all six children in order and throws naming the first missing id. Because
 * the constructor is private and only bind calls it, every public field refers to a view that was
 * found.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ItemActivityListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundImageView imgCover;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TUITextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemActivityListBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView imgCover, @NonNull TextView tvAddress, @NonNull TextView tvName,
      @NonNull TextView tvStartTime, @NonNull TUITextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvStartTime = tvStartTime;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets up layout params during inflation; the addView below does the
    // attaching, and with attachToParent true it throws if parent is null.
    View root = inflater.inflate(R.layout.item_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The search order is img_cover, tv_address, tv_name, tv_start_time, tv_status, tv_time, and
    // the first miss breaks out. For example, with tv_address and tv_status both missing, id is
    // tv_address at the break and tv_status is never checked.
    missingId: {
      id = R.id.img_cover;
      RoundImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TUITextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemActivityListBinding((FrameLayout) rootView, imgCover, tvAddress, tvName,
          tvStartTime, tvStatus, tvTime);
    }
    // Resolves the failed id to its package:type/entry name so the message points at the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
