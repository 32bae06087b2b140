/*
 * Binds the activity_search layout, which has a LinearLayout root, to six required children held
 * in final fields. Both inflate overloads end in bind. bind checks each id in order and throws a
 * NullPointerException naming the first one it cannot find, so every returned binding has all six
 * fields set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.widget.tuiview.TUIEditText;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TUIEditText etContent;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView listRv;

  /**
   * This SmartRefreshLayout comes from the com.scwang library package, so the view with this id
   * must be an instance of that class; a same-named class from another package would fail the
   * lookup with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so the only way to obtain an instance is through bind, which passes it only non-null
   * views.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull TUIEditText etContent,
      @NonNull ImageView imgBack, @NonNull RecyclerView listRv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout topLayout,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.imgBack = imgBack;
    this.listRv = listRv;
    this.refreshLayout = refreshLayout;
    this.topLayout = topLayout;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with false lets the inflater create fitting layout params without
    // attaching the root; the attach happens below only if requested, and a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // If et_content is absent, the very first check breaks out and nothing else is looked up, so
    // only that id is reported even when other views are missing too.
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

      id = R.id.list_rv;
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

      // The cast requires a LinearLayout root; a different root type throws ClassCastException
      // instead of the missing-id error.
      return new ActivitySearchBinding((LinearLayout) rootView, etContent, imgBack, listRv,
          refreshLayout, topLayout, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
