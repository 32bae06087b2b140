/*
 * Binds the dialog_fragment_default layout, rooted in a FrameLayout, to six TextViews and one
 * ImageView. inflate builds the tree and calls bind. bind looks up the seven children one by one
 * and creates the binding only when every lookup succeeds. On the first absent child it stops
 * searching and throws a NullPointerException carrying that id's resource name, so a layout
 * missing several views reports only one per attempt.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhujubase.R;

public final class DialogFragmentDefaultBinding implements ViewBinding {
  /**
   * The tree's root, returned by getRoot already typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView contentSubTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView contentTvSpannable;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView submintTv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: instances come only from bind, so each field is a view that was actually found in the
   * tree.
   */
  private DialogFragmentDefaultBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView contentSubTv, @NonNull TextView contentTv,
      @NonNull TextView contentTvSpannable, @NonNull ImageView ivClose,
      @NonNull TextView submintTv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.contentSubTv = contentSubTv;
    this.contentTv = contentTv;
    this.contentTvSpannable = contentTvSpannable;
    this.ivClose = ivClose;
    this.submintTv = submintTv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root's layout_ attributes are not applied
    // until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused at this call. The parent only shapes the root's layout params,
    // and the following step adds the root separately.
    View root = inflater.inflate(R.layout.dialog_fragment_default, parent, false);
    // When this is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentDefaultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The seven lookups run from cancel_tv to tv_title. For example, if only iv_close is missing,
    // the first four succeed, id is left at R.id.iv_close, and submint_tv and tv_title are never
    // searched for.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.content_sub_tv;
      TextView contentSubTv = ViewBindings.findChildViewById(rootView, id);
      if (contentSubTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.content_tv_spannable;
      TextView contentTvSpannable = ViewBindings.findChildViewById(rootView, id);
      if (contentTvSpannable == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The id is used exactly as written in the layout. The field and this lookup must keep the
      // same spelling as the XML, or the lookup finds nothing.
      id = R.id.submint_tv;
      TextView submintTv = ViewBindings.findChildViewById(rootView, id);
      if (submintTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException after all seven
      // children were found.
      return new DialogFragmentDefaultBinding((FrameLayout) rootView, cancelTv, contentSubTv,
          contentTv, contentTvSpannable, ivClose, submintTv, tvTitle);
    }
    // The message is built from the last id assigned, which is always the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
