/*
 * Binds the activity_store_reservation_status_info layout, a LinearLayout root holding an image, a
 * confirm view and a status text. Callers inflate it, or pass an existing root to bind, which
 * looks up the three ids in order and returns an immutable binding only when all three are
 * present. When one is missing, bind throws a NullPointerException naming the first id absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

/**
 * The only way to get an instance is bind, reached directly or through inflate; its three view
 * fields and the root never change after construction.
 */
public final class ActivityStoreReservationStatusInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgReservationStatus;

  /**
   * The view under tv_confirm must be a TUITextView, or the lookup in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final TUITextView tvConfirm;

  @NonNull
  public final TextView tvReservationStatus;

  /**
   * Holds the references without checking them, since bind has already rejected any null lookup.
   */
  private ActivityStoreReservationStatusInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgReservationStatus, @NonNull TUITextView tvConfirm,
      @NonNull TextView tvReservationStatus) {
    this.rootView = rootView;
    this.imgReservationStatus = imgReservationStatus;
    this.tvConfirm = tvConfirm;
    this.tvReservationStatus = tvReservationStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreReservationStatusInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The layout's root is built with no parent, so its layout_ attributes are not resolved
    // against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreReservationStatusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False defers attaching until after the tree exists; addView then attaches it only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_store_reservation_status_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreReservationStatusInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is then reported.
    int id;
    // The lookup order is img_reservation_status, tv_confirm, then tv_reservation_status; the
    // first one missing stops the checks and is the only one reported.
    missingId: {
      id = R.id.img_reservation_status;
      ImageView imgReservationStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgReservationStatus == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TUITextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reservation_status;
      TextView tvReservationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationStatus == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all three lookups pass and throws
      // ClassCastException for any other root type.
      return new ActivityStoreReservationStatusInfoBinding((LinearLayout) rootView,
          imgReservationStatus, tvConfirm, tvReservationStatus);
    }
    // For example, if only tv_reservation_status is absent, the first two checks pass, the third
    // breaks, and id still holds tv_reservation_status for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
