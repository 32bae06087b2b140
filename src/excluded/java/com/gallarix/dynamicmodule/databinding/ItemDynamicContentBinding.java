/*
 * Holds typed references to the views of the item_dynamic_content layout: a LinearLayout root
 * holding a CardView, a DynamicImageView, a TextView and a DynamicVideoView. Both inflate
 * overloads inflate that layout and pass the result to bind. bind looks up the four children and
 * either builds the binding or throws. The constructor is private, so every instance comes through
 * bind, and each field is set once to a view that was actually found.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.dynamicmodule.view.DynamicImageView;
import com.gallarix.dynamicmodule.view.DynamicVideoView;

public final class ItemDynamicContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardVideo;

  @NonNull
  public final DynamicImageView dynamicImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final DynamicVideoView videoplayer;

  private ItemDynamicContentBinding(@NonNull LinearLayout rootView, @NonNull CardView cardVideo,
      @NonNull DynamicImageView dynamicImg, @NonNull TextView tvContent,
      @NonNull DynamicVideoView videoplayer) {
    this.rootView = rootView;
    this.cardVideo = cardVideo;
    this.dynamicImg = dynamicImg;
    this.tvContent = tvContent;
    this.videoplayer = videoplayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and is left
    // unattached; the caller must add it somewhere to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params, while attaching
    // stays false; when attachToParent is true the root is added below, and a null parent then
    // fails at addView.
    View root = inflater.inflate(R.layout.item_dynamic_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicContentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break skips the return and falls to the throw with id still holding the failed lookup. For
    // example, if card_video is found but dynamic_img is not, the message names dynamic_img and
    // tv_content and videoplayer are never searched.
    missingId: {
      id = R.id.card_video;
      CardView cardVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardVideo == null) {
        break missingId;
      }

      id = R.id.dynamic_img;
      DynamicImageView dynamicImg = ViewBindings.findChildViewById(rootView, id);
      if (dynamicImg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.videoplayer;
      DynamicVideoView videoplayer = ViewBindings.findChildViewById(rootView, id);
      if (videoplayer == null) {
        break missingId;
      }

      return new ItemDynamicContentBinding((LinearLayout) rootView, cardVideo, dynamicImg,
          tvContent, videoplayer);
    }
    // getResourceName yields the full package:type/entry name, so the message shows the exact id
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
