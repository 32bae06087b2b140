/*
 * Exposes the RecyclerView, the title and the cancel and confirm text views of the
 * dialog_store_open_door_time layout as typed fields. inflate builds the layout, optionally adds
 * it to a parent, and hands its root to bind. bind looks up recycler_time, tv_cancel, tv_confirm
 * and tv_title in that order. A missing view ends the lookup at once with a NullPointerException
 * naming its ID. Otherwise the private constructor stores all five references.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class DialogStoreOpenDoorTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerTime;

  @NonNull
  public final TUITextView tvCancel;

  @NonNull
  public final TUITextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogStoreOpenDoorTimeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerTime, @NonNull TUITextView tvCancel,
      @NonNull TUITextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerTime = recyclerTime;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoreOpenDoorTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root's layout params are not built for
    // any container and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreOpenDoorTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_store_open_door_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoreOpenDoorTimeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The order only affects the error. If both recycler_time and tv_title are absent, the
      // exception names recycler_time because it is checked first.
      id = R.id.recycler_time;
      RecyclerView recyclerTime = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTime == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TUITextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TUITextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once all four lookups have returned non-null views.
      return new DialogStoreOpenDoorTimeBinding((LinearLayout) rootView, recyclerTime, tvCancel,
          tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
