/*
 * Binds the activity_store_album layout, a FrameLayout root holding one required RecyclerView,
 * rv_album. inflate builds the tree and hands it to bind, which returns a binding only when that
 * RecyclerView is found and throws a NullPointerException otherwise.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;

public final class ActivityStoreAlbumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvAlbum;

  private ActivityStoreAlbumBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvAlbum) {
    this.rootView = rootView;
    this.rvAlbum = rvAlbum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens below and only when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_store_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreAlbumBinding bind(@NonNull View rootView) {
    // id is assigned before the lookup so that the error path after the block can report which
    // view was missing; with a single lookup it can only be rv_album.
    int id;
    missingId: {
      id = R.id.rv_album;
      RecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; otherwise a ClassCastException is thrown.
      return new ActivityStoreAlbumBinding((FrameLayout) rootView, rvAlbum);
    }
    // Resolves the id to its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
