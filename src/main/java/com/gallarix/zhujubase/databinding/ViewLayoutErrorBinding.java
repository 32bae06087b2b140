/*
 * Binds the view_layout_error layout. The LinearLayout root is also exposed as layoutError,
 * together with an ll_load_fail container and a tv_page_error TextView found inside it. inflate
 * builds the tree and passes the root to bind. bind resolves ll_load_fail and then tv_page_error,
 * throwing a NullPointerException that names the first ID it cannot find.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhujubase.R;

public final class ViewLayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final LinearLayout llLoadFail;

  @NonNull
  public final TextView tvPageError;

  private ViewLayoutErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutError, @NonNull LinearLayout llLoadFail,
      @NonNull TextView tvPageError) {
    this.rootView = rootView;
    this.layoutError = layoutError;
    this.llLoadFail = llLoadFail;
    this.tvPageError = tvPageError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView afterwards so the root, not parent, is bound; a true flag with
    // a null parent cannot be added.
    View root = inflater.inflate(R.layout.view_layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast happens before the lookups, so a wrong root type is reported as
      // ClassCastException even if children are also missing. layoutError is the root itself.
      LinearLayout layoutError = (LinearLayout) rootView;

      // ll_load_fail is checked first: if both children are absent, the message names
      // ll_load_fail.
      id = R.id.ll_load_fail;
      LinearLayout llLoadFail = ViewBindings.findChildViewById(rootView, id);
      if (llLoadFail == null) {
        break missingId;
      }

      id = R.id.tv_page_error;
      TextView tvPageError = ViewBindings.findChildViewById(rootView, id);
      if (tvPageError == null) {
        break missingId;
      }

      return new ViewLayoutErrorBinding((LinearLayout) rootView, layoutError, llLoadFail,
          tvPageError);
    }
    // id holds the ID whose lookup failed, turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
