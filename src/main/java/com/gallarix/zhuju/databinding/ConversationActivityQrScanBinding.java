/*
 * Holds direct references to the views of the QR scan screen layout, whose root is a FrameLayout,
 * so callers do not have to look them up again. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds seven required child views by id in a fixed order and passes
 * them to the private constructor, which stores them in final fields. If any id is absent, bind
 * throws and names the first id it could not find, so a binding object exists only when every view
 * is present.
 */
package com.gallarix.zhuju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.view.viewfinderview.ViewfinderView;
import com.gallarix.zhuju.R;

public final class ConversationActivityQrScanBinding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView tvAlbumAdd;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ConversationActivityQrScanBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTitle, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout llBottom, @NonNull PreviewView previewView,
      @NonNull TextView tvAlbumAdd, @NonNull TextView tvLight,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.previewView = previewView;
    this.tvAlbumAdd = tvAlbumAdd;
    this.tvLight = tvLight;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationActivityQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the XML root are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationActivityQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given but attachment is always false, so the parent only supplies layout
    // params for the root; attaching happens below. If attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.conversation_activity_qr_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationActivityQrScanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tv_album_add;
      TextView tvAlbumAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumAdd == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The cast assumes rootView is the FrameLayout root of this layout; any other view type
      // throws ClassCastException.
      return new ConversationActivityQrScanBinding((FrameLayout) rootView, flTitle, ivBack,
          llBottom, previewView, tvAlbumAdd, tvLight, viewfinderView);
    }
    // Reached only through a break. getResourceName gives the package:type/name form, so if
    // fl_title is found but iv_back is not, id still holds R.id.iv_back and the message ends in
    // id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
