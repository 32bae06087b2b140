/*
 * Binds the list_flower_grid_item layout, exposing its item container, image and name and umoney
 * texts on a FrameLayout root. inflate builds the tree and hands the root to bind, which checks
 * the four children in field order and throws on the first one missing. Callers such as a grid
 * adapter can inflate once per item and keep the returned object instead of repeating lookups.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhujubase.R;

public final class ListFlowerGridItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout giftItem;

  @NonNull
  public final ImageView giftItemImage;

  @NonNull
  public final TextView giftItemName;

  @NonNull
  public final TextView giftItemUmoney;

  private ListFlowerGridItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout giftItem, @NonNull ImageView giftItemImage,
      @NonNull TextView giftItemName, @NonNull TextView giftItemUmoney) {
    this.rootView = rootView;
    this.giftItem = giftItem;
    this.giftItemImage = giftItemImage;
    this.giftItemName = giftItemName;
    this.giftItemUmoney = giftItemUmoney;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFlowerGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFlowerGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as this layout's own
    // root. Adding it afterwards is optional and requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_flower_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFlowerGridItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is gift_item, gift_item_image, gift_item_name, gift_item_umoney. With image
    // and umoney both absent, id still holds gift_item_image when the block is left, so only that
    // ID is named.
    missingId: {
      id = R.id.gift_item;
      LinearLayout giftItem = ViewBindings.findChildViewById(rootView, id);
      if (giftItem == null) {
        break missingId;
      }

      id = R.id.gift_item_image;
      ImageView giftItemImage = ViewBindings.findChildViewById(rootView, id);
      if (giftItemImage == null) {
        break missingId;
      }

      id = R.id.gift_item_name;
      TextView giftItemName = ViewBindings.findChildViewById(rootView, id);
      if (giftItemName == null) {
        break missingId;
      }

      id = R.id.gift_item_umoney;
      TextView giftItemUmoney = ViewBindings.findChildViewById(rootView, id);
      if (giftItemUmoney == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, but only once every
      // child was found.
      return new ListFlowerGridItemBinding((FrameLayout) rootView, giftItem, giftItemImage,
          giftItemName, giftItemUmoney);
    }
    // The ID still stored in id becomes the readable resource name in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
