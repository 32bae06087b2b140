/*
 * Binds the item_dynamic_footer layout: a LinearLayout root with one TUITextView and two
 * TextViews. The inflate overloads inflate the layout, optionally attach it, then defer to bind.
 * bind finds the three children by id and builds the binding, or throws naming the first id it
 * could not find. Every instance comes from bind, so all fields hold views that were found.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ItemDynamicFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TUITextView tvLike;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvShare;

  private ItemDynamicFooterBinding(@NonNull LinearLayout rootView, @NonNull TUITextView tvLike,
      @NonNull TextView tvMsg, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.tvLike = tvLike;
    this.tvMsg = tvMsg;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the explicit addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dynamic_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this block jumps straight to the throw; if tv_like and tv_msg resolve but
    // tv_share does not, id is tv_share at that point and that is the name reported.
    missingId: {
      id = R.id.tv_like;
      TUITextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      return new ItemDynamicFooterBinding((LinearLayout) rootView, tvLike, tvMsg, tvShare);
    }
    // Turns the numeric id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
