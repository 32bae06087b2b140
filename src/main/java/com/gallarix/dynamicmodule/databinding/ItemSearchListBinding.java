/*
 * Binds the item_search_list layout: a LinearLayout root holding an avatar in a left FrameLayout,
 * nickname and content text, and a follow button. inflate creates the tree and defers to bind,
 * which requires each of the five children to be present before building the binding. The first
 * missing child aborts with a NullPointerException naming its resource.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ItemSearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView avaterRiv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TUITextView followTv;

  @NonNull
  public final FrameLayout leftLayout;

  @NonNull
  public final TextView nicknameTv;

  private ItemSearchListBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView avaterRiv,
      @NonNull TextView contentTv, @NonNull TUITextView followTv, @NonNull FrameLayout leftLayout,
      @NonNull TextView nicknameTv) {
    this.rootView = rootView;
    this.avaterRiv = avaterRiv;
    this.contentTv = contentTv;
    this.followTv = followTv;
    this.leftLayout = leftLayout;
    this.nicknameTv = nicknameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent, when given, only supplies layout params.
    // Adding happens explicitly afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchListBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    // The lookups run in alphabetical id order, so the reported id is the alphabetically first
    // missing one. For example, with left_layout and follow_tv both absent, follow_tv is named.
    missingId: {
      id = R.id.avater_riv;
      RoundImageView avaterRiv = ViewBindings.findChildViewById(rootView, id);
      if (avaterRiv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.follow_tv;
      TUITextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.left_layout;
      FrameLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, so bind must receive the layout's root and not one of its
      // children.
      return new ItemSearchListBinding((LinearLayout) rootView, avaterRiv, contentTv, followTv,
          leftLayout, nicknameTv);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
