/*
 * Binds the item_store_album layout: a TUILinearLayout root wrapping one RoundFImageView header
 * image. inflate builds the tree and passes it to bind, which requires img_header to exist and
 * otherwise throws a NullPointerException naming it. getRoot returns the TUILinearLayout for
 * placement.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_widget.RoundFImageView;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;

public final class ItemStoreAlbumBinding implements ViewBinding {
  @NonNull
  private final TUILinearLayout rootView;

  @NonNull
  public final RoundFImageView imgHeader;

  private ItemStoreAlbumBinding(@NonNull TUILinearLayout rootView,
      @NonNull RoundFImageView imgHeader) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
  }

  @Override
  @NonNull
  public TUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The view is added after inflation when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_store_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreAlbumBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.img_header;
      RoundFImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a TUILinearLayout, before any binding
      // is created.
      return new ItemStoreAlbumBinding((TUILinearLayout) rootView, imgHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
