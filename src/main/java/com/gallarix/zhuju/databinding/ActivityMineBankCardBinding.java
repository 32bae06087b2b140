/*
 * Wraps the activity_mine_bank_card layout in an object holding its root LinearLayout and three
 * typed child views. Both inflate overloads build the view tree and pass its root to bind, which
 * finds each child by id and constructs the holder; bind also accepts a root inflated elsewhere.
 */
package com.gallarix.zhuju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhuju.R;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ActivityMineBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TUITextView imgChange;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardStatus;

  private ActivityMineBankCardBinding(@NonNull LinearLayout rootView,
      @NonNull TUITextView imgChange, @NonNull TextView tvCardNumber,
      @NonNull TextView tvCardStatus) {
    this.rootView = rootView;
    this.imgChange = imgChange;
    this.tvCardNumber = tvCardNumber;
    this.tvCardStatus = tvCardStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so parent only supplies layout params;
    // attaching happens below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mine_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBankCardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is reassigned before each lookup, so on a break it names the missing view: if
    // tv_card_number is absent, the message names it and tv_card_status is never checked.
    missingId: {
      id = R.id.img_change;
      TUITextView imgChange = ViewBindings.findChildViewById(rootView, id);
      if (imgChange == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_card_status;
      TextView tvCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCardStatus == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityMineBankCardBinding((LinearLayout) rootView, imgChange, tvCardNumber,
          tvCardStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
